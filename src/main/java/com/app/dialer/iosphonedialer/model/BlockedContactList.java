package com.app.dialer.iosphonedialer.model;

/**
 * Holds only a display name for a blocked entry.
 */
public class BlockedContactList {

    public String name = "";

    /**
     * Only name is stored; the key and number arguments are dropped.
     */
    public BlockedContactList(String key, String name, String number) {
        this.name = name;
    }
}
