/*
 * Text view that turns on uniform auto-sizing with the library's default settings from each of its
 * three constructors.
 */
package com.torvodor.app.ui.widget;

import android.content.Context;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A TextView that scales its text size down to fit the space it is given.
 */
public class AutoSizeTextView extends AppCompatTextView {

    public AutoSizeTextView(Context context) {
        super(context);
        init();
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called last in every constructor, after the superclass has applied XML attributes, so the
     * uniform auto-size type holds however the view is built.
     */
    private void init() {
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this,
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }
}
