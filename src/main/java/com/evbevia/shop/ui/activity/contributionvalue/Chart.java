/*
 * Sets up an MPAndroidChart LineChart to plot one ChartDataBean list as a filled cubic line. Each
 * point's list index is its x value, labelled with that item's time, and its close amount is the y
 * value. ChartMethod sets axes, formatter, data and styling in one pass and ends with invalidate
 * so the chart redraws. getMax and getMin scan the same list to size the y axis.
 */
package com.evbevia.shop.ui.activity.contributionvalue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.evbevia.shop.R;
import com.evbevia.shop.bean.ChartDataBean;
import com.evbevia.shop.utils.LogUili;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Chart {
    /**
     * color must be a string Color.parseColor accepts, such as "#FF0000", or both parseColor calls
     * below throw IllegalArgumentException; drawable fills the area under the line.
     */
    public static void ChartMethod(Context context, String de, List<ChartDataBean> floatBeans,
                                   LineChart chart, Drawable drawable, String color) {
        /**描述*/
        Description description = new Description();
        description.setText("");
        chart.setDescription(description);
        chart.getAxisRight().setEnabled(false);  //不启用右边的坐标轴
        chart.getAxisLeft().setEnabled(true);  //启用左边的坐标轴
        chart.setBackgroundColor(context.getResources().getColor(R.color.white));//白色背景
        /**x轴*/
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);//不显示网格线
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴位置
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);//x轴标签数量
        // Points sit at x = 0 to size - 1, so ending the axis at size leaves one unit of space
        // past the last point; for five items the axis ends at 5.
        xAxis.setAxisMaximum(floatBeans.size());
        LogUili.getInstance().e("" + floatBeans.size());
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Turns an axis value back into a list index by truncation; values at or beyond
                // size, such as the axis maximum itself, get an empty label.
                if (value < floatBeans.size()) {
                    return floatBeans.get((int) value).getTime();
                } else {
                    return "";
                }
            }
        });
        /**隐藏图例*/
        chart.getLegend().setEnabled(false);
        /**y轴*/
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        // The y range is twice the largest close amount at the top and half the smallest at the
        // bottom: for amounts 4.5, 8 and 6 the axis runs from 2.25 to 16. An empty list gives 0
        // for both ends.
        leftAxis.setAxisMaximum(getMax(floatBeans) * 2);
        // String.valueOf keeps the float's short decimal form, so 4.1f divides as 4.1 and not as
        // its long binary expansion. The quotient is cut toward zero to three decimals, so a
        // minimum of 0.0015 gives 0.000.
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(getMin(floatBeans)));
        BigDecimal bigDecimal2 = new BigDecimal("2");
        leftAxis.setAxisMinimum(bigDecimal.divide(bigDecimal2, 3, BigDecimal.ROUND_DOWN).floatValue());
        /**数据集合*/
        ArrayList<Entry> values = new ArrayList<>();
        //给entries添加Entry数据
        for (int j = 0; j < floatBeans.size(); j++) {
            values.add(new Entry(j, floatBeans.get(j).getCloseAmount()));
        }
        /**禁止拖拽缩放*/
        chart.setDragEnabled(false);//禁用拖拽
        chart.setDoubleTapToZoomEnabled(false);//禁止双击缩放
        /**线条数据LineDataSet*/
        LineDataSet dataSet = new LineDataSet(values, "");
        dataSet.setFillDrawable(drawable);
        dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.setDrawFilled(true);
        dataSet.setValueTextSize(12f);
        dataSet.setLineWidth(2f);
        dataSet.setCircleRadius(3f);
        dataSet.setHighlightEnabled(false);
        dataSet.setCircleColor(Color.parseColor(color));
        dataSet.setColor(Color.parseColor(color));
        /**x、y轴的线条设置*/
        xAxis.setAxisLineColor(Color.parseColor("#707070"));
        xAxis.setAxisLineWidth(1f);
        leftAxis.setAxisLineColor(Color.parseColor("#707070"));
        leftAxis.setAxisLineWidth(1f);
        chart.setTouchEnabled(true);//设置点击
        //linedata对象放入LineDataSet
        LineData lineData = new LineData();
        lineData.addDataSet(dataSet);
        chart.setData(lineData);
        //刷新
        chart.invalidate();
    }

    /**
     * Linear scan from the first item for the largest close amount; null or empty input returns 0.
     */
    public static float getMax(List<ChartDataBean> scheduleDataBeans) {
        if (scheduleDataBeans == null || scheduleDataBeans.size() <= 0) {
            return 0;
        } else {
            float n = scheduleDataBeans.get(0).getCloseAmount();
            for (int i = 1; i < scheduleDataBeans.size(); i++) {
                if (scheduleDataBeans.get(i).getCloseAmount() > n) {
                    n = scheduleDataBeans.get(i).getCloseAmount();
                }
            }
            return n;
        }
    }

    /**
     * Same scan as getMax but keeps the smallest close amount, with the same 0 for null or empty
     * input.
     */
    public static float getMin(List<ChartDataBean> scheduleDataBeans) {
        if (scheduleDataBeans == null || scheduleDataBeans.size() <= 0) {
            return 0;
        } else {
            float n = scheduleDataBeans.get(0).getCloseAmount();
            for (int i = 1; i < scheduleDataBeans.size(); i++) {
                if (scheduleDataBeans.get(i).getCloseAmount() < n) {
                    n = scheduleDataBeans.get(i).getCloseAmount();
                }
            }
            return n;
        }
    }
}
