/*
 * Plain EditText subclass that adds no behaviour beyond the two standard constructors; it acts
 * exactly like an EditText.
 */
package com.app.dialer.iosphonedialer.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The contacts search box.
 */
public class KeyboardEditText extends EditText {

    public KeyboardEditText(Context context) {
        super(context);
    }

    public KeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
