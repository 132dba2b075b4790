package com.torvodor.app.ui.reminders;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.torvodor.app.ui.widget.RecyclerViewItemDivider;
import com.torvodor.app.util.UIUtils;

public class ReminderItemDivider extends RecyclerViewItemDivider {

    public ReminderItemDivider(Context context) {
        super(context, LinearLayoutManager.VERTICAL);
    }

    /**
     * Draws a divider under every row except section headers.
     */
    @Override
    public void drawVertical(Canvas canvas, RecyclerView parent) {
        UIUtils.forEachChildView(parent, child -> {
            if (!(parent.getChildViewHolder(child) instanceof ReminderListAdapter.HeaderHolder)) {
                final RecyclerView.LayoutParams lp =
                        (RecyclerView.LayoutParams) child.getLayoutParams();
                final int left = child.getLeft();
                // Right edge is the child's width plus its right padding, not the parent's width.
                final int right = child.getWidth() + child.getPaddingRight();
                // Adding the translation keeps the divider attached to rows that are being
                // animated.
                final int top =
                        child.getBottom() + lp.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
                final int bottom = top + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            }
        });
    }
}
