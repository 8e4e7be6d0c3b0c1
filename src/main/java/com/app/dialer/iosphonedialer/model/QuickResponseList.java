/*
 * Quick reply text paired with an index that the constructor leaves at 0.
 */
package com.app.dialer.iosphonedialer.model;

public class QuickResponseList {
    public String text;
    public int index;

    public QuickResponseList(String text) {
        this.text = text;
    }
}
