/*
 * Lays out a scrollable balloon popup whose contents come from a BalloonSource and places it just
 * above the source's point on its chart. onAttachedToWindow looks up the balloon views, so
 * setReferenceView must be called after attachment; setReferenceView either hands the scroll view
 * to the source to fill or hides the balloon. onLayout then centres the balloon over the anchor,
 * keeps it inside the chart width, and gives it a BalloonShape background whose pointer lands on
 * the anchor. Any touch on the frame asks the current source to update.
 */
package com.torvodor.app.ui.widget.mpchart.datadecorators;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.torvodor.app.R;
import com.torvodor.app.ui.charts.BalloonSource;
import com.torvodor.app.ui.charts.LLLineChartView;

import timber.log.Timber;

/**
 * This is a view frame that, when the reference view is {@code null}, is invisible.
 * If a reference view is passed to this frame in a call to {@code setReferenceView}, this
 * frame will present a balloon-shaped popup with the contents supplied by the source.
 * It will be positioned above the source's chart point.
 */

public class NoteBalloonFrame extends FrameLayout  {

    /**
     * Margin in pixels used when clamping the balloon's left, top and right edges.
     */
    private static final int DEFAULT_H_MARGIN = 10;

    private BalloonSource source;
    private ScrollView balloonScroll;
    private LinearLayout balloonContents;

    public NoteBalloonFrame (Context context) {
        this(context, null, -1);
    }

    public NoteBalloonFrame (Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public NoteBalloonFrame (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOnTouchListener(new FrameListener());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The views are found from the root view, not from this frame, so they may sit anywhere in
        // the hierarchy.
        balloonScroll = (ScrollView) getRootView().findViewById(R.id.balloon_scroll);
        balloonContents = (LinearLayout) getRootView().findViewById(R.id.balloon_contents);
    }

    public void setReferenceView(BalloonSource source) {
        this.source = source;

        // Old contents are removed first so that one source's views are never shown under
        // another's.
        balloonContents.removeAllViews();

        if (source != null && source.getDataObject() != null) {

            source.populateBalloonContents(balloonScroll);

        } else {

            //Hide the balloon frame and make the dialog invisible.
            Timber.d("Hide Note Balloon");
            // Both views are set to GONE, so the next onLayout returns before positioning
            // anything.
            balloonScroll.setVisibility(View.GONE);
            balloonContents.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onLayout (boolean changed, int left, int top, int right, int bottom) {
        // In the layout editor the children are laid out normally, and the fixed anchor values
        // below are then used.
        if (isInEditMode()) {
            super.onLayout(changed, left, top, right, bottom);
        }

        if (source == null && !isInEditMode()) {
            return;
        }

        // center it horizontally over the top of the reference view
        float anchorX = 100.0f;
        float anchorY = 200.0f;
        int borderX = 500;

        // Without a chart view, the fixed anchor and border values stay in use.
        if (!isInEditMode() && source.getChartView() != null) {

            LLLineChartView chartView = source.getChartView();
            int topFromClosestAncestor = findTop(chartView);
            int parentLeft = chartView.getLeft();

            // anchorY is converted into this frame's parent coordinates through findTop, while
            // anchorX adds only the chart's own left offset.
            anchorX = source.getX() + chartView.getLeft();
            anchorY = topFromClosestAncestor+source.getY();

            borderX = chartView.getMeasuredWidth();
        }

        ScrollView balloonScroll = (ScrollView) findViewById(R.id.balloon_scroll);

        if (balloonScroll.getVisibility() == View.GONE && !isInEditMode()) return;

        int balloonWidth = balloonScroll.getMeasuredWidth();
        int balloonHeight = balloonScroll.getMeasuredHeight();

        // For example, anchorX 300 with a 200 px wide balloon gives leftX 200 and rightX 400; the
        // top is the anchor minus the balloon height, but never less than 10.
        int leftX = Math.max(DEFAULT_H_MARGIN, Math.round(anchorX - (balloonWidth / 2.0f)));
        int rightX = Math.round(anchorX + (balloonWidth / 2.0f));
        int topY = Math.max(DEFAULT_H_MARGIN, (int) anchorY - balloonHeight);

        int rightBorderX = borderX-DEFAULT_H_MARGIN;

        // keep from spilling out offscreen
        if (leftX > DEFAULT_H_MARGIN  && rightX < rightBorderX) {
        } else {
            // For example, a border of 500 gives a right limit of 490; anchorX 450 with width 200
            // puts rightX at 550, so the balloon is moved to run from 290 to 490.
            if (rightX >= rightBorderX) {
                leftX = Math.max(DEFAULT_H_MARGIN, rightBorderX - balloonWidth);
                rightX = rightBorderX;
            } else if (leftX <= DEFAULT_H_MARGIN ) {
                leftX = DEFAULT_H_MARGIN ;
                rightX = Math.min(DEFAULT_H_MARGIN + balloonWidth, rightBorderX);
            }
        }

        final View balloonContents = balloonScroll.getChildAt(0);

        balloonContents.layout(0, 0, balloonWidth , balloonHeight);
        // The bottom edge is at the anchor so the pointer tip touches the chart point; if topY was
        // clamped, the scroll view ends up shorter than its measured height.
        balloonScroll.layout(leftX, topY, rightX, Math.round(anchorY));

        // send anchor point down to balloon to draw pointer at correct x
        final int padding = (int)((balloonScroll.getPaddingLeft()/2.0)+0.5);
        // The pointer x is given relative to the balloon's left edge, so a balloon shifted by
        // clamping still points at the anchor.
        final ShapeDrawable balloonPointyShape = new ShapeDrawable(new BalloonShape(anchorX - leftX + padding +1));

        balloonScroll.setBackgroundDrawable(balloonPointyShape);
    }
    
    /**
     * Adds up the top offsets of the chart and each of its ancestors, up to and including this
     * frame's parent, giving the chart's top in the coordinates that onLayout uses.
     */
    private int findTop(LLLineChartView chartView){
        ViewGroup widgetParent = (ViewGroup)getParent();
        int topFromClosestAncestor = chartView.getTop();
        ViewGroup topParent = (ViewGroup)chartView.getParent();
        while(!topParent.equals(widgetParent)){
            topFromClosestAncestor+=topParent.getTop();
            topParent = (ViewGroup)topParent.getParent();
        }
        topFromClosestAncestor+=topParent.getTop();
        return topFromClosestAncestor;
    }

    /**
     * Returns false, so the touch is not consumed and still reaches other handlers.
     */
    private class FrameListener implements OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if(source!=null) {
                source.update();
            }

            return false;
        }
    }
}
