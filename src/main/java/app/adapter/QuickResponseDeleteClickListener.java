/*
 * Handles a tap on a quick-response delete icon by passing the position captured at bind time to
 * the manage adapter's listener.onDeleteClick.
 */
package app.adapter;

import android.view.View;

public final class QuickResponseDeleteClickListener implements View.OnClickListener {
    public final QuickResponseManageAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onDeleteClick(position);
    }

    public QuickResponseDeleteClickListener(QuickResponseManageAdapter quickResponseManageAdapter, int position) {
        this.adapter = quickResponseManageAdapter;
        this.position = position;
    }
}
