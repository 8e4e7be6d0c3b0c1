/*
 * Lays out a list vertically from top to bottom and turns off its vertical scrolling by always
 * reporting that it cannot scroll vertically.
 */
package app.fragment;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CallButtonLayoutManager extends LinearLayoutManager {
    public CallButtonLayoutManager(CallButtonFragment callButtonFragment, Context context) {
        super(context, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
