package com.app.dialer.iosphonedialer.utils;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

 /**
  * Click handler that passes its stored string to the listener.
  */
 class DialogUtils$13 implements View.OnClickListener {
	public final DialogUtils.GetStringInterface listener;
	public final String value;
	public final BottomSheetDialog dialog;

	@Override
	public final void onClick(View view) {
		// The listener runs before the sheet is dismissed.
		this.listener.onStringSelected(this.value);
		this.dialog.dismiss();
	}

	public DialogUtils$13(DialogUtils.GetStringInterface listener, String value, BottomSheetDialog dialog) {
		this.listener = listener;
		this.value = value;
		this.dialog = dialog;
	}
}
