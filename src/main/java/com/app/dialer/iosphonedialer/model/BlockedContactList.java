package com.app.dialer.iosphonedialer.model;

/**
 * Holds only the original number of a blocked entry.
 */
public class BlockedContactList {

    public String originalNumber = "";

    /**
     * Only originalNumber is stored; the id and e164Number arguments are dropped.
     */
    public BlockedContactList(String id, String originalNumber, String e164Number) {
        this.originalNumber = originalNumber;
    }
}
