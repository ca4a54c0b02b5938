/*
 * Turns raw touches on a RecyclerView into item clicks. Every intercepted event is fed to a
 * GestureDetector, and when the detector reports a single tap-up over a child, that child's
 * adapter position goes to onClick. Long presses found by the same detector go to onLongClick.
 */
package com.bririnex.stylish.men.beard.editer.model;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports a single tap on a row item as onClick and a long press as onLongClick, with the item's
 * position; the touch itself goes on to the row.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private final GestureDetector gestureDetector;
    private final ClickListener clickListener;

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true here makes gestureDetector.onTouchEvent return true for a tap's
                // up event. onInterceptTouchEvent turns that result into onClick.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The press point is looked up here, so a long press between items finds no child
                // and is dropped.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    // getChildAdapterPosition can return NO_POSITION (-1) for a child that is
                    // being removed.
                    clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null && gestureDetector.onTouchEvent(e)) {
            clickListener.onClick(child, rv.getChildAdapterPosition(child));
        }
        // Returning false leaves every event with the RecyclerView, so scrolling still works.
        // Clicks are only reported as a side effect.
        return false;
    }

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }
}
