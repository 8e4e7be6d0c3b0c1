package com.app.dialer.iosphonedialer.utils;

import android.util.Log;

import com.app.dialer.iosphonedialer.model.ContactsList;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Collections;

class UtilsIos$2 implements Observer<Object> {
    public UtilsIos$2() {
    }

    @Override
    public void onNext(Object contactsList) {

        // Each emitted item is appended and then the whole shared list is re-sorted. This keeps
        // the list ordered after every emission.
        Constant.contactsList.add((ContactsList) contactsList);
        Collections.sort(Constant.contactsList, ContactsList.SORT_COMPARATOR);
    }

    @Override
    public void onSubscribe(Disposable subscription) {
        Log.e("d", "");
    }

    @Override
    public void onComplete() {
        Log.e("d", "");
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged, and items already added stay in the list.
        Log.e("str", "RX_EXCEPTION:= " + e.getMessage());
    }
}
