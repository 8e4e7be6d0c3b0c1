/*
 * Public mutable fields for one call-screen button entry; the class has no logic and no
 * constructor besides the default.
 */
package com.app.dialer.iosphonedialer.model;

public class CallBtnList {
    public String title;
    public String tag;
    public String action;
    public String iconName;
    public String id;
    public String answer;
    public String decline;
    public String zip;
}
