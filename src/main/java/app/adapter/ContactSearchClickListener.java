/*
 * Forwards a tap on a search result row to the adapter's ContactSearchListener, passing the
 * position captured at bind time and reaching the adapter through the holder.
 */
package app.adapter;

import android.view.View;

public final class ContactSearchClickListener implements View.OnClickListener {
    public final ContactSearchAdapter.ContactSearchViewHolder holder;
    public final int position;

    public ContactSearchClickListener(ContactSearchAdapter.ContactSearchViewHolder viewHolder, int position) {
        this.holder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        holder.adapter.listener.onItemClick(position);
    }
}
