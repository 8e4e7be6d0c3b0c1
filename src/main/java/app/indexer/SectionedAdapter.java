package app.indexer;

import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import com.app.dialer.iosphonedialer.model.ContactBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView adapter over a list of items split into letter sections. Subclasses draw the rows
 * and name the sections; the items are the list last given to buildIndexItems.
 */
public abstract class SectionedAdapter<T> extends BaseAdapter
        implements SectionIndexer, AbsListView.OnScrollListener {
    public SectionIndexer sectionIndexer;
    public boolean showHeaders = true;
    public List<T> items = new ArrayList<>();

    public abstract CharSequence getSectionTitle(int section);

    /** Keeps items as the adapter's rows and returns the index text of each, for the indexer. */
    public List<String> buildIndexItems(ArrayList<T> items) {
        this.items = items;
        List<String> texts = new ArrayList<>();
        for (T item : items) {
            texts.add(item instanceof ContactBean ? ((ContactBean) item).name : String.valueOf(item));
        }
        return texts;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object[] getSections() {
        return sectionIndexer == null ? new Object[0] : sectionIndexer.getSections();
    }

    @Override
    public int getPositionForSection(int section) {
        return sectionIndexer == null || section < 0 ? -1 : sectionIndexer.getPositionForSection(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        return sectionIndexer == null ? -1 : sectionIndexer.getSectionForPosition(position);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
    }
}
