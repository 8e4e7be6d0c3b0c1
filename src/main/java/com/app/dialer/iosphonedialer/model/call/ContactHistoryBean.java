package com.app.dialer.iosphonedialer.model.call;

import java.io.Serializable;
import java.util.ArrayList;

public class ContactHistoryBean implements Serializable {
    public String name;
    public String number;
    public ArrayList<HistoryDetailBean> history = null;
    public String cachedPhotoUri;
    public String displayName;
    public int callCount;
    public ArrayList<HistoryDetailBean> historyList;
    public String simName;

    /**
     * Only name, number, history, cachedPhotoUri, displayName and callCount are kept. The id,
     * lookupKey, type, note, photoUri and duration arguments are dropped.
     */
    public ContactHistoryBean(String id, String name, String lookupKey, String type, String number, ArrayList<HistoryDetailBean> history, String note, String photoUri, String displayName, String cachedPhotoUri, int callCount, String duration) {
        this.name = name;
        this.number = number;
        this.history = history;
        this.cachedPhotoUri = cachedPhotoUri;
        this.displayName = displayName;
        this.callCount = callCount;
        this.historyList = history;
        this.simName = displayName;
    }

}
