/*
 * Handles a tap on a language row. It stores the code and name of the Constant.languages entry at
 * the captured position under selected_language_code and selected_language_name. It then finishes
 * the LanguageListActivity that the adapter holds as its listener.
 */
package app.adapter;

import android.view.View;

import com.app.dialer.iosphonedialer.activity.LanguageListActivity;
import com.app.dialer.iosphonedialer.utils.Constant;
import com.app.dialer.iosphonedialer.utils.SharedPref;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        int adapterPosition = this.position;

        final LanguageListActivity languageListActivity = (LanguageListActivity) this.adapter.listener;
        // Both values come from the same index of Constant.languages, so the stored code and name
        // always belong to one entry.
        new SharedPref(languageListActivity).putString("selected_language_code", Constant.languages.get(adapterPosition).code);
        new SharedPref(languageListActivity).putString("selected_language_name", Constant.languages.get(adapterPosition).name);

        languageListActivity.finish();

    }

    public LanguageClickListener(LanguageAdapter languageAdapter, int position) {
        this.adapter = languageAdapter;
        this.position = position;
    }
}
