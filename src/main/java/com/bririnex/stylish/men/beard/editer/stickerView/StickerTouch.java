package com.bririnex.stylish.men.beard.editer.stickerView;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * What makes a view a sticker: it sits at the middle of the canvas at its own size, moves when
 * dragged with one finger and scales with a two-finger pinch.
 */
final class StickerTouch implements View.OnTouchListener {

    private final ScaleGestureDetector scaleDetector;
    private float lastX, lastY;
    /** Whether the last event had one finger down, so that a move from it drags. */
    private boolean dragging;

    private StickerTouch(final View sticker) {
        scaleDetector = new ScaleGestureDetector(sticker.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scale multiplies per step, Y following X, unbounded: 1.0 with factors 1.2 then
                // 1.5 gives 1.8.
                float scale = sticker.getScaleX() * detector.getScaleFactor();
                sticker.setScaleX(scale);
                sticker.setScaleY(scale);
                return true;
            }
        });
    }

    static void attach(View sticker) {
        sticker.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        sticker.setOnTouchListener(new StickerTouch(sticker));
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && dragging && event.getPointerCount() == 1) {
            // Raw coordinates, so the moving view doesn't skew the delta: down at 10,10 then move
            // to 40,30 adds 30,20.
            view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
            view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        // A second finger or a lift clears it, so leaving a pinch doesn't jump the sticker.
        dragging = event.getPointerCount() == 1 && action != MotionEvent.ACTION_UP;
        return true;
    }
}
