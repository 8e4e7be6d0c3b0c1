/*
 * Serializable call log row for one caller, holding name, number, SIM slot, tint and a list of
 * call details. The constructor accepts twelve arguments but stores only a few of them, so dropped
 * arguments must not be expected on the bean later.
 */
package com.app.dialer.iosphonedialer.model.call;

import java.io.Serializable;
import java.util.ArrayList;

public class ContactHistoryBean implements Serializable {
    public String name;
    public String number;
    public ArrayList<HistoryDetailBean> history = null;
    public String simSlotIndex;
    public String displayName;
    public int simIconTint;
    public ArrayList<HistoryDetailBean> historyList;
    public String simName;

    /**
     * Only name, number, history, simSlotIndex, displayName and simIconTint are kept. The contactId,
     * shownName, photoUri, label, date and lookupKey arguments are dropped.
     */
    public ContactHistoryBean(String contactId, String name, String shownName, String photoUri, String number, ArrayList<HistoryDetailBean> history, String label, String date, String simName, String simSlotIndex, int simIconTint, String lookupKey) {
        this.name = name;
        this.number = number;
        this.history = history;
        this.simSlotIndex = simSlotIndex;
        // displayName is filled from simName, so it equals simName rather than any contact name
        // argument.
        this.displayName = simName;
        this.simIconTint = simIconTint;
        // historyList and history point to the same list object, so a change made through one
        // shows through the other.
        this.historyList = history;
        this.simName = simName;
    }

}
