package com.app.dialer.iosphonedialer.model.call;

public class ContactDetailModel {
    public String name;
    public String number;
    public boolean selected = false;

    public ContactDetailModel(String name, String number, boolean selected){
        this.name = name;
        this.number = number;
        this.selected = selected;
    }

    /**
     * This form leaves selected at its default of false.
     */
    public ContactDetailModel(String name, String number){
        this.name = name;
        this.number = number;
    }
}
