package com.app.dialer.iosphonedialer.model;

import java.io.Serializable;

public class ContactBean implements Serializable {

    public String name;
    public String photoUri;
    public String number;
    public String key;
    public String contactId;
    public String displayName;

    /**
     * Two beans are equal when their keys match; name, number and photoUri are ignored.
     */
    @Override
    public boolean equals(Object obj) {

        ContactBean other = (ContactBean)obj;
        return other.key.equals(key);
    }
    
}
