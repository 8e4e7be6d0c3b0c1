/*
 * Single screen that swaps five tab fragments in main_lay_container. Each public tab method goes
 * through showTab, which replaces the fragment, clears the selected state of every tab label and
 * icon, hides the headers and then marks the chosen tab. Both a new launch and a relaunch of the
 * running screen go through openFrom, which picks the starting tab from the intent. Permission
 * results are forwarded to the shown tab. Back chooses between a back interstitial, an exit dialog
 * and the exit screen from two stored flags. The tab listeners get this activity and work through
 * binding and the public methods.
 */
package com.app.dialer.iosphonedialer.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.app.dialer.iosphonedialer.fragment.ContactsMainFragment;
import com.app.dialer.iosphonedialer.fragment.FavouriteMainFragment;
import com.app.dialer.iosphonedialer.fragment.KeypadMainFragment;
import com.app.dialer.iosphonedialer.fragment.RecentsMainFragment;
import com.app.dialer.iosphonedialer.fragment.SettingsMainFragment;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.icall.callscreen.icalldialer.R;

import app.dialer.listeners.ActionClickListener5;
import app.dialer.listeners.AddContactClickListener;
import app.dialer.listeners.CallbackRouter;
import app.dialer.listeners.ClearRecentsClickListener;
import app.dialer.listeners.MainAdListener;
import app.dialer.listeners.MainClickHandler;
import app.dialer.listeners.ModeToggleClickListener;
import app.dialer.listeners.MultiActionClickListener2;
import app.dialer.listeners.PermissionClickHandler;
import app.dialer.listeners.QuickActionClickListener;

/**
 * Hosts the five tabs (Favourites, Recents, Contacts, Keypad, Settings) in main_lay_container,
 * with the banner in container_banner. A tab switch goes through an interstitial first; the
 * listener of each tab ends in one of the tab methods here.
 */
public class MainActivity extends AppCompatActivity {
    public static int DEFAULT_FLAG = 0;
    public static int state = 0;
    /**
     * The views are looked up once in onCreate; listeners read them from here, so binding must be
     * filled before any listener can run.
     */
    public Binding binding;

    /** The views the tab listeners read. */
    public static final class Binding {
        public TextView tvFavourites, recentsTab, tvContacts, tvKeypad, tvSettings, editButton, btnEdit;
        public ImageView ivFavourites, recentsIcon, ivContacts, ivKeypad, ivSettings, ivAddFavourite, ivAddContact;
        public View favouriteHeader, searchHeader, recentsHeader, contentLayout, permissionLayout, loadingLayout,
                editModeLayout, normalModeLayout, clearAll;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        binding = new Binding();
        binding.tvFavourites = findViewById(R.id.tv_favourites);
        binding.recentsTab = findViewById(R.id.tv_recents);
        binding.tvContacts = findViewById(R.id.tv_contacts);
        binding.tvKeypad = findViewById(R.id.tv_keypad);
        binding.tvSettings = findViewById(R.id.tv_settings);
        binding.ivFavourites = findViewById(R.id.iv_favourites);
        binding.recentsIcon = findViewById(R.id.iv_recents);
        binding.ivContacts = findViewById(R.id.iv_contacts);
        binding.ivKeypad = findViewById(R.id.iv_keypad);
        binding.ivSettings = findViewById(R.id.iv_settings);
        binding.ivAddFavourite = findViewById(R.id.iv_add_favourite);
        binding.ivAddContact = findViewById(R.id.iv_add_contact);
        binding.editButton = findViewById(R.id.tv_edit);
        // btnEdit is the same view as editButton (tv_edit), so code using either name acts on one
        // button.
        binding.btnEdit = binding.editButton;
        binding.favouriteHeader = findViewById(R.id.ll_favourite_header);
        binding.searchHeader = findViewById(R.id.ll_search_header);
        binding.recentsHeader = findViewById(R.id.ll_recents_header);
        binding.contentLayout = findViewById(R.id.ll_content_lay);
        binding.permissionLayout = findViewById(R.id.ll_permission_lay);
        binding.loadingLayout = findViewById(R.id.ll_loading_lay);
        binding.editModeLayout = findViewById(R.id.ll_edit_mode);
        binding.normalModeLayout = findViewById(R.id.ll_normal_mode);
        binding.clearAll = findViewById(R.id.tv_clear_all);

        findViewById(R.id.ll_tab_favourites).setOnClickListener(new MainClickHandler(this, 0));
        // The recents tab wraps CallbackRouter in an interstitial; openFrom calls the same router
        // directly, so a missed-call launch opens recents without an ad.
        findViewById(R.id.ll_tab_recents).setOnClickListener(v -> AdsManager.showInterstitial(this, new CallbackRouter(this, 0)));
        findViewById(R.id.ll_tab_contacts).setOnClickListener(new QuickActionClickListener(this, 1));
        findViewById(R.id.ll_tab_keypad).setOnClickListener(new ActionClickListener5(this, 1));
        findViewById(R.id.ll_tab_settings).setOnClickListener(new PermissionClickHandler(this, 0));
        binding.ivAddFavourite.setOnClickListener(new MultiActionClickListener2(this, 1));
        // These two listeners are shared singletons that are given no reference to this activity.
        binding.ivAddContact.setOnClickListener(AddContactClickListener.INSTANCE);
        binding.editButton.setOnClickListener(new ModeToggleClickListener(this, 1));
        binding.clearAll.setOnClickListener(ClearRecentsClickListener.INSTANCE);

        // The banner is loaded once here; showTab only makes its container visible again.
        AdsManager.loadBanner(this);
        openFrom(getIntent());
    }

    // singleTask: the notifications and the announcer's relaunch reach a running screen here.
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the relaunch intent instead of the original
        // one.
        setIntent(intent);
        openFrom(intent);
    }

    // "from"=callAnnouncer (after the announcer is saved) opens on the settings tab, the missed-call
    // and reminder notifications on recents; otherwise the app starts on the keypad. The fake-call
    // notification opens its ringing screen, as its answer action does.
    private void openFrom(Intent intent) {
        // The "from" extra is checked before the missed-call action, so it wins when both are
        // present. The fromNotification check below runs on its own, so one intent can both pick a
        // tab and open the ringing screen.
        if ("callAnnouncer".equals(intent.getStringExtra("from"))) {
            showSettingsTab();
        } else if ("com.sampleapps.CallerId.action.MISSED_CALL".equals(intent.getAction())) {
            new CallbackRouter(this, 0).onAdFinished();
        } else {
            showKeypadTab();
        }
        if (intent.getBooleanExtra("fromNotification", false)) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(4241);
            startActivity(new Intent(this, FakeInComingCallActivity.class).putExtra("isFake", true));
        }
    }

    // The tabs ask for permissions through this activity (ActivityCompat): the shown tab gets the result.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The current tab is whatever fragment is in the container; before any tab has been
        // committed this is null and the result is dropped.
        Fragment tab = getSupportFragmentManager().findFragmentById(R.id.main_lay_container);
        if (tab != null) {
            tab.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    // Back asks before leaving (remote flags key_show_exit, key_is_exit_dialog): in the exit dialog
    // or on the exit screen; without asking it leaves after the back interstitial.
    @Override
    public void onBackPressed() {
        // Created lazily from the application context, so the stored preference object does not
        // hold on to this activity.
        if (AdsManager.appPreference == null) {
            AdsManager.appPreference = new AdsManager.AppPreference(getApplicationContext());
        }
        SharedPreferences prefs = AdsManager.appPreference.sharedPreferences;
        // Both flags default to true. For example, key_show_exit false means the back interstitial
        // no matter what the other flag says; true and true (the default) means the exit dialog;
        // true and false means ExitActivity.
        if (!prefs.getBoolean("key_show_exit", true)) {
            AdsManager.showBackInterstitial(this, new MainAdListener(this));
        } else if (prefs.getBoolean("key_is_exit_dialog", true)) {
            AdsManager.Utils.showExitDialog(this);
            // showExitDialog builds exitDialog, so it has to run before show is called on it.
            AdsManager.Utils.exitDialog.show();
        } else {
            startActivity(new Intent(this, ExitActivity.class));
        }
    }

    /**
     * Gives listeners access to the fragment manager.
     */
    public FragmentManager supportFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * The steps run in this order: show the banner, replace the fragment, clear every icon and
     * label, select this label and icon, hide the three headers and the add-favourite icon, then
     * show the given header. Keypad and settings pass a null header, so no header is shown for
     * them.
     */
    private void showTab(Fragment fragment, TextView label, ImageView icon, View header) {
        findViewById(R.id.container_banner).setVisibility(View.VISIBLE);
        // replace removes whatever fragment the container holds. commit schedules the change
        // instead of running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_lay_container, fragment).commit();
        resetTabIcons();
        resetTabLabels();
        highlightTab(label);
        icon.setSelected(true);
        binding.favouriteHeader.setVisibility(View.GONE);
        binding.searchHeader.setVisibility(View.GONE);
        binding.recentsHeader.setVisibility(View.GONE);
        binding.ivAddFavourite.setVisibility(View.GONE);
        if (header != null) {
            header.setVisibility(View.VISIBLE);
        }
    }

    /** Contacts tab. */
    public void showContactsTab() {
        showTab(new ContactsMainFragment(), binding.tvContacts, binding.ivContacts, binding.searchHeader);
    }

    /** Keypad tab. */
    public void showKeypadTab() {
        showTab(new KeypadMainFragment(), binding.tvKeypad, binding.ivKeypad, null);
    }

    /** Settings tab. */
    public void showSettingsTab() {
        showTab(new SettingsMainFragment(), binding.tvSettings, binding.ivSettings, null);
    }

    /** Called before the recents tab is selected: the recents header replaces the others. */
    public void prepareTabs() {
        resetTabIcons();
        binding.favouriteHeader.setVisibility(View.GONE);
        binding.searchHeader.setVisibility(View.GONE);
        binding.ivAddFavourite.setVisibility(View.GONE);
        binding.recentsHeader.setVisibility(View.VISIBLE);
    }

    /**
     * After this call no label is selected; selectTab then marks one.
     */
    public void refreshTabs() {
        resetTabLabels();
    }

    public void selectTab(TextView tab) {
        highlightTab(tab);
    }

    public void highlightTab(TextView tab) {
        tab.setSelected(true);
    }

    /**
     * Icons and labels are cleared separately, so prepareTabs can clear only the icons and
     * refreshTabs only the labels.
     */
    public void resetTabIcons() {
        binding.ivFavourites.setSelected(false);
        binding.recentsIcon.setSelected(false);
        binding.ivContacts.setSelected(false);
        binding.ivKeypad.setSelected(false);
        binding.ivSettings.setSelected(false);
    }

    public void resetTabLabels() {
        binding.tvFavourites.setSelected(false);
        binding.recentsTab.setSelected(false);
        binding.tvContacts.setSelected(false);
        binding.tvKeypad.setSelected(false);
        binding.tvSettings.setSelected(false);
    }
}
