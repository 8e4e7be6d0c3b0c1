/*
 * Immutable-by-class wrapper pairing a telecom Call with an int state chosen by the caller.
 */
package com.app.dialer.iosphonedialer.model.call;

import android.telecom.Call;

public final class CallObject {

    public Call call;
    public int state;
    public CallObject(Call call, int state){
        this.call = call;
        this.state = state;
    }
}
