/*
 * Ringtone entry with a name, a uri and a url, all public and unset by default.
 */
package com.app.dialer.iosphonedialer.model.ringtone;

public class RingtoneItemItem {

    public String name;
    public String uri;
    public String url;
}
