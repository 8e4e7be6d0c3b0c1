// Stand-in for com.addisonelliott.segmentedbutton.SegmentedButtonGroup (SegmentedButton): a row of SegmentedButtons with one selected; tells its listener the position chosen.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class SegmentedButtonGroup extends LinearLayout {
    private static final String NS_APP = "http://schemas.android.com/apk/res-auto";

    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    final ArrayList<SegmentedButton> buttons = new ArrayList<>();
    private OnPositionChangedListener onPositionChangedListener;
    private int position;
    private int selectionAnimationDuration = 500;

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        if (attrs != null) {
            position = attrs.getAttributeIntValue(NS_APP, "position", 0);
            selectionAnimationDuration = attrs.getAttributeIntValue(NS_APP, "selectionAnimationDuration", 500);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof SegmentedButton) {
            final SegmentedButton button = (SegmentedButton) child;
            buttons.clear();
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof SegmentedButton) {
                    buttons.add((SegmentedButton) getChildAt(i));
                }
            }
            button.setOnClickListener(v -> {
                if (isEnabled()) {
                    setPosition(buttons.indexOf(button), true);
                }
            });
            updateSelection();
        }
    }

    @Override
    public void removeView(View view) {
        super.removeView(view);
        buttons.remove(view);
        updateSelection();
    }

    /** Selects the button at position and tells the listener when the position changed. */
    public void setPosition(int position, boolean animate) {
        // The animate flag and selectionAnimationDuration are ignored here, so the selection
        // changes at once; the library's group slides its selection across over that duration when
        // animate is true.
        if (position < 0 || position >= buttons.size() || position == this.position) {
            return;
        }
        this.position = position;
        updateSelection();
        if (onPositionChangedListener != null) {
            onPositionChangedListener.onPositionChanged(position);
        }
    }

    private void updateSelection() {
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setSelected(i == position);
        }
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        this.onPositionChangedListener = listener;
    }

    public void setSelectionAnimationDuration(int selectionAnimationDuration) {
        this.selectionAnimationDuration = selectionAnimationDuration;
    }
}
