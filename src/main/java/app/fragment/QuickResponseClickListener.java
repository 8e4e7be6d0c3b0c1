/*
 * Click handler for a dialog's save button that adds a typed message to the quick-response list.
 * An empty field only shows a toast. Otherwise the text is inserted through the fragment's DAO,
 * the dialog is dismissed and the fragment reloads its responses, so the list shows the new entry.
 */
package app.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.app.dialer.iosphonedialer.model.QuickResponseList;

public class QuickResponseClickListener implements View.OnClickListener {

    public final QuickResponseFragment fragment;

    public final EditText editText;

    public final Dialog dialog;

    public QuickResponseClickListener(QuickResponseFragment quickResponseFragment, EditText editText, Dialog dialog) {
        this.fragment = quickResponseFragment;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // TextUtils.isEmpty treats an empty field as missing input, but whitespace-only text
        // passes and is saved.
        if (TextUtils.isEmpty(this.editText.getText().toString())) {
            Toast.makeText(this.fragment.getContext(), "Please enter message", Toast.LENGTH_SHORT).show();
            return;
        }
        // The text is read again here rather than reused from the check. The insert runs before
        // the reload, so loadResponses below includes the new entry.
        this.fragment.responseDao.insert(new QuickResponseList(this.editText.getText().toString()));
        this.dialog.dismiss();
        this.fragment.loadResponses();
    }
}
