// Stand-in for the charting library com.github.mikephil.charting (3.0.x API), which no registry
// serves. Plain replacement: a chart's description; it holds no text here, so none is drawn.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
