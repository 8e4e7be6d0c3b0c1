/*
 * Wires up the recents screen's two lists once the call log has loaded. The fragment's view
 * binding must already exist, because each list, its empty-state panel and the top bar are all
 * taken from it.
 */
package app.listener;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.RecentsAdapter;

import com.app.dialer.iosphonedialer.custom.AutofitRecyclerView;
import com.app.dialer.iosphonedialer.fragment.RecentsMainFragment;
import com.app.dialer.iosphonedialer.utils.CallLogAsyncObserverRecent;

import java.util.ArrayList;

import helper.ListDecorator;

public class RecentsLoadListener implements CallLogAsyncObserverRecent.CallLogAsyncObserverListener {
    public final RecentsMainFragment fragment;

    @Override
    public final void onHistoryLoaded(ArrayList histories, ArrayList missedHistories) {
        RecentsMainFragment fragment=this.fragment;
        // Setup runs only while the adapter field is null, so the layout manager, decoration and
        // empty view are attached once. A later call that finds a non-null adapter leaves that
        // list and its data as they are.
        if (fragment.allAdapter == null) {
            ((AutofitRecyclerView) fragment.viewBinding.listA).setEmptyView((LinearLayout) fragment.viewBinding.footerPanel);
            ((AutofitRecyclerView) fragment.viewBinding.listA).setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
            ListDecorator.decorate((AutofitRecyclerView) fragment.viewBinding.listA, 0);
            // The first list gets histories and the second gets missedHistories. Swapping them swaps
            // which history each list shows.
            fragment.allAdapter = new RecentsAdapter(fragment.getActivity(), histories, true);
            ((AutofitRecyclerView) fragment.viewBinding.listA).setAdapter(fragment.allAdapter);
        }
        // The second list is set up the same way as the first, but it holds missedHistories and
        // shows bottomPanel instead of footerPanel when empty.
        if (fragment.missedAdapter == null) {
            ((AutofitRecyclerView) fragment.viewBinding.listB).setEmptyView((LinearLayout) fragment.viewBinding.bottomPanel);
            ((AutofitRecyclerView) fragment.viewBinding.listB).setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
            ListDecorator.decorate((AutofitRecyclerView) fragment.viewBinding.listB, 0);
            fragment.missedAdapter = new RecentsAdapter(fragment.getActivity(), missedHistories, true);
            ((AutofitRecyclerView) fragment.viewBinding.listB).setAdapter(fragment.missedAdapter);
        }
        ((RelativeLayout) fragment.viewBinding.topBar).setVisibility(View.GONE);
    }

    public RecentsLoadListener(RecentsMainFragment fragment){
        this.fragment = fragment;
    }
}
