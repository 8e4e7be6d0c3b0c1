/*
 * Shows the device's phone contacts: the layout is bound, and each resume shows either a
 * permission prompt or the contact list, depending on whether both contact permissions are
 * granted. With both granted, loadContacts queries phone rows from the contacts provider on an I/O
 * thread and drops rows whose space-stripped number was already seen. Each kept contact is
 * delivered on the main thread, added to the shared Constant.contactsList, and that list is
 * re-sorted. The static instance field points at the fragment once its view exists, and the other
 * methods hide the soft keyboard and toast the outcome of request code 101.
 */
package com.app.dialer.iosphonedialer.fragment;

import app.adapter.ContactIndexAdapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.app.dialer.iosphonedialer.custom.KeyboardEditText;
import com.app.dialer.iosphonedialer.library.PinnedHeaderListView;
import com.app.dialer.iosphonedialer.library.scroller.EasyRecyclerViewSidebar;
import com.app.dialer.iosphonedialer.model.ContactsList;
import com.app.dialer.iosphonedialer.utils.AllContactAsyncObserver;
import com.app.dialer.iosphonedialer.utils.Constant;
import com.app.dialer.iosphonedialer.utils.UtilsIos;
import com.icall.callscreen.icalldialer.R;

import app.databinding.ContactsMainBinding;

import app.listener.ContactsListSetup;

import java.util.ArrayList;
import java.util.Collections;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import views.ViewFinder;

import app.dialer.listeners.ContactsClickListener;

public class ContactsMainFragment extends Fragment {

    /**
     * Static handle on the fragment, assigned in onViewCreated; it stays null until a view has
     * been created.
     */
    public static ContactsMainFragment instance;
    public ContactIndexAdapter adapter;
    public ContactsMainBinding binding;
    public int count = 0;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contacts_main, container, false);
        // Before each lookup, id is set to the view about to be looked up. If any lookup returns
        // null, control falls out of the nested ifs to the throw, and id names the first missing
        // view.
        int id = R.id.btn_grant_permission;
        ImageView btnGrantPermission = (ImageView) ViewFinder.findChildViewById(view, R.id.btn_grant_permission);
        if (btnGrantPermission != null) {
            id = R.id.contactEmptyLayout;
            LinearLayout contactEmptyLayout = (LinearLayout) ViewFinder.findChildViewById(view,
                    R.id.contactEmptyLayout);
            if (contactEmptyLayout != null) {
                // The inflated view is the RelativeLayout root, and it is passed twice to the
                // binding constructor.
                RelativeLayout root = (RelativeLayout) view;
                id = R.id.layoutOption;
                LinearLayout layoutOption = (LinearLayout) ViewFinder.findChildViewById(view, R.id.layoutOption);
                if (layoutOption != null) {
                    id = R.id.ll_main_lay;
                    RelativeLayout llMainLay = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.ll_main_lay);
                    if (llMainLay != null) {
                        id = R.id.ll_permission_lay;
                        LinearLayout llPermissionLay = (LinearLayout) ViewFinder.findChildViewById(view,
                                R.id.ll_permission_lay);
                        if (llPermissionLay != null) {
                            id = R.id.nestedScrollView;
                            NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findChildViewById(view,
                                    R.id.nestedScrollView);
                            if (nestedScrollView != null) {
                                id = R.id.rv_contacts;
                                PinnedHeaderListView rvContacts = (PinnedHeaderListView) ViewFinder.findChildViewById(
                                        view, R.id.rv_contacts);
                                if (rvContacts != null) {
                                    id = R.id.section_sidebar;
                                    EasyRecyclerViewSidebar sectionSidebar = (EasyRecyclerViewSidebar) ViewFinder
                                            .findChildViewById(view, R.id.section_sidebar);
                                    if (sectionSidebar != null) {
                                        binding = new ContactsMainBinding(root, btnGrantPermission, contactEmptyLayout,
                                                root, layoutOption, llMainLay, llPermissionLay, nestedScrollView,
                                                rvContacts, sectionSidebar);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing, so the fragment fails at creation instead
        // of later with a null binding field.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        // This load starts on every resume, before the permission check and whatever its result.
        new AllContactAsyncObserver(getActivity()).loadContacts(new ContactsListSetup(this));

        // both contact permissions have to be granted
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS)
                + ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum equals GRANTED only
            // when both checks pass. One denial gives -1 and two give -2, and either case shows
            // the prompt.
            binding.llPermissionLay.setVisibility(View.VISIBLE);
            binding.llMainLay.setVisibility(View.GONE);
            binding.layoutOption.setVisibility(View.GONE);
        } else {
            binding.llPermissionLay.setVisibility(View.GONE);
            binding.llMainLay.setVisibility(View.VISIBLE);
            binding.layoutOption.setVisibility(View.VISIBLE);
            // The provider is queried only on this branch, with both permissions granted.
            loadContacts();
        }

    }

    /**
     * Fills Constant.contactsList asynchronously; the method returns before any contact has been
     * added.
     */
    public void loadContacts() {
        // The list is cleared synchronously so that earlier entries are gone before the new
        // emissions start to arrive.
        if (Constant.contactsList != null) {
            Constant.contactsList.clear();
        }
        String[] projection = new String[]{
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,
                ContactsContract.CommonDataKinds.Phone.NUMBER
        };
        // The empty-string seed only makes flatMap run once; its value is never read.
        Observable.just("")
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object seed) {
                        ArrayList<ContactsList> resultList = new ArrayList<>();
                        // Rows come back in ascending display-name order, which decides which
                        // contact keeps a shared number below.
                        Cursor cursor = getContext().getContentResolver()
                                .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                        projection, null, null,
                                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");

                        // A null cursor leaves resultList empty, so the stream completes without
                        // calling onNext.
                        if (cursor != null) {
                            // numbers already added, used to skip duplicates
                            ArrayList<String> seenNumbers = new ArrayList<>();
                            try {
                                int nameIndex = cursor
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);

                                int numberIndex = cursor
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                                int photoIndex = cursor
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI);
                                int contactIdIndex = cursor
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
                                int loggedNumberIndex = cursor
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                                while (cursor.moveToNext()) {
                                    String name = cursor.getString(nameIndex);
                                    String number = cursor.getString(numberIndex);
                                    String photoUri = cursor.getString(photoIndex);
                                    String contactId = cursor.getString(contactIdIndex);

                                    // Each row costs two more lookups through UtilsIos, one for
                                    // the raw contact id and one for the organization name.
                                    String rawContactId = UtilsIos.getRawContactId(getContext(), contactId);
                                    String organizationName = UtilsIos.getOrganizationName(getContext(), rawContactId);
                                    // Logs the number as stored, before spaces are stripped.
                                    Log.i("TAG", "apply: " + cursor.getString(loggedNumberIndex));
                                    // Spaces are removed before the duplicate check, so "555 0100"
                                    // and "5550100" count as the same number.
                                    number = number.replace(" ", "");
                                    // The first row with a given number wins. If Ann and Bob both
                                    // have 5550100, only Ann's row is kept because she sorts
                                    // first. seenNumbers is a list, so each check scans every
                                    // number kept so far.
                                    if (!(seenNumbers.contains(number))) {
                                        resultList.add(new ContactsList(contactId, name, number, photoUri, organizationName));
                                        seenNumbers.add(number);
                                    }
                                }
                            } finally {
                                // The finally block closes the cursor even if a lookup or the
                                // string handling throws part way through.
                                cursor.close();
                            }
                        }

                        // The collected list is re-emitted one contact at a time, and subscribeOn
                        // puts all the querying above on the I/O scheduler.
                        return Observable.fromIterable(resultList);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        Log.e("d", "");
                    }

                    @Override
                    public void onNext(Object item) {
                        // Every emission runs on the main thread. After n contacts the list has
                        // been sorted n times, and the final order comes from SORT_COMPARATOR
                        // rather than from the query order.
                        ContactsList contact = (ContactsList) item;
                        Constant.contactsList.add(contact);
                        Collections.sort(Constant.contactsList, ContactsList.SORT_COMPARATOR);
                        // The label of every entry is logged on every emission, so the logging
                        // grows with the square of the contact count.
                        for (int i = 0; i < Constant.contactsList.size(); i++) {
                            Log.i("TAG", "onNext: " + Constant.contactsList.get(i).label);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; Constant.contactsList keeps whatever was added
                        // before the failure.
                        Log.e("str", "RX_EXCEPTION:= " + e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                        Log.e("d", "");
                    }
                });
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // From this point other code can reach the fragment through the static field.
        instance = this;
        // The grant-permission button gets ContactsClickListener with action code 2.
        binding.btnGrantPermission.setOnClickListener(new ContactsClickListener(this, 2));
    }

    /**
     * Returns early when the alphabet list is shown. Otherwise it hides the soft keyboard using
     * the search box's window token.
     */
    public void hideKeyboard(boolean showAlphabetList, String key, KeyboardEditText searchBox) {
        if (showAlphabetList) {
            return;
        }
        key.length();

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchBox.getWindowToken(), 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 is handled. A result code other than OK or CANCELED shows no
        // toast.
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(getContext(), "Added Contact", Toast.LENGTH_SHORT).show();
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(getContext(), "Cancelled Added Contact", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
