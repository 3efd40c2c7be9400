// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.components.Legend): the colour key
// of the data sets, drawn under the chart while enabled.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
