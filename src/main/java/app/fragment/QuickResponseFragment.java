/*
 * Shows the user's quick reply messages from a database DAO, with a native ad container beside the
 * list. onCreateView inflates the layout and checks that the three required views exist.
 * onViewCreated then loads the ad, adds four default replies on first run and calls loadResponses
 * to fill the list. A delete through the adapter callback removes the entry from the database and
 * from the in-memory list together. responseDao and responses are set in onViewCreated, so the
 * callbacks depend on that having run.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.QuickResponseManageAdapter;
import app.databinding.ListLayoutBinding;
import app.databinding.TaskCallbackWrapper;

import dao.FavouriteDao;

import com.app.dialer.iosphonedialer.database.DBDatabase;
import com.app.dialer.iosphonedialer.model.QuickResponseList;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.icall.callscreen.icalldialer.R;

import java.util.List;

import views.ViewFinder;

public class QuickResponseFragment extends Fragment implements QuickResponseManageAdapter.QuickResponseManageListener {

    public ListLayoutBinding binding;
    /**
     * Set to the latest fragment each time its view is created; being static, it stays set after
     * that view is gone.
     */
    public static QuickResponseFragment instance;
    /**
     * Rows fetched from the DAO; the same list object is handed to the adapter and edited in place
     * on delete.
     */
    public List<QuickResponseList> responses;
    public QuickResponseManageAdapter adapter;
    public FavouriteDao responseDao;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_quick_response, container, false);
        // id always holds the ID being looked up, so the exception below names the first required
        // view that is missing, e.g. rl_ads_lay when only that one is absent.
        int id = R.id.container_native_item;
        View containerNativeItem = ViewFinder.findChildViewById(root, R.id.container_native_item);
        if (containerNativeItem != null) {
            FrameLayout containerNativeItemLayout = (FrameLayout) containerNativeItem;
            TaskCallbackWrapper containerNativeItemBinding = new TaskCallbackWrapper(containerNativeItemLayout, containerNativeItemLayout);

            id = R.id.rl_ads_lay;
            RelativeLayout rlAdsLay = (RelativeLayout) ViewFinder.findChildViewById(root, R.id.rl_ads_lay);
            if (rlAdsLay != null) {
                id = R.id.rv_quick_response_list;
                RecyclerView rvQuickResponseList = (RecyclerView) ViewFinder.findChildViewById(root, R.id.rv_quick_response_list);
                if (rvQuickResponseList != null) {
                    // The binding is built and the view returned only when all three views were
                    // found; any gap falls through to the exception.
                    binding = new ListLayoutBinding((RelativeLayout) root, containerNativeItemBinding, rlAdsLay, rvQuickResponseList);
                    return root;
                }
            }
        }
        String msg = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
        throw new NullPointerException(msg);
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onDeleteClick(int position) {
        // The row's stored index is read before remove(), because after removal position would
        // point at the next row.
        responseDao.delete(responses.get(position).index);
        responses.remove(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        AdsManager.loadNativeAdIn((AppCompatActivity) requireActivity(), view.findViewById(R.id.container_native_item));
        QuickResponseFragment.instance = this;
        DBDatabase database = DBDatabase.getInstance(getContext());
        responseDao = database.getDao();
        SharedPref pref = new SharedPref(getContext());
        // The flag records that the defaults were added. Only this method sets it, to true, so a
        // user who deletes the defaults does not get them back on a later visit.
        boolean isInserted = pref.getBoolean("quick_response_static");
        if (!isInserted) {
            responseDao.insert(new QuickResponseList("Can't talk right now.."));
            responseDao.insert(new QuickResponseList("I'll Call you later"));
            responseDao.insert(new QuickResponseList("I'm on my way"));
            responseDao.insert(new QuickResponseList("Can't talk now. Call me later."));
            new SharedPref(getContext()).putBoolean("quick_response_static", true);
        }
        // Seeding runs before the query, so the first load already includes the four defaults.
        loadResponses();
    }

    public final void loadResponses() {
        // Each call replaces the list, layout manager and adapter, so calling it again refreshes
        // the screen from the table.
        responses = responseDao.getAll();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new QuickResponseManageAdapter(getContext(), responses, false, this);
        binding.recyclerView.setAdapter(adapter);
    }
}
