/*
 * Draws a grey full ring, a blue arc over it and a centred label, and sizes itself to 64 dp unless
 * the parent decides otherwise. setValue stores the value, updates the accessibility description
 * and requests a redraw.
 */
package com.example.anyangcppcc.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度：按百分比（0-100）画弧，中间显示百分数
 */
public class CircleProgress extends View {

    private static final int DEFAULT_SIZE_DP = 64;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float value;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.parseColor("#212121"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        setValue(0);
    }

    /**
     * 设置百分比，超出 0-100 的按边界算
     */
    public void setValue(float value) {
        this.value = Math.max(0, Math.min(100, value));
        // The content description mirrors the drawn label, so screen readers read the same number;
        // for example, 42.6 gives 43%.
        setContentDescription(Math.round(this.value) + "%");
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 the default is 128 px; resolveSize keeps an exact spec and caps the size at
        // an at-most limit.
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The stroke is a tenth of the shorter side, and the oval is inset by half a stroke so the
        // whole stroke stays inside the view. For example, a 200x100 view gives size 100, stroke
        // 10 and an oval from (55,5) to (145,95).
        float stroke = size / 10;
        float left = (getWidth() - size) / 2 + stroke / 2;
        float top = (getHeight() - size) / 2 + stroke / 2;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.parseColor("#E0E0E0"));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.parseColor("#0177D5"));
        // The arc starts at -90 degrees, the top, and sweeps clockwise; a value of 25 sweeps 90
        // degrees.
        canvas.drawArc(oval, -90, 360 * value / 100, false, ringPaint);
        textPaint.setTextSize(size / 5);
        // Shifts the baseline by half the ascent-descent span so the text is centred vertically.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(Math.round(value) + "%", getWidth() / 2f, baseline, textPaint);
    }
}
