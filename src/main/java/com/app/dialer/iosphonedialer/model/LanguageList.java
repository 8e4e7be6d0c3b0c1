/*
 * Language choice holding a code and a display name, where name copies the display name.
 */
package com.app.dialer.iosphonedialer.model;

public class LanguageList {

    public String displayName;
    public String code;
    public String name;

    public LanguageList(String code, String displayName) {
        this.code = code;
        this.displayName = displayName;
        this.name = displayName;
    }
}
