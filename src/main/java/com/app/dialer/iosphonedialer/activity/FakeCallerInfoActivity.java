/*
 * Edits the fake caller's name, number and photo. onCreate fills the two fields from the
 * SharedPref keys fake_caller_name and fake_caller_number. onResume overwrites them from a contact
 * picked in the list screen, which is passed through the static Constant.isFakeCallSelected and
 * Constant.fakeCallPosition. onActivityResult with request 200 decodes the chosen gallery image
 * into photo and shows it. Saving, picking and leaving are handled by the listeners attached in
 * onCreate, which read binding and photo.
 */
package com.app.dialer.iosphonedialer.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.dialer.iosphonedialer.utils.AdsManager;
import com.app.dialer.iosphonedialer.utils.AllContactAsyncObserver;
import com.app.dialer.iosphonedialer.utils.Constant;
import com.app.dialer.iosphonedialer.utils.SharedPref;
import com.icall.callscreen.icalldialer.R;

import app.dialer.listeners.AdActionListener;
import app.dialer.listeners.ModeToggleClickListener;
import app.dialer.listeners.MultiActionClickListener2;
import app.dialer.listeners.PickerDialogClickListener;
import app.dialer.listeners.SpeechControlClickListener;

/**
 * Fake caller's name, number and photo: typed, picked from contacts or from the gallery; save
 * stores them and opens the success screen after an ad.
 */
public class FakeCallerInfoActivity extends AppCompatActivity {
    public static int initState = 0;
    public Binding binding;
    /**
     * Stays null until an image is picked in this instance; nothing here loads an earlier saved
     * photo.
     */
    public Bitmap photo;

    public static final class Binding {
        public EditText nameInput, numberInput;
        public ImageView photoView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake_caller_info);
        binding = new Binding();
        binding.nameInput = findViewById(R.id.et_name);
        binding.numberInput = findViewById(R.id.et_number);
        binding.photoView = findViewById(R.id.iv_photo);
        binding.nameInput.setText(new SharedPref(this).getString("fake_caller_name"));
        binding.numberInput.setText(new SharedPref(this).getString("fake_caller_number"));
        binding.photoView.setOnClickListener(new PickerDialogClickListener(this, 0));
        findViewById(R.id.iv_contact).setOnClickListener(new ModeToggleClickListener(this, 0));
        findViewById(R.id.tv_save).setOnClickListener(new MultiActionClickListener2(this, 0));
        findViewById(R.id.iv_back).setOnClickListener(new SpeechControlClickListener(this, 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A contact picked in ContactList1Activity comes back as its list position.
        if (Constant.isFakeCallSelected) {
            Constant.isFakeCallSelected = false;
            new AllContactAsyncObserver(this).loadContacts((contacts, starred) -> {
                // The position indexes a freshly loaded list, so it only means the same contact if
                // this load returns contacts in the order the picker showed them; a position past
                // the end, such as 5 in a list of 5, leaves the fields unchanged.
                if (Constant.fakeCallPosition < contacts.size()) {
                    binding.nameInput.setText(contacts.get(Constant.fakeCallPosition).name);
                    binding.numberInput.setText(contacts.get(Constant.fakeCallPosition).number);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or an empty result leaves the current photo as it was.
        if (requestCode == 200 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // photo is assigned only if decoding succeeds; if getBitmap throws, the trace is
                // printed and both the field and the image view keep their earlier values.
                photo = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                binding.photoView.setImageBitmap(photo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through an interstitial; AdActionListener decides what follows.
        AdsManager.showInterstitial(this, new AdActionListener(this, 0));
    }
}
