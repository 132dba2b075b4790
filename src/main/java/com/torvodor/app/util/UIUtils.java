package com.torvodor.app.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.annimon.stream.function.Consumer;

/**
 * Utilities for views and windows.
 */
public class UIUtils {

    /**
     * Hands each direct child of the group to the action, in child order.
     */
    public static void forEachChildView(ViewGroup group, Consumer<View> action) {
        for (int i = 0; i < group.getChildCount(); i++) {
            action.accept(group.getChildAt(i));
        }
    }

    /**
     * Hides the soft keyboard shown for the window's focused view, if any.
     */
    public static void hideKeyboard(Window window) {
        View view = window.getCurrentFocus();
        if (view == null) {
            view = window.getDecorView();
        }
        InputMethodManager inputMethodManager =
                (InputMethodManager) window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
