/*
 * Runs a phone keypad screen that types a number, narrows a contact list as you type, places calls
 * and manages speed dial slots 1 to 9. onCreateView looks up every required child view and builds
 * the binding, and onViewCreated then attaches listeners that depend on it. Each key press
 * rewrites the pad text, and the TextWatcher reacts by filtering contacts and showing or hiding
 * the clear button. loadContacts reads phone rows on an io thread, drops repeated numbers, and
 * fills the shared static Constant.contactsList on the main thread. Long-pressing 1 to 9 records a
 * pref key in speedDialKey and opens a dialog, and onResume saves a number under that key when
 * Constant.songEnabled is set.
 */
package com.app.dialer.iosphonedialer.fragment;

import app.adapter.ContactSearchAdapter;
import databinding.FragmentKeypadMainBinding;
import app.dialer.listeners.ContactOrKeypadClickListener;
import app.listener.NoOpClickListener;
import app.listener.SpeedDialCallClickListener;
import app.listener.SpeedDialEditClickListener;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import android.graphics.drawable.ColorDrawable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import touch.LongPressTouchListener;

import com.app.dialer.iosphonedialer.model.ContactsList;
import com.app.dialer.iosphonedialer.utils.Constant;
import com.app.dialer.iosphonedialer.utils.PhoneBookUtils;
import com.app.dialer.iosphonedialer.utils.SpeedDialSharedPref;
import com.icall.callscreen.icalldialer.R;

import androidx.core.app.ActivityCompat;

import androidx.core.widget.AutoSizeableTextView;

import androidx.core.widget.TextViewCompat;

import views.ViewFinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The fragment itself is the click and long-click listener for every keypad button and the search
 * listener handed to ContactSearchAdapter.
 */
public class KeypadMainFragment extends Fragment implements View.OnClickListener, ContactSearchAdapter.ContactSearchListener, View.OnLongClickListener {


    /**
     * Assigned only at the end of onCreateView, once every lookup has succeeded; every later
     * method dereferences it, so they must run after onCreateView.
     */
    public FragmentKeypadMainBinding binding;
    public static final int FIRST_INDEX = 0;

    /**
     * Holds one of "speed_dial_num_1" to "speed_dial_num_9", set by onLongClick before
     * showSpeedDialDialog; onResume reads it again, so it must still hold the key when that write
     * happens.
     */
    public String speedDialKey;
    /**
     * Last value read from prefs by showSpeedDialDialog; an empty string means no number is stored
     * for the key.
     */
    public String speedDialNumber;
    /**
     * Stays null until loadContacts emits its first contact, and is replaced by a new adapter for
     * each contact emitted; the TextWatcher skips filtering while it is null.
     */
    public ContactSearchAdapter contactsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view itself; the root is cast to
        // RelativeLayout further down, so the layout's root must be a RelativeLayout.
        View rootView = inflater.inflate(R.layout.fragment_keypad_main, container, false);
        // missingId always holds the id of the view being looked up, so the exception below names the
        // first missing one.
        int missingId = R.id.btn0;
        ImageView btn0 = (ImageView) ViewFinder.findChildViewById(rootView, R.id.btn0);
        if (btn0 != null) {
            missingId = R.id.btn1;
            ImageView btn1 = (ImageView) ViewFinder.findChildViewById(rootView, R.id.btn1);
            if (btn1 != null) {
                missingId = R.id.btn2;
                ImageView btn2 = (ImageView) ViewFinder.findChildViewById(rootView, R.id.btn2);
                if (btn2 != null) {
                    missingId = R.id.btn3;
                    ImageView btn3 = (ImageView) ViewFinder.findChildViewById(rootView, R.id.btn3);
                    if (btn3 != null) {
                        missingId = R.id.btn4;
                        ImageView btn4 = (ImageView) ViewFinder.findChildViewById(rootView, R.id.btn4);
                        if (btn4 != null) {
                            missingId = R.id.btn5;
                            ImageView btn5 = (ImageView) ViewFinder.findChildViewById(rootView, R.id.btn5);
                            if (btn5 != null) {
                                missingId = R.id.btn6;
                                ImageView btn6 = (ImageView) ViewFinder.findChildViewById(rootView, R.id.btn6);
                                if (btn6 != null) {
                                    missingId = R.id.btn7;
                                    ImageView btn7 = (ImageView) ViewFinder.findChildViewById(rootView, R.id.btn7);
                                    if (btn7 != null) {
                                        missingId = R.id.btn8;
                                        ImageView btn8 = (ImageView) ViewFinder.findChildViewById(rootView, R.id.btn8);
                                        if (btn8 != null) {
                                            missingId = R.id.btn9;
                                            ImageView btn9 = (ImageView) ViewFinder.findChildViewById(rootView, R.id.btn9);
                                            if (btn9 != null) {
                                                missingId = R.id.btnCall;
                                                // Example: if all ten digit buttons resolve but this
                                                // lookup returns null, every nested if is skipped
                                                // and the throw runs with missingId still
                                                // R.id.btnCall.
                                                ImageView btnCall = (ImageView) ViewFinder.findChildViewById(rootView, R.id.btnCall);
                                                if (btnCall != null) {
                                                    missingId = R.id.btnHash;
                                                    ImageView btnHash = (ImageView) ViewFinder.findChildViewById(rootView, R.id.btnHash);
                                                    if (btnHash != null) {
                                                        missingId = R.id.btnStar;
                                                        ImageView btnStar = (ImageView) ViewFinder.findChildViewById(rootView, R.id.btnStar);
                                                        if (btnStar != null) {
                                                            missingId = R.id.btnclear;
                                                            ImageView btnClear = (ImageView) ViewFinder.findChildViewById(rootView, R.id.btnclear);
                                                            if (btnClear != null) {
                                                                missingId = R.id.edPad;
                                                                EditText edPad = (EditText) ViewFinder.findChildViewById(rootView, R.id.edPad);
                                                                if (edPad != null) {
                                                                    missingId = R.id.iv_divide;
                                                                    ImageView ivDivide = (ImageView) ViewFinder.findChildViewById(rootView, R.id.iv_divide);
                                                                    if (ivDivide != null) {
                                                                        missingId = R.id.layDialpad;
                                                                        RelativeLayout layDialpad = (RelativeLayout) ViewFinder.findChildViewById(rootView, R.id.layDialpad);
                                                                        if (layDialpad != null) {
                                                                            missingId = R.id.layNumberDial;
                                                                            LinearLayout layNumberDial = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.layNumberDial);
                                                                            if (layNumberDial != null) {
                                                                                missingId = R.id.ll_dialer_lay;
                                                                                LinearLayout dialerLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.ll_dialer_lay);
                                                                                if (dialerLayout != null) {
                                                                                    missingId = R.id.rv_contact_list;
                                                                                    RecyclerView contactList = (RecyclerView) ViewFinder.findChildViewById(rootView, R.id.rv_contact_list);
                                                                                    if (contactList != null) {
                                                                                        missingId = R.id.tv_first_name;
                                                                                        TextView firstName = (TextView) ViewFinder.findChildViewById(rootView, R.id.tv_first_name);
                                                                                        if (firstName != null) {
                                                                                            missingId = R.id.tv_more_name;
                                                                                            TextView moreName = (TextView) ViewFinder.findChildViewById(rootView, R.id.tv_more_name);
                                                                                            if (moreName != null) {
                                                                                                RelativeLayout rootLayout = (RelativeLayout) rootView;
                                                                                                // Arguments go in the binding constructor's
                                                                                                // parameter order: the root first, then the views in
                                                                                                // the order they were looked up.
                                                                                                binding = new FragmentKeypadMainBinding(rootLayout, btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9, btnCall, btnHash, btnStar, btnClear, edPad, ivDivide, layDialpad, layNumberDial, dialerLayout, contactList, firstName, moreName);
                                                                                                return rootLayout;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName yields the full
        // "package:type/entry" form of the id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stores the contact picked for the pending speed dial key
        if (Constant.songEnabled) {
            // Constructed before the static SpeedDialSharedPref.context is read on the next lines.
            new SpeedDialSharedPref(requireContext());
            String number = Constant.contactsList.get(Constant.selectedLanguageIndex).number;
            // File "speed_dial_prefs", private to the app. The key is the speed_dial_num_1..9
            // value that onLongClick stored in speedDialKey.
            SharedPreferences.Editor editor = SpeedDialSharedPref.context.getSharedPreferences("speed_dial_prefs", Context.MODE_PRIVATE).edit();
            editor.putString(speedDialKey, number);
            // apply updates the in-memory prefs at once and writes to disk in the background.
            editor.apply();
            Constant.songEnabled = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Taps on all twelve symbol keys, the call button and the clear button go to onClick.
        binding.btn1.setOnClickListener(this);
        binding.btn2.setOnClickListener(this);
        binding.btn3.setOnClickListener(this);
        binding.btn4.setOnClickListener(this);
        binding.btn5.setOnClickListener(this);
        binding.btn6.setOnClickListener(this);
        binding.btn7.setOnClickListener(this);
        binding.btn8.setOnClickListener(this);
        binding.btn9.setOnClickListener(this);
        binding.btn0.setOnClickListener(this);
        binding.btnStar.setOnClickListener(this);
        binding.btnHash.setOnClickListener(this);
        binding.btnCall.setOnClickListener(this);
        binding.btnclear.setOnClickListener(this);
        // Long presses go to onLongClick for the twelve symbol keys only; call and clear get no
        // long-click listener here.
        binding.btn0.setOnLongClickListener(this);
        binding.btn1.setOnLongClickListener(this);
        binding.btn2.setOnLongClickListener(this);
        binding.btn3.setOnLongClickListener(this);
        binding.btn4.setOnLongClickListener(this);
        binding.btn5.setOnLongClickListener(this);
        binding.btn6.setOnLongClickListener(this);
        binding.btn7.setOnLongClickListener(this);
        binding.btn8.setOnLongClickListener(this);
        binding.btn9.setOnLongClickListener(this);
        binding.btnStar.setOnLongClickListener(this);
        binding.btnHash.setOnLongClickListener(this);

        // btnclear has both a click listener and this touch listener; the callback calls
        // deleteCharacterClick each time it fires and ignores the trigger flag, and 200 and 100
        // are passed through unchanged.
        binding.btnclear.setOnTouchListener(new LongPressTouchListener(200, 100, new LongPressTouchListener.Callback() {
            @Override
            public void onTrigger(final boolean trigger) {
                KeypadMainFragment.this.deleteCharacterClick();
            }
        }));
        binding.edPad.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (contactsAdapter != null) {
                    // A new ContactFilter is built around the current adapter for each change.
                    new app.adapter.ContactFilter(contactsAdapter).filter(s);
                }

                // INVISIBLE hides the clear button but keeps its layout space, so the pad does not
                // shift when text appears or disappears.
                if (binding.edPad.getText().toString().isEmpty()) {
                    binding.btnclear.setVisibility(View.INVISIBLE);
                } else {
                    binding.btnclear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // The pad text shrinks from 34sp down to 12sp in 2sp steps, giving twelve sizes (12, 14, ...,
        // 34). Below API 27 this only applies if the view implements AutoSizeableTextView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this.binding.edPad, 12, 34, 2, TypedValue.COMPLEX_UNIT_SP);
        } else if (binding.edPad instanceof AutoSizeableTextView) {
            ((AutoSizeableTextView) this.binding.edPad).setAutoSizeTextTypeUniformWithConfiguration(12, 34, 2, TypedValue.COMPLEX_UNIT_SP);
        }

        // Drops the font's extra vertical padding around the auto-sized pad text.
        binding.edPad.setIncludeFontPadding(false);
        // Taps on the first-name label go to ContactOrKeypadClickListener with this fragment and
        // 1; the more-name label gets NoOpClickListener.INSTANCE.
        binding.tvFirstName.setOnClickListener(new ContactOrKeypadClickListener(this, 1));
        binding.tvMoreName.setOnClickListener(NoOpClickListener.INSTANCE);

        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both read
        // and write are granted; otherwise the list stays empty here, and loadContacts is also
        // reached from onRequestPermissionsResult for request code 102.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) + ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_CONTACTS) == 0) {
            loadContacts();
        }
    }

    @Override
    public void onClick(View view) {
        // Digits, * and # append one character by setting the whole string again, for example pad
        // "12" plus btn3 gives "123"; each setText fires the TextWatcher.
        switch (view.getId()) {
            case R.id.btn0 :
                binding.edPad.setText(binding.edPad.getText().toString() + "0");
                break;
            case R.id.btn1 :
                binding.edPad.setText(binding.edPad.getText().toString() + "1");
                break;
            case R.id.btn2 :
                binding.edPad.setText(binding.edPad.getText().toString() + "2");
                break;
            case R.id.btn3 :
                binding.edPad.setText(binding.edPad.getText().toString() + "3");
                break;
            case R.id.btn4 :
                binding.edPad.setText(binding.edPad.getText().toString() + "4");
                break;
            case R.id.btn5 :
                binding.edPad.setText(binding.edPad.getText().toString() + "5");
                break;
            case R.id.btn6 :
                binding.edPad.setText(binding.edPad.getText().toString() + "6");
                break;
            case R.id.btn7 :
                binding.edPad.setText(binding.edPad.getText().toString() + "7");
                break;
            case R.id.btn8 :
                binding.edPad.setText(binding.edPad.getText().toString() + "8");
                break;
            case R.id.btn9 :
                binding.edPad.setText(binding.edPad.getText().toString() + "9");
                break;
            case R.id.btnCall :
                // Without CALL_PHONE the tap only requests it with code 103 and does not dial, so
                // the user has to tap again after granting.
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.CALL_PHONE}, 103);
                    break;
                } else {
                    String number = binding.edPad.getText().toString();
                    // When this app is the default dialer, the number goes to
                    // PhoneBookUtils.callNumber, but only if it is non-empty; an empty pad falls
                    // through to the break below and nothing happens.
                    if (((TelecomManager) requireContext().getSystemService(Context.TELECOM_SERVICE)).getDefaultDialerPackage().equals(requireContext().getPackageName())) {
                        if (!number.equals("")) {
                            PhoneBookUtils.callNumber(getActivity(), number);
                            break;
                        }
                    } else {
                        // Not the default dialer: an ACTION_CALL intent with a "tel:" URI built
                        // from the raw pad text is started, and any exception from startActivity
                        // becomes a toast.
                        try {
                            Intent intent = new Intent("android.intent.action.CALL");
                            intent.setData(Uri.parse("tel:" + number));
                            startActivity(intent);
                            break;
                        } catch (Exception e) {
                            Toast.makeText(getContext(), "Error: Call", Toast.LENGTH_LONG).show();
                            break;
                        }
                    }
                }
                break;
            case R.id.btnHash :
                binding.edPad.setText(binding.edPad.getText().toString() + "#");
                break;
            case R.id.btnStar :
                binding.edPad.setText(binding.edPad.getText().toString() + "*");
                break;
            case R.id.btnclear :
                // Same trim as deleteCharacterClick but without touching visibility, which the
                // TextWatcher handles; "123" becomes "12", and "" stays "".
                String text = binding.edPad.getText().toString();
                String trimmed = text.length() > 0 ? text.substring(0, text.length() - 1) : text;
                binding.edPad.setText(trimmed);
                break;
        }
    }


    public void loadContacts() {
        // Works on the shared static list that onResume and the adapter also use; clearing it
        // first makes a reload replace the entries instead of appending to them.
        List<ContactsList> contactsListItems = Constant.contactsList;
        if (contactsListItems != null) {
            contactsListItems.clear();
        }
        // Raw Phone data columns: for rows of Phone.CONTENT_URI, "data1" holds the phone number
        // and "photo_thumb_uri" the thumbnail URI.
        final String[] projection = {"contact_id", "display_name", "data1", "photo_thumb_uri"};

        // The "" seed only triggers flatMap; subscribeOn runs the query on an io thread, and
        // observeOn delivers each contact to onNext on the main thread.
        Observable.just("").flatMap(new Function() {
            @Override
            public Object apply(Object seed) {
                ArrayList contacts = new ArrayList();
                // Phone.CONTENT_URI returns one row per phone number, ordered by display name
                // ascending, so a contact with two different numbers gives two entries.
                Cursor cursor = requireContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC");
                if (cursor != null) {
                    // The duplicate check uses the number with spaces removed: "555 1234" after
                    // "5551234" is skipped, but "555-1234" is kept because only spaces are
                    // stripped; contains scans the whole list for each row.
                    ArrayList seenNumbers = new ArrayList();
                    try {
                        // Column indexes are looked up once, before the row loop.
                        int nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                        int numberIndex = cursor.getColumnIndex("data1");
                        int photoIndex = cursor.getColumnIndex("photo_thumb_uri");
                        int contactIdIndex = cursor.getColumnIndex("contact_id");
                        while (cursor.moveToNext()) {
                            String name = cursor.getString(nameIndex);
                            String rawNumber = cursor.getString(numberIndex);
                            String photoUri = cursor.getString(photoIndex);
                            String contactId = cursor.getString(contactIdIndex);
                            String number = rawNumber.replace(" ", "");
                            if (!seenNumbers.contains(number)) {
                                contacts.add(new ContactsList(contactId, name, number, photoUri));
                                seenNumbers.add(number);
                            }
                        }
                    } finally {
                        // The finally block closes the cursor even if reading a row throws.
                        cursor.close();
                    }
                }
                // Emits the contacts one at a time, so onNext runs once per kept row.
                return Observable.fromIterable(contacts);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onNext(Object item) {
                ContactsList contact = (ContactsList) item;
                // Every contact is appended and the whole shared list is sorted again with
                // SORT_COMPARATOR, so the final order follows that comparator rather than the
                // query's name order.
                Constant.contactsList.add(contact);
                Collections.sort(Constant.contactsList, ContactsList.SORT_COMPARATOR);
                // A new layout manager and a new adapter are set for every emitted contact; the
                // adapter also receives the two name labels and the pad.
                binding.rvContactList.setLayoutManager(new LinearLayoutManager(getContext()));
                if (!Constant.contactsList.isEmpty()) {
                    contactsAdapter = new ContactSearchAdapter(getContext(), Constant.contactsList, KeypadMainFragment.this, binding.tvMoreName, binding.tvFirstName, binding.edPad);
                    binding.rvContactList.setAdapter(contactsAdapter);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only logged; nothing is retried, and contacts added before the error
                // stay in the list.
                Log.e("str", "RX_EXCEPTION:= " + e.getMessage());
            }

            @Override
            public void onComplete() {
                Log.e("d", "");
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                Log.e("d", "");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 101, only RESULT_OK and RESULT_CANCELED show a toast.
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(getContext(), "Added Contact", Toast.LENGTH_SHORT).show();
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(getContext(), "Cancelled Added Contact", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 102 is handled; grantResults is not read before the reload.
        if (requestCode == 102) {
            loadContacts();
        }
    }

    @Override
    public void onItemClick(int position) {
    }


    // Removes the last typed character and hides the clear button once nothing is left
    private void deleteCharacterClick() {
        // Example: pad "9" becomes "", the button is set GONE and then INVISIBLE by the watcher;
        // pad "98" becomes "9" and visibility is left alone.
        String text = this.binding.edPad.getText().toString();
        if (text != null && text.length() > 0) {
            text = text.substring(0, text.length() - 1);
        }
        // The setText below then runs the TextWatcher, which sets the button INVISIBLE when the
        // text is empty.
        if (text.equals("") && this.binding.btnclear.getVisibility() == View.VISIBLE) {
            this.binding.btnclear.setVisibility(View.GONE);
        }
        this.binding.edPad.setText(text);
    }


    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.btn0 :
                Toast.makeText(getContext(), "0 can not be set on speed dial", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn1 :
                speedDialKey = "speed_dial_num_1";
                showSpeedDialDialog();
                break;
            case R.id.btn2 :
                speedDialKey = "speed_dial_num_2";
                showSpeedDialDialog();
                break;
            case R.id.btn3 :
                speedDialKey = "speed_dial_num_3";
                showSpeedDialDialog();
                break;
            case R.id.btn4 :
                speedDialKey = "speed_dial_num_4";
                showSpeedDialDialog();
                break;
            case R.id.btn5 :
                speedDialKey = "speed_dial_num_5";
                showSpeedDialDialog();
                break;
            case R.id.btn6 :
                speedDialKey = "speed_dial_num_6";
                showSpeedDialDialog();
                break;
            case R.id.btn7 :
                speedDialKey = "speed_dial_num_7";
                showSpeedDialDialog();
                break;
            case R.id.btn8 :
                speedDialKey = "speed_dial_num_8";
                showSpeedDialDialog();
                break;
            case R.id.btn9 :
                speedDialKey = "speed_dial_num_9";
                showSpeedDialDialog();
                break;
            case R.id.btnHash :
                Toast.makeText(getContext(), "# can not be set on speed dial", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btnStar :
                Toast.makeText(getContext(), "* can not be set on speed dial", Toast.LENGTH_SHORT).show();
                break;
        }
        return true;
    }

    /**
     * This reads the number stored for speedDialKey. An empty string means the slot is unassigned:
     * a toast says so and the dialog keeps its layout's labels, whose "Edit" picks a contact for it.
     */
    public final void showSpeedDialDialog() {

        // speedDialKey must already be set, as onLongClick does, before this read.
        new SpeedDialSharedPref(requireContext());
        speedDialNumber = SpeedDialSharedPref.getSpeedDial(speedDialKey);
        if (speedDialNumber.equals("")) {
            Toast.makeText(getContext(), "No Speed Dialer Assigned", Toast.LENGTH_SHORT).show();
        }

        // prepare receives the no-title feature, true and the speed dial layout; the window
        // background is then replaced with a transparent one.
        Dialog dialog = new Dialog(getContext(), R.style.CustomDialog);
        app.dialog.DialogFactory.prepare(dialog, Window.FEATURE_NO_TITLE, true, R.layout.dialog_speed_dial).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // These views are looked up after prepare, which received the layout.
        TextView tvNumber = dialog.findViewById(R.id.tv_number);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvSet = dialog.findViewById(R.id.tv_set);
        new SpeedDialSharedPref(requireContext());
        // Read again with the same key, so the result matches the first read unless the prefs
        // changed in between.
        speedDialNumber = SpeedDialSharedPref.getSpeedDial(speedDialKey);
        // Example: a stored "5551234" turns the buttons into "Edit" and "Call" and the text into
        // "Speed dial for 5551234".
        if (!speedDialNumber.equals("")) {
            tvCancel.setText("Edit");
            tvSet.setText("Call");
            tvNumber.setText("Speed dial for " + speedDialNumber);
        }
        // Both listeners receive this fragment, tvCancel and the dialog; what a tap does is
        // decided inside those classes.
        tvCancel.setOnClickListener(new SpeedDialEditClickListener(
                this, tvCancel, dialog));

        tvSet.setOnClickListener(new SpeedDialCallClickListener(
                this, tvCancel, dialog));

        // Shown only after the labels and both listeners are in place.
        dialog.show();

    }


}
