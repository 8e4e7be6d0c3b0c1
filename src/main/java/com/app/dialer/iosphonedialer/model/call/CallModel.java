/*
 * Holds a telecom Call and a number string. The number is never set by either constructor, and the
 * no-argument form leaves call null too.
 */
package com.app.dialer.iosphonedialer.model.call;

import android.telecom.Call;

import java.util.ArrayList;

public class CallModel {

    public Call call;
    public String number;

    public CallModel() {
        new ArrayList<>();
    }

    public CallModel(Call call){
        new ArrayList<>();
        this.call = call;
    }
}
