package com.app.dialer.iosphonedialer.utils;

import android.util.Log;

import com.app.dialer.iosphonedialer.model.ContactsList;

import java.util.Collections;

class UtilsIos$2 implements xb.d_2 {
    public UtilsIos$2() {
    }

    @Override
    public void d(Object contactsList) {

        // Each emitted item is appended and then the whole shared list is re-sorted. This keeps
        // the list ordered after every emission.
        Constant.contactsList.add((ContactsList) contactsList);
        Collections.sort(Constant.contactsList, ContactsList.SORT_COMPARATOR);
    }

    @Override
    public void e(zb.b_2 subscription) {
        Log.e("d", "");
    }

    @Override
    public void a() {
        Log.e("d", "");
    }

    @Override
    public void c(Throwable e) {
        // Errors are only logged, and items already added stay in the list.
        Log.e("str", "RX_EXCEPTION:= " + e.getMessage());
    }
}
