/*
 * Finds the pager and tab layout in StatsActivity's view tree after the drawer-activity parent
 * binding runs, and clears both again on unbind.
 */
package com.torvodor.app.ui.stats;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.torvodor.app.R;
import com.torvodor.app.ui.common.NavigationDrawerActivity_ViewBinding;

public class StatsActivity_ViewBinding extends NavigationDrawerActivity_ViewBinding {
  private StatsActivity target;

  @UiThread
  public StatsActivity_ViewBinding(StatsActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatsActivity_ViewBinding(StatsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if either view is missing or has another type; StatsActivity.onPostCreate
    // dereferences both fields, so this binding must have run by then.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayoutReports, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    StatsActivity target = this.target;
    // Unbinding twice throws, and the parent is unbound only after these fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;

    super.unbind();
  }
}
