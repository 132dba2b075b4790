/*
 * Contract for supplying an activity's content container view group, its container layout
 * resource, and a way to close drawers.
 */
package com.torvodor.app.ui.widget;

import android.app.Activity;
import android.app.Application;
import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

public interface ActivityContainer {

    public ViewGroup get(Activity activity, Application application);

    public @LayoutRes int getContainerLayout();

    public void closeDrawers(Activity activity);
}
