/*
 * Draws a column of section labels spread evenly over the view's height and turns touches into a
 * section index. Each touch event is first reported raw to the OnTouchSectionListener, then mapped
 * from its y position to the label row under it. For actions other than up and cancel, the index
 * and label go to both listeners; up and cancel give only the raw report. setSections replaces the
 * labels and redraws.
 */
package com.app.dialer.iosphonedialer.library.scroller;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.sidebar.SectionInfo;
import app.sidebar.SidebarSection;
import app.sidebar.SidebarTouchEvent;

/**
 * Vertical index of section letters beside the contact list; touching or dragging over it
 * reports the section under the finger to the listener.
 */
public class EasyRecyclerViewSidebar extends View {
    /**
     * Never null, because setSections turns null into an empty array; labels are drawn with
     * String.valueOf, so any object works.
     */
    private Object[] sections = new Object[0];
    private OnSectionTouchListener sectionTouchListener;
    private OnTouchSectionListener touchSectionListener;
    /**
     * Blue, centred text at 11sp, scaled by the device's scaled density.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnSectionTouchListener {
        void onSectionSelected(int position, SectionInfo sectionInfo);

        void onSidebarSectionTouched(int position, SidebarSection section);
    }

    public interface OnTouchSectionListener {
        void onSidebarTouch(int touchState, SidebarTouchEvent event);

        void onSectionSelected(int position, SectionInfo sectionInfo);
    }

    public EasyRecyclerViewSidebar(Context context) {
        this(context, null);
    }

    public EasyRecyclerViewSidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0, 122, 255));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setSections(Object[] sections) {
        this.sections = sections == null ? new Object[0] : sections;
        invalidate();
    }

    /**
     * Overloaded with the setter below: a call picks the field by the listener's interface type,
     * and a listener implementing both interfaces makes the call ambiguous unless cast.
     */
    public void setOnTouchSectionListener(OnSectionTouchListener listener) {
        this.sectionTouchListener = listener;
    }

    public void setOnTouchSectionListener(OnTouchSectionListener listener) {
        this.touchSectionListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sections.length == 0) {
            return;
        }
        // Each label gets an equal slice of the height, e.g. 26 labels on 520px give 20px slices.
        float step = (float) getHeight() / sections.length;
        for (int i = 0; i < sections.length; i++) {
            // Text is centred horizontally, with the baseline a third of the text size below the
            // slice's middle; with step 20 and text size 30, label 1 has its baseline at
            // 20+10+10=40.
            canvas.drawText(String.valueOf(sections[i]), getWidth() / 2f, step * i + step / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchSectionListener != null) {
            touchSectionListener.onSidebarTouch(event.getActionMasked(), new SidebarTouchEvent(event.getActionMasked(), event.getY()));
        }
        // Maps y to a row as y * count / height, clamped into 0..count-1 so drags above or below
        // select the first or last label. With 26 labels and height 520, y 115 gives 5 (the sixth
        // label) and y -40 gives 0; no labels or zero height gives -1.
        int index = sections.length == 0 || getHeight() == 0 ? -1
                : Math.max(0, Math.min(sections.length - 1, (int) (event.getY() * sections.length / getHeight())));
        // Index -1 gets an empty title, so listeners still receive a SectionInfo.
        SectionInfo info = new SectionInfo(index, index == -1 ? "" : String.valueOf(sections[index]));
        // Down, move and other non-ending actions select; lifting or cancelling the finger reports
        // only the raw touch above.
        if (event.getActionMasked() != MotionEvent.ACTION_UP && event.getActionMasked() != MotionEvent.ACTION_CANCEL) {
            if (sectionTouchListener != null) {
                sectionTouchListener.onSectionSelected(index, info);
                sectionTouchListener.onSidebarSectionTouched(index, new SidebarSection(info.title));
            }
            if (touchSectionListener != null) {
                touchSectionListener.onSectionSelected(index, info);
            }
        }
        // Always consumes the event, so the view keeps receiving the move and up events of the
        // gesture.
        return true;
    }
}
