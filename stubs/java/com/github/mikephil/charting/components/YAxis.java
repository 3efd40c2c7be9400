// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.components.YAxis): a vertical axis,
// the chart's left or right one.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
