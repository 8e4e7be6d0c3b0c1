/*
 * Supplies rows for a ListView of ContactBean items grouped into sections, where the first row of
 * each section shows that section's title as a header. The constructor builds an
 * ItemSectionIndexer from the contacts. getView asks the indexer which section a row belongs to
 * and where that section starts. Tapping a row shows an interstitial through AdsManager and hands
 * ContactAdListener the adapter, the contact, the clicked view and the position.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.dialer.iosphonedialer.model.ContactBean;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.icall.callscreen.icalldialer.R;

import app.indexer.ItemSectionIndexer;
import app.indexer.SectionedAdapter;

import java.util.ArrayList;

public class ContactIndexAdapter extends SectionedAdapter<ContactBean> {

    public ArrayList<ContactBean> contacts = new ArrayList<>();
    public Context context;
    public final ContactClickListener listener;
    public final LayoutInflater inflater;

    public ContactIndexAdapter(Context context, ArrayList<ContactBean> arrayList, ContactClickListener contactClickListener) {
        this.context = context;
        this.listener = contactClickListener;
        this.contacts = arrayList;
        // Within this class, only the constructor assigns the indexer. Section positions therefore
        // come from the list given here, even if contacts is replaced later.
        this.sectionIndexer = new ItemSectionIndexer(buildIndexItems(arrayList), true);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public CharSequence getSectionTitle(int section) {
        // getSections() must return ItemSectionIndexer.Section objects, and section must be a
        // valid index into that array.
        return ((ItemSectionIndexer.Section) getSections()[section]).title;
    }

    /**
     * Caches a row's views in the row's tag, so recycled rows skip the findViewById lookups.
     */
    public static class ContactViewHolder {

        public View dividerView;
        public TextView nameText;
        public TextView headerText;
        public LinearLayout rootLayout;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View rowView;
        ContactViewHolder viewHolder;

        // A null view means there is no row to recycle, so a new row is inflated and its holder is
        // stored as the tag. Otherwise the holder stored at the earlier inflate is reused.
        if (view == null) {
            viewHolder = new ContactViewHolder();
            rowView = this.inflater.inflate(R.layout.listview_item, viewGroup, false);
            viewHolder.nameText = (TextView) rowView.findViewById(R.id.listview_item__friendNameTextView);
            viewHolder.rootLayout = (LinearLayout) rowView.findViewById(R.id.root_click);
            viewHolder.headerText = (TextView) rowView.findViewById(R.id.header_text);
            viewHolder.dividerView = rowView.findViewById(R.id.dividerView);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ContactViewHolder) view.getTag();
            rowView = view;
        }
        final ContactBean contact = getItem(position);
        viewHolder.nameText.setText(contact.name);

        // A new listener is set on every bind, so a recycled row carries the contact and position
        // it shows now.
        viewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AdsManager.showInterstitial((AppCompatActivity) context,new ContactAdListener(ContactIndexAdapter.this,contact,view,position));
            }
        });

        TextView textView = viewHolder.headerText;
        View divider = viewHolder.dividerView;
        SectionIndexer indexer = this.sectionIndexer;
        int section;
        // With no indexer, section is -1, and that value is passed on unchanged to
        // getPositionForSection.
        if (indexer == null) {
            section = -1;
        } else {
            section = indexer.getSectionForPosition(position);
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        Log.i("TAG", "agetPositionForSection:getPositionForSection " + getPositionForSection(section));
        // The divider is hidden first so a recycled header row does not keep it. Only the first
        // row of a section shows it again.
        if (divider != null) {
            divider.setVisibility(View.GONE);
        }
        // A row is a header row when its position is where its section starts. Example: if section
        // "B" starts at position 7, row 7 shows "B" and rows 8 onwards hide the header.
        if (getPositionForSection(section) == position) {

            Log.i("TAG", "agetPositionForSection:getSectionTitle " + getSectionTitle(section));
            if (divider != null) {
                divider.setVisibility(View.VISIBLE);

            }
            textView.setText(getSectionTitle(section));
            textView.setVisibility(View.VISIBLE);


            // The first header sits flush at the top. Later headers get a 5 dp top margin
            // converted by the system display density, which is 5 px at density 1.0 and 15 px at
            // 3.0.
            if (position == 0) {
                layoutParams.setMargins(0, 0, 0, 0);
            } else {
                layoutParams.setMargins(0, (int) (5 * Resources.getSystem().getDisplayMetrics().density), 0, 0);
            }
            textView.setLayoutParams(layoutParams);
        } else {
            textView.setVisibility(View.GONE);
        }
        // showHeaders, which comes from the superclass, overrides the steps above and hides the
        // header text. The divider keeps the visibility set above.
        if (!showHeaders) {
            textView.setVisibility(View.GONE);
        }
        return rowView;
    }


    public interface ContactClickListener {
        void onContactClick(ContactBean contact, int position);

    }
}
