/*
 * Shows the user's favourite contacts. On each resume with both contact permissions granted,
 * favourites stored through FavouriteDao are looked up again in the contacts provider by contact
 * id and placed in the shared Constant.filteredContacts. loadList then copies the non-null entries
 * into displayList and gives them to a new FavouriteAdapter. Without both permissions a permission
 * prompt is shown instead. onViewCreated obtains the DAO that onResume relies on, which the
 * fragment lifecycle runs first, and a result for request code 100 rebuilds the list straight from
 * the DAO.
 */
package com.app.dialer.iosphonedialer.fragment;

import app.adapter.FavouriteAdapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dao.FavouriteDao;

import com.app.dialer.iosphonedialer.database.DBDatabase;
import com.app.dialer.iosphonedialer.model.ContactsList;
import com.app.dialer.iosphonedialer.utils.Constant;
import com.icall.callscreen.icalldialer.R;

import databinding.FavouriteMainBinding;

import java.util.ArrayList;
import java.util.List;

import views.ViewFinder;

import app.dialer.listeners.MultiActionClickListener3;
import app.dialer.listeners.RingtoneOrFavouriteClickListener;

public class FavouriteMainFragment extends Fragment implements FavouriteAdapter.FavouriteListener {
    public static FavouriteMainFragment instance;
    /**
     * Static list shared across instances, replaced with the DAO contents on every resume that has
     * both permissions.
     */
    public static List<ContactsList> favourites = new ArrayList<>();
    public FavouriteMainBinding binding;
    public FavouriteDao favouriteDao;
    /**
     * One list object is cleared and refilled by each loadList call, and each new adapter receives
     * that same instance.
     */
    public List<ContactsList> displayList = new ArrayList<>();

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourite_main, container, false);
        // id tracks the lookup in progress, so the throw below names the first required view that
        // is missing.
        int id = R.id.btn_add_favourite;
        ImageView btnAddFavourite = (ImageView) ViewFinder.findChildViewById(view, R.id.btn_add_favourite);
        if (btnAddFavourite != null) {
            id = R.id.btn_grant_permission;
            ImageView btnGrantPermission = (ImageView) ViewFinder.findChildViewById(view, R.id.btn_grant_permission);
            if (btnGrantPermission != null) {
                id = R.id.ll_empty_list;
                LinearLayout llEmptyList = (LinearLayout) ViewFinder.findChildViewById(view, R.id.ll_empty_list);
                if (llEmptyList != null) {
                    id = R.id.ll_main_lay;
                    RelativeLayout llMainLay = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.ll_main_lay);
                    if (llMainLay != null) {
                        id = R.id.ll_permission_lay;
                        LinearLayout llPermissionLay = (LinearLayout) ViewFinder.findChildViewById(view,
                                R.id.ll_permission_lay);
                        if (llPermissionLay != null) {
                            id = R.id.rv_favourite_list;
                            RecyclerView rvFavouriteList = (RecyclerView) ViewFinder.findChildViewById(view,
                                    R.id.rv_favourite_list);
                            if (rvFavouriteList != null) {
                                // Assigns the binding and returns its root in one step; the
                                // binding is only set when every view was found.
                                return (binding = new FavouriteMainBinding((RelativeLayout) view,
                                        btnAddFavourite, btnGrantPermission, llEmptyList, llMainLay, llPermissionLay,
                                        rvFavouriteList)).root;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        // both contact permissions have to be granted
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS)
                + ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            // The summed permission results equal GRANTED (0) only when both are granted, because
            // DENIED is -1.
            binding.llPermissionLay.setVisibility(View.VISIBLE);
            binding.llMainLay.setVisibility(View.GONE);
        } else {
            binding.llPermissionLay.setVisibility(View.GONE);
            binding.llMainLay.setVisibility(View.VISIBLE);
            favourites = favouriteDao.getFavourites();
            // Cleared so that it ends up holding exactly one entry per stored favourite, in the
            // DAO's order.
            Constant.filteredContacts.clear();
            // reload each stored favourite from the contacts provider; a missing contact adds null
            for (int i = 0; i < favourites.size(); i++) {
                String contactId = favourites.get(i).contactId;
                // Selects every column of the phone rows that carry this favourite's contact id.
                Cursor cursor = getContext().getContentResolver()
                        .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                                new String[]{contactId}, null);
                ContactsList contactModel = null;
                // Each row overwrites contactModel, so a contact with several numbers keeps the
                // last row's number. With zero rows, contactModel stays null.
                while (cursor.moveToNext()) {
                    String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    String photo = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI));
                    contactModel = new ContactsList();
                    contactModel.number = number;
                    contactModel.sortName = name;
                    contactModel.photoUri = photo;
                    contactModel.contactId = contactId;
                }
                cursor.close();
                // Null is added as well, which keeps filteredContacts index-aligned with
                // favourites.
                Constant.filteredContacts.add(contactModel);
            }
            loadList();
        }
    }

    public void loadList() {
        // A fresh layout manager is set on every call.
        binding.rvFavouriteList.setLayoutManager(new LinearLayoutManager(getContext()));
        displayList.clear();
        // Null entries, meaning favourites no longer found in the provider, are skipped.
        for (int i = 0; i < Constant.filteredContacts.size(); i++) {
            if (Constant.filteredContacts.get(i) != null) {
                displayList.add(Constant.filteredContacts.get(i));

            }
        }
        // An empty result shows the empty-list view in place of the RecyclerView.
        if (displayList.isEmpty()) {
            binding.llEmptyList.setVisibility(View.VISIBLE);
            binding.rvFavouriteList.setVisibility(View.GONE);
        } else {
            binding.llEmptyList.setVisibility(View.GONE);
            binding.rvFavouriteList.setVisibility(View.VISIBLE);
        }
        // A new adapter is built on each call, with this fragment as its listener.
        FavouriteAdapter favouriteAdapter = new FavouriteAdapter(getContext(), displayList, this);
        binding.rvFavouriteList.setAdapter(favouriteAdapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The DAO must be set here, before onResume reads favourites through it.
        favouriteDao = DBDatabase.getInstance(getContext()).getDao();
        instance = this;
        // The grant-permission and add-favourite buttons get listeners that each take action code
        // 1.
        binding.btnGrantPermission.setOnClickListener(new MultiActionClickListener3(this, 1));
        binding.btnAddFavourite.setOnClickListener(new RingtoneOrFavouriteClickListener(this, 1));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 100 is handled; anything else leaves the list
        // as it is.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            try {
                // The shared list is replaced by the DAO rows themselves, so they are shown as
                // stored, without a new lookup in the contacts provider.
                Constant.filteredContacts = favouriteDao.getFavourites();
                loadList();
            } catch (Exception e) {
                // If reading or rebinding throws, a toast is shown and the list keeps its previous
                // contents.
                Toast.makeText(getContext(), "Error: Blocked Users", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
