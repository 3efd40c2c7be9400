// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.charts.LineChart): draws the lines
// of its LineData on its canvas (straight or cubic, filled below, a dot and the value at each entry)
// with the x axis, the left and right y axes, grid lines, description and legend as set. A still
// chart: it neither pans, zooms nor highlights.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Unlike MPAndroidChart's LineChart, which pans, zooms and highlights entries on touch by default,
 * this stub only draws a still picture, and its drag, zoom and touch setters do nothing.
 */
public class LineChart extends View {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    /**
     * A new Description here has empty text, so the corner stays blank by default; the library's
     * default description shows a placeholder label until it is changed or disabled.
     */
    private Description mDescription = new Description();
    private LineData mData;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final float mDensity;

    // The drawing area and the value ranges it shows, set at the start of each onDraw.
    private float mLeft, mTop, mRight, mBottom;
    private float mXMin, mXMax, mYMin, mYMax;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextSize(10 * mDensity);
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }


    /** The chart never moves with a finger; the callers only switch this off. */
    public void setDragEnabled(boolean enabled) {
    }

    /** The chart never zooms; the callers only switch this off. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /** Touches reach the chart's click listeners as for any view; there is nothing to drag or highlight. */
    public void setTouchEnabled(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || !hasEntries()) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        findRanges();
        float textHeight = mTextPaint.getTextSize();
        float pad = 8 * mDensity;
        mLeft = getPaddingLeft() + pad + (mAxisLeft.isEnabled() ? yLabelWidth() + pad : 0);
        mRight = getWidth() - getPaddingRight() - pad - (mAxisRight.isEnabled() ? yLabelWidth() + pad : 0);
        mTop = getPaddingTop() + pad + textHeight
                + (mXAxis.isEnabled() && mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? textHeight + pad : 0);
        mBottom = getHeight() - getPaddingBottom() - pad
                - (mXAxis.isEnabled() && mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? textHeight + pad : 0)
                - (mLegend.isEnabled() ? textHeight + pad : 0);
        if (mRight <= mLeft || mBottom <= mTop) {
            return;
        }
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        drawXAxis(canvas);
        for (LineDataSet set : mData.getDataSets()) {
            drawDataSet(canvas, set);
        }
        drawDescriptionAndLegend(canvas);
    }

    private boolean hasEntries() {
        for (LineDataSet set : mData.getDataSets()) {
            if (!set.getEntries().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private void findRanges() {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        mXMin = mXAxis.getAxisMinimum(xMin);
        mXMax = mXAxis.getAxisMaximum(xMax);
        if (mXMax <= mXMin) {
            mXMax = mXMin + 1;
        }
        // Both y axes show the same range: the left one's where it is enabled.
        YAxis y = mAxisLeft.isEnabled() || !mAxisRight.isEnabled() ? mAxisLeft : mAxisRight;
        // The y range is exactly the data's extremes or the fixed ends. The library's YAxis adds
        // space above and below by default and widens a flat range on both sides, where this stub
        // only raises the top by one.
        mYMin = y.getAxisMinimum(yMin);
        mYMax = y.getAxisMaximum(yMax);
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1;
        }
    }

    private float px(float x) {
        return mLeft + (x - mXMin) / (mXMax - mXMin) * (mRight - mLeft);
    }

    private float py(float y) {
        return mBottom - (y - mYMin) / (mYMax - mYMin) * (mBottom - mTop);
    }

    /** Label values from min to max: about labelCount of them, at least granularity apart. */
    private float labelStep(AxisBase axis, float min, float max) {
        float step = (max - min) / Math.max(1, axis.getLabelCount());
        float granularity = axis.getGranularity();
        if (granularity > 0) {
            step = (float) Math.ceil(step / granularity) * granularity;
        }
        return step > 0 ? step : 1;
    }

    private float yLabelWidth() {
        float width = 0;
        for (float v = mYMin; v <= mYMax + 1e-4f; v += labelStep(mAxisLeft, mYMin, mYMax)) {
            width = Math.max(width, mTextPaint.measureText(mAxisLeft.getFormattedLabel(v)));
        }
        return width;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        float x = left ? mLeft : mRight;
        float step = labelStep(axis, mYMin, mYMax);
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        mLinePaint.setStyle(Paint.Style.STROKE);
        // Y labels start at the range minimum itself, so they can land on uneven values; the
        // library starts at the first multiple of the step, as the x axis here does.
        for (float v = mYMin; v <= mYMax + step * 1e-3f; v += step) {
            float y = py(v);
            canvas.drawText(axis.getFormattedLabel(v), left ? x - 8 * mDensity : x + 8 * mDensity,
                    y + mTextPaint.getTextSize() / 3, mTextPaint);
            if (axis.isDrawGridLinesEnabled()) {
                mLinePaint.setColor(Color.LTGRAY);
                mLinePaint.setStrokeWidth(mDensity);
                canvas.drawLine(mLeft, y, mRight, y, mLinePaint);
            }
        }
        mLinePaint.setColor(axis.getAxisLineColor());
        mLinePaint.setStrokeWidth(axis.getAxisLineWidth() * mDensity);
        canvas.drawLine(x, mTop, x, mBottom, mLinePaint);
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float y = bottom ? mBottom : mTop;
        float step = labelStep(mXAxis, mXMin, mXMax);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setStyle(Paint.Style.STROKE);
        for (float v = (float) Math.ceil(mXMin / step) * step; v <= mXMax + step * 1e-3f; v += step) {
            float x = px(v);
            float textY = bottom ? y + 8 * mDensity + mTextPaint.getTextSize() : y - 8 * mDensity;
            canvas.drawText(mXAxis.getFormattedLabel(v), x, textY, mTextPaint);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mLinePaint.setColor(Color.LTGRAY);
                mLinePaint.setStrokeWidth(mDensity);
                canvas.drawLine(x, mTop, x, mBottom, mLinePaint);
            }
        }
        mLinePaint.setColor(mXAxis.getAxisLineColor());
        mLinePaint.setStrokeWidth(mXAxis.getAxisLineWidth() * mDensity);
        canvas.drawLine(mLeft, y, mRight, y, mLinePaint);
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        mPath.reset();
        float lastX = px(entries.get(0).getX());
        float lastY = py(entries.get(0).getY());
        mPath.moveTo(lastX, lastY);
        for (int i = 1; i < entries.size(); i++) {
            float x = px(entries.get(i).getX());
            float y = py(entries.get(i).getY());
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                float midX = (lastX + x) / 2;
                // Both control points sit at the horizontal midpoint of each pair. The library's
                // cubic mode derives them from neighbouring entries and the set's cubic intensity,
                // so the curves differ.
                mPath.cubicTo(midX, lastY, midX, y, x, y);
            } else {
                mPath.lineTo(x, y);
            }
            lastX = x;
            lastY = y;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(mPath);
            fill.lineTo(lastX, mBottom);
            fill.lineTo(px(entries.get(0).getX()), mBottom);
            fill.close();
            canvas.save();
            canvas.clipPath(fill);
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                drawable.setBounds((int) mLeft, (int) mTop, (int) mRight, (int) mBottom);
                drawable.draw(canvas);
            } else {
                // Without a fill drawable the fill takes the line colour; the library fills with
                // the data set's own fill colour, which has a fixed default unless it is set.
                canvas.drawColor((set.getColor() & 0x00FFFFFF) | 0x55000000);
            }
            canvas.restore();
        }
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(set.getColor());
        mLinePaint.setStrokeWidth(set.getLineWidth() * mDensity);
        canvas.drawPath(mPath, mLinePaint);

        mLinePaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float textSize = mTextPaint.getTextSize();
        mTextPaint.setTextSize(set.getValueTextSize() * mDensity);
        float radius = set.getCircleRadius() * mDensity;
        for (Entry e : entries) {
            float x = px(e.getX());
            float y = py(e.getY());
            mLinePaint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, radius, mLinePaint);
            float v = e.getY();
            canvas.drawText(v == (long) v ? String.valueOf((long) v) : String.valueOf(v), x,
                    y - radius - 4 * mDensity, mTextPaint);
        }
        mTextPaint.setTextSize(textSize);
    }

    private void drawDescriptionAndLegend(Canvas canvas) {
        float baseline = getHeight() - getPaddingBottom() - 8 * mDensity;
        if (mDescription != null && mDescription.isEnabled() && mDescription.getText() != null
                && !mDescription.getText().isEmpty()) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - 8 * mDensity, baseline, mTextPaint);
        }
        if (!mLegend.isEnabled()) {
            return;
        }
        float x = getPaddingLeft() + 8 * mDensity;
        float box = mTextPaint.getTextSize();
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mLinePaint.setStyle(Paint.Style.FILL);
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) {
                continue;
            }
            mLinePaint.setColor(set.getColor());
            canvas.drawRect(x, baseline - box, x + box, baseline, mLinePaint);
            x += box + 4 * mDensity;
            canvas.drawText(set.getLabel(), x, baseline, mTextPaint);
            x += mTextPaint.measureText(set.getLabel()) + 12 * mDensity;
        }
    }
}
