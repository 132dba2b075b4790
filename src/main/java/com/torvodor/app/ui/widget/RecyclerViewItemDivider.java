/*
 * Supplies a RecyclerView item decoration that reserves space after each item and paints the
 * theme's list-divider drawable into it. The constructor reads the drawable from the context's
 * theme and checks the orientation. getItemOffsets then pushes each item's bottom or right edge
 * out by the drawable's intrinsic size. onDraw sends the work to drawVertical or drawHorizontal,
 * which paint the drawable into exactly that gap for each child that UIUtils.forEachChildView
 * visits.
 */
package com.torvodor.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;

import com.torvodor.app.util.UIUtils;

/**
 * Draws a one-line divider between items in a view.
 */
@SuppressWarnings("WeakerAccess")
public class RecyclerViewItemDivider extends RecyclerView.ItemDecoration {
    /**
     * A single-attribute array, so obtainStyledAttributes returns the theme's listDivider at index
     * 0.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    public static final int VERTICAL_LIST = 1;
    public static final int HORIZONTAL_LIST = 0;

    protected final Drawable mDivider;
    /**
     * Holds only VERTICAL_LIST or HORIZONTAL_LIST, because setOrientation rejects anything else.
     */
    private int mOrientation;

    public RecyclerViewItemDivider(Context context, int orientation) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        // Recycling releases the TypedArray; the drawable has already been read out of it.
        a.recycle();
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        // The divider spans the parent's width minus its left and right padding.
        final int right = parent.getWidth() - parent.getPaddingRight();

        UIUtils.forEachChildView(parent, child -> {
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts just past the child's bottom margin and follows its translationY,
            // so it moves with an item while it animates; for example, bottom 200, margin 8 and
            // translation 4.4 give top 212.
            final int top = child.getBottom() + params.bottomMargin +
                    Math.round(ViewCompat.getTranslationY(child));
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        });
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        UIUtils.forEachChildView(parent, child -> {
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // This mirrors the vertical case: the strip starts after the right margin, follows
            // translationX and spans the parent's padded height.
            final int left = child.getRight() + params.rightMargin +
                    Math.round(ViewCompat.getTranslationX(child));
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        });
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition,
                               RecyclerView parent) {
        if (mOrientation == VERTICAL_LIST) {
            // Only the bottom offset is set, which matches the strip that drawVertical paints
            // below each child.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
