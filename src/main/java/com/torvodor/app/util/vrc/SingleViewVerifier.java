/*
 * Checks one laid-out text view for readability problems and reports pass or fail at most once to
 * a callback; wrapped text, ellipsis, content larger than the view, or parts hidden off screen all
 * count as failures. Construction starts the check. It runs right away if the view already has a
 * layout, and also on the first pre-draw pass that has one. The sentResult flag lets only the
 * first completed run reach the callback, so a second run is dropped.
 */
package com.torvodor.app.util.vrc;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

class SingleViewVerifier {

    private final Consumer<Boolean> resultCallback;
    private final AtomicBoolean sentResult = new AtomicBoolean(false);

    private SingleViewVerifier(TextView textView, Consumer<Boolean> callback) {
        resultCallback = callback;
        checkView(textView);

    }

    static void verify(TextView textView, Consumer<Boolean> callback) {
        new SingleViewVerifier(textView, callback);
    }

    private void checkView(@NonNull TextView view) {
        // for the first check, layout may not be ready
        runDuringFirstOnPreDraw(view, () -> checkViewImpl(view));

        // if layout is ready check it immediately
        if (view.getLayout() != null) {
            checkViewImpl(view);
        }
    }

    private void checkViewImpl(@NonNull TextView view) {
        boolean failed;

        // The checks short-circuit in order, so later ones, including the measure call in
        // viewIsClipped, run only if the earlier ones passed.
        failed = textIsWrapped(view);
        failed = failed || textIsEllipsized(view);
        failed = failed || viewIsClipped(view);
        failed = failed || viewIsScrolledOffScreen(view);

        // if view verification failed, log it as an error
        if (failed) {
            Timber.e("view verification failed for view: %s", view);
        }

        if (!sentResult.getAndSet(true)) {
            try {
                // Callback errors are caught and logged rather than thrown to the caller or into
                // the draw pass.
                resultCallback.accept(!failed);
            }
            catch (Exception ex) {
                Timber.e("callback failed in single view verifier: " + ex.getMessage());
            }
        }
    }

    private void runDuringFirstOnPreDraw(@NonNull TextView view, Action action) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                // Passes without a layout are skipped and the listener stays registered; this also
                // ensures the layout is non-null for textIsEllipsized.
                if (view.getLayout() != null) {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    try {
                        action.run();
                    }
                    catch (Exception ex) {
                        Timber.e("pre draw action failed in single view verifier: " + ex.getMessage());
                    }

                }
                // Returning true lets the current frame draw.
                return true;
            }
        });
    }

    private boolean textIsWrapped(@NonNull TextView view) {
        // return true if the text has wrapped
        int lineCount = view.getLineCount();
        Timber.v("textIsWrapped: '%s' lineCount = %d", view.getText(), lineCount);
        // Any text laid out on two or more lines fails this check.
        return (lineCount > 1);
    }

    private boolean textIsEllipsized(@NonNull TextView view) {
        // return true if the text has been ellipsized
        Layout layout = view.getLayout();
        int totalEllipses = 0;
        // add up the ellipsis count for all lines
        for (int myLine = 0; myLine < layout.getLineCount(); myLine++) {
            // Each line's ellipsis count is summed, so truncation on any line fails the check.
            totalEllipses += layout.getEllipsisCount(myLine);
        }
        Timber.v("textIsEllipsized: '%s' totalEllipses = %d", view.getText(), totalEllipses);
        return (totalEllipses > 0);
    }

    private boolean viewIsClipped(@NonNull View view) {
        // return true if the full view content does not fit in the view
        int viewHeight = view.getHeight();
        int viewWidth = view.getWidth();
        // getSize(0) yields 0, and measuring with a zero spec is UNSPECIFIED, so the view reports
        // its unconstrained content size.
        int sizeSpec = View.MeasureSpec.getSize(0);

        view.measure(sizeSpec, sizeSpec);
        //noinspection UnnecessaryLocalVariable
        int measuredHeight = view.getMeasuredHeight();
        //noinspection UnnecessaryLocalVariable
        int measuredWidth = view.getMeasuredWidth();

        // A 2% slack tolerates rounding: with a height of 100, a measured 102 passes and 103
        // fails.
        boolean overflowVertically = measuredHeight > viewHeight * 1.02;
        boolean overflowHorizontally = measuredWidth > viewWidth * 1.02;

        Timber.v("viewIsClipped: measuredHeight = %d, viewHeight = %d, measuredWidth = %d, viewWidth = %d",
                measuredHeight, viewHeight, measuredWidth, viewWidth);
        return overflowVertically || overflowHorizontally;
    }

    private boolean viewIsScrolledOffScreen(@NonNull View view) {
        // return true if any part of the view (usually the text) is scrolled off-screen
        int viewHeight = view.getHeight();
        int viewWidth = view.getWidth();

        Rect rect = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is visible on screen;
        // otherwise the rect holds its visible bounds.
        boolean visible = view.getGlobalVisibleRect(rect);
        int visibleHeight;
        int visibleWidth;
        if (!visible) {
            // if the view is entirely off screen handle it here
            Timber.v("viewIsScrolledOffScreen: view entirely off screen");
            return true;
        }

        visibleHeight = rect.height();
        visibleWidth = rect.width();

        // Any visible extent smaller than the laid-out size means part of the view is cut off by a
        // parent or the screen edge.
        boolean chopVertically = visibleHeight < viewHeight;
        boolean chopHorizontally = visibleWidth < viewWidth;
        Timber.v("viewIsScrolledOffScreen: viewHeight = %d, visibleHeight = %d, viewWidth = %d, visibleWidth = %d",
                viewHeight, visibleHeight, viewWidth, visibleWidth);
        return chopVertically || chopHorizontally;
    }

}
