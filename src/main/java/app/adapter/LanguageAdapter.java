/*
 * RecyclerView adapter that shows one row per LanguageList in the given list. Each bind puts the
 * LanguageList into the row binding and attaches a LanguageClickListener with the row's position.
 * It shows the selected check image only on the row whose name matches the name stored in
 * SharedPref. That stored name is written by LanguageClickListener, which also reads this
 * adapter's listener field.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.dialer.iosphonedialer.model.LanguageList;
import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.icall.callscreen.icalldialer.R;

import app.databinding.LanguageBaseBinding;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<LanguageList> languages;
    /**
     * Declares no methods. LanguageClickListener casts it to LanguageListActivity, so any other
     * implementation throws ClassCastException on the first tap.
     */
    public LanguageAdapterListener listener;

    public interface LanguageAdapterListener {
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {
        public LanguageBaseBinding binding;

        public LanguageViewHolder(LanguageBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public LanguageAdapter(Context context, List<LanguageList> list, LanguageAdapterListener languageAdapterListener) {
        this.context = context;
        this.languages = list;
        this.listener = languageAdapterListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new LanguageViewHolder((LanguageBaseBinding) ViewUtils.inflate(viewGroup, R.layout.row_language_announcer, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) viewHolder;
        LanguageList languageList = this.languages.get(position);
        languageViewHolder.binding.setLanguage(languageList);
        // The position is captured at bind time, but LanguageClickListener indexes
        // Constant.languages with it rather than this.languages, so the two lists must have the
        // same order.
        languageViewHolder.itemView.setOnClickListener(new LanguageClickListener(this, position));
        // The stored name is read again on every bind. A row shows the check only when its name
        // equals that value exactly, so two rows can both show it only if their names are equal.
        if (this.languages.get(position).name.equals(new SharedPref(this.context).getString("selected_language_name"))) {
            languageViewHolder.binding.selectedImage.setVisibility(View.VISIBLE);
        } else {
            languageViewHolder.binding.selectedImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.languages.size();
    }
}
