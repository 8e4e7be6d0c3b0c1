/*
 * Shows the device's blocked-number list, and shows it only once the system state allows.
 * onCreateView binds the views, onViewCreated creates the shared list and button handlers, and
 * onResume picks one of three panels: grant permission, make default, or the list with ads.
 * loadBlockedNumbers fills the list from BlockedNumberContract. The add and remove listeners in
 * this package drive it and also read and write the public fields blockedContacts, adapter and
 * binding. showMakeDefaultDialog starts the default-dialer request, and onActivityResult reloads
 * the list when that request succeeds.
 */
package app.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.BlockedNumberContract;
import android.telecom.TelecomManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import android.graphics.drawable.ColorDrawable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BlockedContactsAdapter;
import androidx.core.content.ContextCompat;
import app.databinding.BlockedListBinding;
import app.databinding.TaskCallbackWrapper;
import app.dialer.listeners.MultiActionClickListener2;
import app.dialer.listeners.PickerDialogClickListener;
import app.dialog.DialogFactory;
import views.ViewFinder;

import com.app.dialer.iosphonedialer.model.BlockedContactList;
import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.app.dialer.iosphonedialer.utils.UtilsIos;
import com.icall.callscreen.icalldialer.R;

import java.util.ArrayList;
import java.util.List;

public class BlockedUsersFragment extends Fragment implements BlockedContactsAdapter.UnblockListener {

    /**
     * Holds the views found in onCreateView; it is null until then, so onViewCreated, onResume and
     * loadBlockedNumbers all need onCreateView to have run first.
     */
    public BlockedListBinding binding;

    /**
     * The same list object goes to each new adapter and is edited in place by
     * RemoveBlockedNumberClickListener, so the adapter's rows and the stored positions stay in
     * step.
     */
    public List<BlockedContactList> blockedContacts;
    /**
     * Replaced on every loadBlockedNumbers call; RemoveBlockedNumberClickListener notifies
     * whichever adapter is current at click time.
     */
    public BlockedContactsAdapter adapter;
    /**
     * Static handle to the most recently set-up fragment, assigned in onViewCreated.
     */
    public static BlockedUsersFragment instance;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View view = inflater.inflate(R.layout.fragment_blocked_users_list, container, false);
        // id always holds the ID being looked up, so the exception below names the first view that
        // is missing.
        int id = R.id.btn_grant_permission;
        ImageView btnGrantPermission = (ImageView) ViewFinder.findChildViewById(view, R.id.btn_grant_permission);
        if (btnGrantPermission != null) {
            id = R.id.btn_make_default;
            ImageView btnMakeDefault = (ImageView) ViewFinder.findChildViewById(view, R.id.btn_make_default);
            if (btnMakeDefault != null) {
                id = R.id.container_native_item;
                View containerNativeItem = ViewFinder.findChildViewById(view, R.id.container_native_item);
                if (containerNativeItem != null) {
                    FrameLayout containerNativeItemLayout = (FrameLayout) containerNativeItem;
                    TaskCallbackWrapper containerNativeItemBinding = new TaskCallbackWrapper(containerNativeItemLayout, containerNativeItemLayout);
                    id = R.id.ll_default_lay;
                    LinearLayout llDefaultLay = (LinearLayout) ViewFinder.findChildViewById(view, R.id.ll_default_lay);
                    if (llDefaultLay != null) {
                        id = R.id.ll_permission_lay;
                        LinearLayout llPermissionLay = (LinearLayout) ViewFinder.findChildViewById(view, R.id.ll_permission_lay);
                        if (llPermissionLay != null) {
                            id = R.id.rl_ads_lay;
                            RelativeLayout rlAdsLay = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.rl_ads_lay);
                            if (rlAdsLay != null) {
                                id = R.id.rv_blocked_contact;
                                RecyclerView rvBlockedContact = (RecyclerView) ViewFinder.findChildViewById(view, R.id.rv_blocked_contact);
                                if (rvBlockedContact != null) {
                                    id = R.id.tv_empty_block_list;
                                    TextView tvEmptyBlockList = (TextView) ViewFinder.findChildViewById(view, R.id.tv_empty_block_list);
                                    if (tvEmptyBlockList != null) {
                                        RelativeLayout root = (RelativeLayout) view;
                                        binding = new BlockedListBinding(root, btnGrantPermission, btnMakeDefault, containerNativeItemBinding, llDefaultLay, llPermissionLay, rlAdsLay, rvBlockedContact, tvEmptyBlockList);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null, and id names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Up to Android 11 (R), only default-dialer status is checked and a passing check falls
        // through to the list. From 12 on, the BLUETOOTH_CONNECT grant is checked first, then
        // default-dialer status. Each failing branch shows its own panel, hides the list and ads,
        // and returns before any query runs.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            // Checking default
            if (!UtilsIos.isDefaultDialer(requireActivity())) {
                binding.llPermissionLay.setVisibility(View.GONE);
                binding.llDefaultLay.setVisibility(View.VISIBLE);
                binding.rvBlockedContact.setVisibility(View.GONE);
                binding.rlAdsLay.setVisibility(View.GONE);
                return;
            }
        } else if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            binding.llPermissionLay.setVisibility(View.VISIBLE);
            binding.llDefaultLay.setVisibility(View.GONE);
            binding.rvBlockedContact.setVisibility(View.GONE);
            binding.rlAdsLay.setVisibility(View.GONE);
            return;
        } else if (!UtilsIos.isDefaultDialer(requireContext())) {
            binding.llPermissionLay.setVisibility(View.GONE);
            binding.llDefaultLay.setVisibility(View.VISIBLE);
            binding.rvBlockedContact.setVisibility(View.GONE);
            binding.rlAdsLay.setVisibility(View.GONE);
            return;
        }

        // Permission granted
        binding.llPermissionLay.setVisibility(View.GONE);
        binding.rvBlockedContact.setVisibility(View.VISIBLE);
        binding.llDefaultLay.setVisibility(View.GONE);
        binding.rlAdsLay.setVisibility(View.VISIBLE);
        // Because this runs on every resume, the list refreshes each time the fragment returns to
        // the foreground, for example after the contact picker started by
        // OpenContactListClickListener closes.
        loadBlockedNumbers(); // Load blocked numbers if permission granted
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes and any result other than RESULT_OK leave the list as it is. The
        // catch turns a failing reload into a short toast instead of a crash.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    loadBlockedNumbers();
                } catch (Exception e) {
                    Toast.makeText(getContext(), "Error: Blocked Users", Toast.LENGTH_SHORT).show();

                }
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // requireActivity() must be an AppCompatActivity, or this cast throws; the ad is placed
        // into container_native_item.
        AdsManager.loadNativeAdIn((androidx.appcompat.app.AppCompatActivity) requireActivity(), view.findViewById(R.id.container_native_item));
        // Created here, so loadBlockedNumbers must not run before onViewCreated; clear() would hit a null
        // list. The adapter shares this same list object.
        blockedContacts = new ArrayList<>();
        BlockedUsersFragment.instance = this;
        binding.rvBlockedContact.setLayoutManager(new LinearLayoutManager(getContext()));
        this.binding.btnMakeDefault.setOnClickListener(new MultiActionClickListener2(this, 4));
        this.binding.btnGrantPermission.setOnClickListener(new PickerDialogClickListener(this, 2));
    }

    public void loadBlockedNumbers() {

        // Clearing, rather than assigning a new list, keeps the object that the adapter and the
        // remove listener already refer to.
        blockedContacts.clear();

        // The cursor indices 0, 1 and 2 below follow this order, so reordering the projection
        // means changing the getString calls too.
        String[] projection = new String[]{
                "_id",
                "original_number",
                "e164_number"
        };

        Uri uri = BlockedNumberContract.BlockedNumbers.CONTENT_URI;

        Cursor cursor = getContext().getContentResolver().query(
                uri,
                projection,
                null,
                null,
                null
        );

        // A null cursor skips the loop and leaves the list empty, so the empty-state text is shown
        // and the ads are hidden.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String _id = cursor.getString(0);
                String originalNumber = cursor.getString(1);
                 String number = cursor.getString(2);

                blockedContacts.add(new BlockedContactList(_id, originalNumber, number));
            }
            cursor.close();
        }

        // Update RecyclerView
        adapter = new BlockedContactsAdapter(getContext(), blockedContacts, this);
        binding.rvBlockedContact.setAdapter(adapter);

        // Handle empty state
        if (blockedContacts.isEmpty()) {
            binding.tvEmptyBlockList.setVisibility(View.VISIBLE);
            binding.rlAdsLay.setVisibility(View.GONE);
        } else {
            binding.tvEmptyBlockList.setVisibility(View.GONE);
            binding.rlAdsLay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks the user to make this app the default dialer. Both request paths use code 100, so onActivityResult
     * reloads the list on success.
     */
    public void showMakeDefaultDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.CustomDialog);

        DialogFactory.prepare(dialog, Window.FEATURE_NO_TITLE, false, R.layout.dialog_make_default).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvSetDefault = dialog.findViewById(R.id.tv_set_default);

        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvSetDefault.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TelecomManager telecomManager = (TelecomManager) getContext().getSystemService(Context.TELECOM_SERVICE);

                String currentDefault = telecomManager.getDefaultDialerPackage();

                // When the current default dialer package equals this app's package, only a toast
                // is shown and no request starts.
                if (currentDefault.equals(getContext().getPackageName())) {
                    Toast.makeText(getContext(), "Your App Is Already Default", Toast.LENGTH_SHORT).show();
                } else {

                    // Android 10 (Q) and later use RoleManager. If ROLE_DIALER is unavailable or
                    // already held, nothing is requested, and the held case only writes a debug
                    // log.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        RoleManager roleManager = getContext().getSystemService(RoleManager.class);

                        boolean isRoleAvailable = roleManager.isRoleAvailable(RoleManager.ROLE_DIALER);

                        if (isRoleAvailable) {

                            boolean isRoleHeld = roleManager.isRoleHeld(RoleManager.ROLE_DIALER);

                            if (isRoleHeld) {
                                Log.d("role", "role");
                            } else {
                                Intent intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER);
                                startActivityForResult(intent, 100);
                            }
                        }
                    } else {
                        String packageName = getContext().getPackageName();
                        if (!packageName.equals(telecomManager.getDefaultDialerPackage())) {
                            // Before Android 10, the telecom change-default screen is asked to
                            // make this package the default dialer.
                            Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                                    .putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, getContext().getPackageName());
                            startActivityForResult(intent, 100);
                        }
                    }
                }
                // Dismissed on every path, including right after a request is started.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
