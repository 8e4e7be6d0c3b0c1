/*
 * Binds a list of blocked numbers to rows of the row_blocked_contact_list layout. Each bind looks
 * the number up among contacts to choose between a name-and-number row and a number-only row. It
 * then gives the unblock icon an UnblockContactClickListener. That listener reaches the owner
 * through the holder's adapter reference and the listener field, and casts it to
 * BlockedUsersFragment, so the UnblockListener passed in must be that fragment.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BlockedContactBaseBinding;

import com.app.dialer.iosphonedialer.model.BlockedContactList;
import com.app.dialer.iosphonedialer.utils.UtilsIos;
import com.icall.callscreen.icalldialer.R;

import java.util.List;

public class BlockedContactsAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<BlockedContactList> contacts;
    public UnblockListener listener;

    /**
     * Declares no methods and only types the owner; the unblock click listener casts it to
     * BlockedUsersFragment.
     */
    public interface UnblockListener {
    }

    public BlockedContactsAdapter(Context context, List<BlockedContactList> list, UnblockListener unblockListener) {
        this.context = context;
        this.contacts = list;
        this.listener = unblockListener;
    }

    public class BlockedContactViewHolder extends RecyclerView.ViewHolder {
        public BlockedContactBaseBinding binding;
        // Adapter that created this holder.
        public final BlockedContactsAdapter adapter = BlockedContactsAdapter.this;

        public BlockedContactViewHolder(BlockedContactBaseBinding blockedContactBaseBinding) {
            super(blockedContactBaseBinding.getRoot());
            this.binding = blockedContactBaseBinding;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BlockedContactViewHolder blockedContactViewHolder = (BlockedContactViewHolder) viewHolder;
        BlockedContactList blockedContactItem = this.contacts.get(position);
        blockedContactViewHolder.binding.setBlockedContact(blockedContactItem);
        // The lookup uses the originalNumber field, which holds a phone number. An empty result means no
        // contact matched.
        String contactDisplayName = UtilsIos.getContactDisplayName(blockedContactViewHolder.adapter.context, blockedContactItem.originalNumber);
        // With a match, the contact name goes in the top line and the number below it.
        if (!contactDisplayName.isEmpty()) {
            blockedContactViewHolder.binding.nameView.setText(UtilsIos.getContactDisplayName(blockedContactViewHolder.adapter.context, blockedContactItem.originalNumber));
            blockedContactViewHolder.binding.numberView.setText(blockedContactItem.originalNumber);
        } else {
            // Without a match, the number takes the name slot and the number view is cleared, so a
            // recycled row keeps no old number.
            blockedContactViewHolder.binding.nameView.setText(blockedContactItem.originalNumber);
            blockedContactViewHolder.binding.numberView.setText("");
        }
        // The listener captures the bind-time position and the item itself, and each bind replaces
        // the previous listener on the icon.
        blockedContactViewHolder.binding.unblockIcon.setOnClickListener(new UnblockContactClickListener(blockedContactViewHolder, position, blockedContactItem));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates through data binding with attach set to false, because RecyclerView adds the
        // row view itself.
        return new BlockedContactViewHolder((BlockedContactBaseBinding) ViewUtils.inflate(viewGroup, R.layout.row_blocked_contact_list, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.contacts.size();
    }
}
