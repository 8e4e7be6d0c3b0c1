package com.app.dialer.iosphonedialer.utils;

import android.view.View;

 class DialogUtils$8 implements View.OnClickListener {
	@Override
	public final void onClick(View view) {
		// Throwing null raises a NullPointerException on every click.
		throw null;
	}
}
