/*
 * Binds a NavigationDrawerActivity's drawer layout and navigation view to its fields with Butter
 * Knife, and sets them back to null on unbind.
 */
package com.torvodor.app.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class NavigationDrawerActivity_ViewBinding implements Unbinder {
  private NavigationDrawerActivity target;

  @UiThread
  public NavigationDrawerActivity_ViewBinding(NavigationDrawerActivity target) {
    // The search root is the window's decor view, so both views must already be in the activity's
    // content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NavigationDrawerActivity_ViewBinding(NavigationDrawerActivity target, View source) {
    this.target = target;

    // This throws if the id is missing or the view has another type, and names the field in the
    // message.
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'mNavigationView'", NavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationDrawerActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.mNavigationView = null;
  }
}
