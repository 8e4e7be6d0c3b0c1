/*
 * Lists recents rows, one per grouped contact history, each inside a SwipeLayout that reveals a
 * delete area. Binding fills in the name, count, info text and time from the row's history and
 * sets the row's click listeners. It also registers the SwipeLayout with the inherited
 * SwipeItemManager, so the row's open state follows its position. The listeners reach back into
 * contacts, activity and itemManager through this adapter, so removals must change contacts and
 * then be notified, as DeleteCallLogClickListener does.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.app.dialer.iosphonedialer.model.call.ContactHistoryBean;
import com.app.dialer.iosphonedialer.model.call.HistoryDetailBean;
import com.app.dialer.iosphonedialer.utils.Constant;
import com.app.dialer.iosphonedialer.utils.PhoneBookUtils;
import com.app.dialer.iosphonedialer.utils.Utils;
import com.daimajia.swipe.SwipeLayout;
import com.icall.callscreen.icalldialer.R;

import swipeadapter.SwipeRecyclerAdapter;

import swipeinterfaces.SwipeAdapterPositions;

import swipemanager.SwipeItemManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RecentsAdapter extends SwipeRecyclerAdapter {
    public Activity activity;
    public List<ContactHistoryBean> contacts;
    public LayoutInflater inflater;
    public final boolean showExpandButton;

    public RecentsAdapter(Activity activity, ArrayList<ContactHistoryBean> contacts, boolean showExpandButton) {
        this.activity = activity;
        // Without an activity no inflater is created, and onCreateViewHolder would then fail on
        // the null inflater.
        if (activity != null) {
            this.inflater = LayoutInflater.from(activity);
        }
        // Copied, so removing rows changes only this adapter's list and leaves the caller's list
        // as it was.
        this.contacts = new ArrayList<>(contacts);
        this.showExpandButton = showExpandButton;
    }

    public static class RecentsViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout deleteLayout;
        public final SwipeLayout swipeLayout;
        public final TextView infoText;
        public final ImageView outgoingIcon;
        public final ImageView deleteIcon;
        public final RelativeLayout infoLayout;
        public final TextView nameText;
        public final ImageView viewButton;
        public final TextView timeText;
        public final TextView showAllButton;

        public RecentsViewHolder(View view) {
            super(view);
            this.deleteLayout = (LinearLayout) view.findViewById(R.id.delete);
            this.swipeLayout = (SwipeLayout) view.findViewById(R.id.swipe);
            this.nameText = (TextView) view.findViewById(R.id.contactNameTextView);
            this.infoText = (TextView) view.findViewById(R.id.tvInfo);
            this.outgoingIcon = (ImageView) view.findViewById(R.id.outgoingImg);
            this.deleteIcon = (ImageView) view.findViewById(R.id.iv_delete_recent_call);
            this.infoLayout = (RelativeLayout) view.findViewById(R.id.infoLayout);
            this.viewButton = (ImageView) view.findViewById(R.id.viewBtn);
            this.timeText = (TextView) view.findViewById(R.id.timeTxt);
            this.showAllButton = (TextView) view.findViewById(R.id.button_show_all_history);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new RecentsViewHolder(this.inflater.inflate(R.layout.row_recent_list, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.contacts.size();
    }

    /**
     * Every row uses the same id, R.id.swipe, which the bind code looks up inside the item view.
     */
    @Override
    public int getSwipeLayoutId(int position) {
        return R.id.swipe;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RecentsViewHolder recentsViewHolder = (RecentsViewHolder) viewHolder;
        // Constant.vibrationEnabled swaps the row's trailing controls: when it is true only the
        // delete icon shows, and otherwise the view button and the outgoing icon show.
        if (Constant.vibrationEnabled) {
            recentsViewHolder.deleteIcon.setVisibility(View.VISIBLE);
            recentsViewHolder.viewButton.setVisibility(View.INVISIBLE);
            recentsViewHolder.outgoingIcon.setVisibility(View.INVISIBLE);
        } else {
            recentsViewHolder.deleteIcon.setVisibility(View.INVISIBLE);
            recentsViewHolder.viewButton.setVisibility(View.VISIBLE);
            recentsViewHolder.outgoingIcon.setVisibility(View.VISIBLE);
        }
        recentsViewHolder.swipeLayout.addSwipeListener(new CallLogSwipeListener(this));
        // The show-all button appears only on the last row and only when showExpandButton is set;
        // with 5 rows, it is visible at position 4 only.
        if (!this.showExpandButton || position != this.contacts.size() - 1) {
            recentsViewHolder.showAllButton.setVisibility(View.GONE);
        } else {
            recentsViewHolder.showAllButton.setVisibility(View.VISIBLE);
        }
        recentsViewHolder.showAllButton.setOnClickListener(new AdClickListener(this));
        ContactHistoryBean contactHistoryBean = this.contacts.get(position);
        String name = contactHistoryBean.name;
        String unknownName = "Unknown";
        // A null or empty name becomes Unknown. The next check then replaces Unknown with the
        // number, formatted for the default locale's country when formatNumber returns non-null,
        // and left raw otherwise.
        if (name == null || name.equals("")) {
            name = unknownName;
        } else {
            name = contactHistoryBean.name;
        }
        if (name.equals(unknownName)) {
            StringBuilder builder = new StringBuilder("");
            String number = contactHistoryBean.number;
            String formatNumber = PhoneNumberUtils.formatNumber(number, Locale.getDefault().getCountry());
            if (formatNumber != null) {
                number = formatNumber;
            }
            builder.append(number);
            name = builder.toString();
        } else {
            name = "" + name;
        }
        // The outgoing icon is hidden here whatever the flag above chose, and it is shown again
        // below only when the call type is 2.
        recentsViewHolder.outgoingIcon.setVisibility(View.INVISIBLE);
        TypedValue typedValue = new TypedValue();
        // The name colour is resolved from the theme's app_txt_color attribute on every bind, so
        // the red colour from a previously bound row does not carry over to a recycled holder.
        this.activity.getTheme().resolveAttribute(R.attr.app_txt_color, typedValue, true);
        recentsViewHolder.nameText.setTextColor(ContextCompat.getColor(this.activity, typedValue.resourceId));
        // Only the first history entry decides the icon, the colour and the time, so history must
        // hold at least one entry or get(0) throws.
        ArrayList<HistoryDetailBean> arrayList = contactHistoryBean.history;
        if (arrayList.get(0).callType == 2) {
            recentsViewHolder.outgoingIcon.setVisibility(View.VISIBLE);
        } else if (arrayList.get(0).callType == 3) {
            recentsViewHolder.nameText.setTextColor(Utils.getResourceInt(this.activity, R.color.simple_red));
        }
        // Groups of two or more entries show their size: a name Home with 3 entries reads as Home
        // (3) with a trailing space, and a single entry shows no count.
        if (arrayList.size() >= 2) {
            name = new StringBuilder(name).append(" (").append(arrayList.size()).append(") ").toString();
        }
        recentsViewHolder.nameText.setText(name);
        // A null or empty displayName shows the text unknown instead.
        if (TextUtils.isEmpty(contactHistoryBean.displayName)) {
            recentsViewHolder.infoText.setText("unknown");
        } else {
            recentsViewHolder.infoText.setText(contactHistoryBean.displayName);
            Color.alpha(contactHistoryBean.simIconTint);
        }
        recentsViewHolder.timeText.setText(PhoneBookUtils.formatCallDate(arrayList.get(0).timestamp));
        // Both of these listeners look up the row by the holder's position at click time rather
        // than by the bind-time position.
        recentsViewHolder.infoLayout.setOnClickListener(new DialContactClickListener(this, recentsViewHolder));
        recentsViewHolder.deleteLayout.setOnClickListener(new DeleteCallLogClickListener(this, recentsViewHolder));
        // Attach the swipe listeners to the row's SwipeLayout, or update their position when the row is reused.
        SwipeItemManager swipeItemManager = this.itemManager;
        View itemView = recentsViewHolder.itemView;
        RecyclerView.Adapter swipeAdapter = swipeItemManager.adapter;
        int swipeLayoutId;
        // With no adapter attached to the manager the id is -1, which matches no view and leads to
        // the exception below.
        if (swipeAdapter != null) {
            swipeLayoutId = ((SwipeAdapterPositions) swipeAdapter).getSwipeLayoutId(position);
        } else {
            swipeLayoutId = -1;
        }
        SwipeItemManager.PositionLayoutListener layoutListener = swipeItemManager.new PositionLayoutListener(position);
        SwipeLayout swipeLayout = (SwipeLayout) itemView.findViewById(swipeLayoutId);
        if (swipeLayout == null) {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }
        // A tag stored under swipeLayoutId marks a layout already wired. The first bind adds
        // listeners and records the layout. A reused view only moves both listeners to this position,
        // so listeners are never added twice.
        if (swipeLayout.getTag(swipeLayoutId) == null) {
            SwipeItemManager.PositionSwipeListener swipeListener = swipeItemManager.new PositionSwipeListener(position);
            swipeLayout.addSwipeListener(swipeListener);
            swipeLayout.addOnLayoutListener(layoutListener);
            swipeLayout.setTag(swipeLayoutId, swipeItemManager.new TagHolder(position, swipeListener, layoutListener));
            swipeItemManager.openLayouts.add(swipeLayout);
        } else {
            SwipeItemManager.TagHolder tag = (SwipeItemManager.TagHolder) swipeLayout.getTag(swipeLayoutId);
            tag.swipeListener.position = position;
            tag.layoutListener.position = position;
        }
        // The view button goes through an ad first, and the detail screen opens only from
        // HistoryAdListener.
        recentsViewHolder.viewButton.setOnClickListener(new HistoryAdClickListener(this, recentsViewHolder));
        // The delete icon gets the bind-time position, while the other row listeners read the
        // holder's position at click time.
        recentsViewHolder.deleteIcon.setOnClickListener(new CallLogDeleteClickListener(this, position));
    }
}
