/*
 * One contact detail value with its type text and a blocked flag, which defaults to false.
 */
package com.app.dialer.iosphonedialer.model.call;

public class ContactDetailModel {
    public String value;
    public String type;
    public boolean blocked = false;

    public ContactDetailModel(String value, String type, boolean blocked){
        this.value = value;
        this.type = type;
        this.blocked = blocked;
    }

    /**
     * This form leaves blocked at its default of false.
     */
    public ContactDetailModel(String value, String type){
        this.value = value;
        this.type = type;
    }
}
