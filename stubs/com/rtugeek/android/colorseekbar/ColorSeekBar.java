// Stand-in for the ColorSeekBar library, which no registry here serves: a bar of colours that the user
// slides along; as the thumb moves it reports the colour under it. It has no alpha bar.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {

    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN,
            Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE};
    /** The thumb's place along the bar, from 0 to this. */
    private static final int MAX_POSITION = 100;

    private final Paint barPaint = new Paint();
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnColorChangeListener listener;
    private int position;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    /** The colour at a place from 0 to MAX_POSITION, blended between the two nearest bar colours. */
    private static int colorAt(int position) {
        float place = position * (COLORS.length - 1) / (float) MAX_POSITION;
        int i = Math.min((int) place, COLORS.length - 2);
        float t = place - i;
        int from = COLORS[i], to = COLORS[i + 1];
        return Color.rgb(
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = Math.max(0, Math.min(event.getX(), getWidth()));
        position = Math.round(x * MAX_POSITION / Math.max(1, getWidth()));
        if (listener != null) {
            listener.onColorChangeListener(position, 0, colorAt(position));
        }
        invalidate();
        return true;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        barPaint.setShader(new LinearGradient(0, 0, width, 0, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        canvas.drawRect(0, height / 4, getWidth(), height * 3 / 4, barPaint);
        thumbPaint.setColor(colorAt(position));
        canvas.drawCircle(position * getWidth() / (float) MAX_POSITION, height / 2, height / 2, thumbPaint);
    }

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }
}
