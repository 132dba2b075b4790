// Stand-in for the charting library com.github.mikephil.charting (3.0.x API), which no registry
// serves. Plain replacement: the legend can only be switched on and off; none is drawn.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
