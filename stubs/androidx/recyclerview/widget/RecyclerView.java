// Stand-in for androidx.recyclerview.widget.RecyclerView (androidx.recyclerview): holds one bound ViewHolder per adapter item, laid out in rows by its LayoutManager (no scrolling or recycling).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final ArrayList<ViewHolder> mHolders = new ArrayList<>();
    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            for (int i = positionStart; i < positionStart + itemCount && i < mHolders.size(); i++) {
                bind(mHolders.get(i), i, payload);
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            for (int i = positionStart; i < positionStart + itemCount; i++) {
                ViewHolder holder = create(i);
                mHolders.add(i, holder);
                addView(holder.itemView, i);
            }
            renumber();
            for (int i = positionStart; i < positionStart + itemCount; i++) {
                bind(mHolders.get(i), i, null);
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            for (int i = 0; i < itemCount && positionStart < mHolders.size(); i++) {
                ViewHolder holder = mHolders.remove(positionStart);
                removeView(holder.itemView);
                holder.mPosition = NO_POSITION;
                mAdapter.onViewRecycled(holder);
            }
            renumber();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            if (fromPosition < mHolders.size() && toPosition < mHolders.size()) {
                ViewHolder holder = mHolders.remove(fromPosition);
                mHolders.add(toPosition, holder);
                removeView(holder.itemView);
                addView(holder.itemView, toPosition);
                renumber();
            }
        }
    };

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
            clearHolders();
            mAdapter.onDetachedFromRecyclerView(this);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
            adapter.onAttachedToRecyclerView(this);
            dataSetChanged();
        }
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * The library also attaches the manager to this view and throws if it is already attached to
     * another RecyclerView; this stub only stores it.
     */
    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        requestLayout();
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Every item has a holder here, so any in-range position gives one, where the library
        // gives null for items that are not laid out.
        return position >= 0 && position < mHolders.size() ? mHolders.get(position) : null;
    }

    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder holder : mHolders) {
            if (holder.itemView == child) {
                return holder;
            }
        }
        return null;
    }

    private void clearHolders() {
        for (ViewHolder holder : mHolders) {
            holder.mPosition = NO_POSITION;
            mAdapter.onViewRecycled(holder);
        }
        mHolders.clear();
        removeAllViews();
    }

    // Keeps a holder where the item's view type is unchanged, creates the rest, and binds every item again.
    void dataSetChanged() {
        // This runs at once inside notifyDataSetChanged, binding every item; the library only
        // marks items invalid and rebinds them in its next layout pass.
        int count = mAdapter.getItemCount();
        for (int i = mHolders.size() - 1; i >= count; i--) {
            ViewHolder holder = mHolders.remove(i);
            removeView(holder.itemView);
            holder.mPosition = NO_POSITION;
            mAdapter.onViewRecycled(holder);
        }
        for (int i = 0; i < count; i++) {
            int type = mAdapter.getItemViewType(i);
            if (i < mHolders.size() && mHolders.get(i).mItemViewType != type) {
                ViewHolder old = mHolders.remove(i);
                removeView(old.itemView);
                old.mPosition = NO_POSITION;
                mAdapter.onViewRecycled(old);
            }
            if (i >= mHolders.size() || mHolders.get(i).mItemViewType != type) {
                ViewHolder holder = create(i);
                mHolders.add(i, holder);
                addView(holder.itemView, i);
            }
        }
        renumber();
        for (int i = 0; i < count; i++) {
            bind(mHolders.get(i), i, null);
        }
        requestLayout();
    }

    private ViewHolder create(int position) {
        int type = mAdapter.getItemViewType(position);
        ViewHolder holder = mAdapter.onCreateViewHolder(this, type);
        if (holder.itemView.getParent() != null) {
            throw new IllegalStateException("ViewHolder views must not be attached when created. "
                    + "Ensure that you are not passing 'true' to the attachToRoot parameter of LayoutInflater.inflate(..., boolean attachToRoot)");
        }
        holder.mItemViewType = type;
        return holder;
    }

    @SuppressWarnings("unchecked")
    private void bind(ViewHolder holder, int position, Object payload) {
        holder.mPosition = position;
        List<Object> payloads = payload == null ? Collections.emptyList() : Collections.singletonList(payload);
        mAdapter.onBindViewHolder(holder, position, payloads);
    }

    private void renumber() {
        for (int i = 0; i < mHolders.size(); i++) {
            mHolders.get(i).mPosition = i;
        }
    }

    private int spanCount() {
        return mLayout instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) mLayout).getSpanCount()) : 1;
    }

    private boolean horizontal() {
        // A GridLayoutManager counts as vertical even when set to HORIZONTAL, so its items still
        // fill rows; the library's grid would fill columns and scroll sideways.
        return mLayout instanceof LinearLayoutManager
                && ((LinearLayoutManager) mLayout).getOrientation() == HORIZONTAL
                && !(mLayout instanceof GridLayoutManager);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Every child is measured, as nothing scrolls; resolveSize then clips the total to an
        // AT_MOST or EXACTLY height, leaving later rows outside the bounds rather than scrollable
        // as in the library.
        int width = MeasureSpec.getSize(widthSpec);
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int total = 0;
        int cross = 0;
        if (horizontal()) {
            int height = MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? 0 : MeasureSpec.getSize(heightSpec) - padV;
            int childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, height),
                    MeasureSpec.getMode(heightSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), lp.leftMargin + lp.rightMargin, lp.width),
                        getChildMeasureSpec(childHeightSpec, lp.topMargin + lp.bottomMargin, lp.height));
                total += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                cross = Math.max(cross, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            setMeasuredDimension(resolveSize(total + padH, widthSpec), resolveSize(cross + padV, heightSpec));
            return;
        }
        int spans = spanCount();
        int available = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? 0 : width - padH;
        int cell = Math.max(0, available / spans);
        int rowHeight = 0;
        int column = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int cellSpec = MeasureSpec.makeMeasureSpec(cell,
                    MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY);
            child.measure(getChildMeasureSpec(cellSpec, lp.leftMargin + lp.rightMargin, lp.width),
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), lp.topMargin + lp.bottomMargin, lp.height));
            cross = Math.max(cross, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            if (++column == spans) {
                total += rowHeight;
                rowHeight = 0;
                column = 0;
            }
        }
        total += rowHeight;
        setMeasuredDimension(resolveSize(cross * spans + padH, widthSpec), resolveSize(total + padV, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        if (horizontal()) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                x += lp.leftMargin;
                child.layout(x, y + lp.topMargin, x + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
                x += child.getMeasuredWidth() + lp.rightMargin;
            }
            return;
        }
        int spans = spanCount();
        int cell = (r - l - getPaddingLeft() - getPaddingRight()) / spans;
        int rowHeight = 0;
        int column = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + column * cell + lp.leftMargin;
            child.layout(left, y + lp.topMargin, left + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            if (++column == spans) {
                y += rowHeight;
                rowHeight = 0;
                column = 0;
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // The library asks its LayoutManager for these, throwing if none is set, and
        // LinearLayoutManager gives WRAP_CONTENT on both sides; this stub always gives a
        // MATCH_PARENT width.
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) p);
        }
        return new LayoutParams(p);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public abstract static class LayoutManager {
        public boolean canScrollVertically() {
            return false;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        @Deprecated
        public final int getAdapterPosition() {
            return mPosition;
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> mObservers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void onViewRecycled(VH holder) {
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            // Duplicates are added here; the library's observable throws an IllegalStateException
            // when the same observer is registered twice.
            mObservers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            // An observer that was never registered is ignored here; the library throws an
            // IllegalStateException for it.
            mObservers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeRemoved(positionStart, itemCount);
            }
        }
    }
}
