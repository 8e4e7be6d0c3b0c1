/*
 * Shows the phone's contacts in an indexed list once both READ_CONTACTS and WRITE_CONTACTS are
 * granted, and the permission layout otherwise. Contacts are loaded again on every resume, so
 * granting access or adding a contact through iv_add shows up on return. Each load first hands the
 * rows to ContactListLoadedListener and then copies adapter.contacts into Constant.contactsList.
 * That copy reads adapter, so adapter must be set by the time the callback runs.
 */
package com.app.dialer.iosphonedialer.activity;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.app.dialer.iosphonedialer.database.DBDatabase;
import com.app.dialer.iosphonedialer.model.ContactBean;
import com.app.dialer.iosphonedialer.model.ContactsList;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.app.dialer.iosphonedialer.utils.AllContactAsyncObserver;
import com.app.dialer.iosphonedialer.utils.Constant;
import com.icall.callscreen.icalldialer.R;

import app.adapter.ContactIndexAdapter;
import app.databinding.ActivityContactList1Binding;
import app.dialer.listeners.AdCompletionListener;
import app.dialer.listeners.ContactActionClickListener;
import app.dialer.listeners.ContactListLoadedListener;
import app.dialer.listeners.ContactOrKeypadClickListener;
import app.dialer.listeners.PermissionClickListener2;
import dao.FavouriteDao;

import java.util.ArrayList;

/**
 * Contact picker. The extra "from" (favourite, blockList, fakeCall, speedDialCall) tells
 * ContactSelectionListener what to do with the picked contact.
 */
public class ContactList1Activity extends BaseActivity {
    public static int DEFAULT_FLAG = 0;
    public ActivityContactList1Binding binding;
    public ContactIndexAdapter adapter;
    public FavouriteDao favouriteDatabase;
    public int lastSectionIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContactList1Binding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.rootView);
        favouriteDatabase = DBDatabase.getInstance(this).getDao();
        findViewById(R.id.iv_back).setOnClickListener(new ContactOrKeypadClickListener(this, 0));
        findViewById(R.id.iv_add).setOnClickListener(new ContactActionClickListener(this, 0));
        findViewById(R.id.btn_grant_permission).setOnClickListener(new PermissionClickListener2(this, 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than only in onCreate picks up a permission granted in system
        // settings or a contact created from this screen.
        loadContacts();
    }

    private void loadContacts() {
        // checkSelfPermission returns 0 for granted and -1 for denied, so the sum is 0 only when
        // both are granted: 0 + 0 = 0, 0 + -1 = -1, -1 + -1 = -2.
        boolean granted = ContextCompat.checkSelfPermission(this, "android.permission.READ_CONTACTS")
                + ContextCompat.checkSelfPermission(this, "android.permission.WRITE_CONTACTS") == 0;
        findViewById(R.id.ll_permission_lay).setVisibility(granted ? View.GONE : View.VISIBLE);
        if (granted) {
            // Runs when the load finishes; the row list is built only after the listener has
            // filled the adapter, so it follows the adapter's order.
            new AllContactAsyncObserver(this).loadContacts((contacts, starred) -> {
                new ContactListLoadedListener(this).onContactsLoaded(contacts, starred);
                // The speed-dial readers look the picked position up in Constant.contactsList, so it
                // holds the rows shown here, in their order (numbers as the contact lists keep them).
                Constant.contactsList = new ArrayList<>();
                // A new list is made on each load, so stale rows from an earlier load never stay
                // behind; for example "+1 555 0100" is stored as "+15550100".
                for (ContactBean contact : adapter.contacts) {
                    Constant.contactsList.add(new ContactsList(contact.contactId, contact.name, contact.number.replace(" ", ""), null));
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a result for request code 102 reloads; results for any other code are ignored here.
        if (requestCode == 102) {
            loadContacts();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through an interstitial first; what happens after it is up to
        // AdCompletionListener.
        AdsManager.showInterstitial(this, new AdCompletionListener(this, 0));
    }
}
