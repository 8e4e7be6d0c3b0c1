package com.app.dialer.iosphonedialer.model;

import java.io.Serializable;
import java.util.Objects;

public class ContactBean implements Serializable {

    public String name;
    public String photoUri;
    public String number;
    public String key;
    public String contactId;
    public String displayName;

    /**
     * Two beans are equal when their keys match; name, number and photoUri are ignored. A bean
     * without a key equals only itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ContactBean)) return false;
        ContactBean other = (ContactBean)obj;
        return other == this || key != null && key.equals(other.key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }
    
}
