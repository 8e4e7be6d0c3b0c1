/*
 * Contact row model built through one of four constructors, each filling only its own fields and
 * leaving the rest null or 0. SORT_COMPARATOR orders rows by sortName for list display.
 */
package com.app.dialer.iosphonedialer.model;

import java.util.Comparator;

public class ContactsList {

    public String name;
    public String photoUri;
    public String number;
    public String label;
    public String sortName;
    public int position;
    public String contactId;

    public ContactsList(String name, String sortName, String number, String photoUri, String label){
        this.name = name;
        this.sortName = sortName;
        this.number = number;
        this.photoUri = photoUri;
        this.label = label;
    }

    /**
     * label stays null with this form.
     */
    public ContactsList(String name, String sortName, String number, String photoUri){
        this.name = name;
        this.sortName = sortName;
        this.number = number;
        this.photoUri = photoUri;
    }

    /**
     * Only contactId is set; name, sortName and the rest stay null.
     */
    public ContactsList(String contactId){
        this.contactId = contactId;
    }

    public ContactsList() {

    }


    public static Comparator<ContactsList> SORT_COMPARATOR = new Comparator<ContactsList>(){
        public int compare(ContactsList n1, ContactsList n2) {
            // Plain String order, which is case-sensitive: "Zoe" sorts before "adam" because
            // uppercase code points are lower. A null sortName on n1 throws NullPointerException.
            return n1.sortName.compareTo(n2.sortName);
        }
    };

}
