/*
 * Handles a tap on a quick-response row. It forwards the bound position to listener.onItemClick
 * only while the adapter's editMode is true. editMode is read at click time, so taps outside edit
 * mode do nothing.
 */
package app.adapter;

import android.view.View;

public final class QuickResponseItemClickListener implements View.OnClickListener {
    public final QuickResponseManageAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        QuickResponseManageAdapter quickResponseManageAdapter = this.adapter;
        if (quickResponseManageAdapter.editMode) {
            quickResponseManageAdapter.listener.onItemClick(position);
        }
    }

    public QuickResponseItemClickListener(QuickResponseManageAdapter quickResponseManageAdapter, int position) {
        this.adapter = quickResponseManageAdapter;
        this.position = position;
    }
}
