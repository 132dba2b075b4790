/*
 * Binds AlarmsSettingsActivity's views on top of the navigation-drawer bindings. It finds the
 * alarm menu RecyclerView and wires the learn-more view to learnMoreClicked through a debouncing
 * click listener. unbind undoes both before calling the superclass.
 */
package com.torvodor.app.ui.alarm;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.app.R;
import com.torvodor.app.ui.common.NavigationDrawerActivity_ViewBinding;

public class AlarmsSettingsActivity_ViewBinding extends NavigationDrawerActivity_ViewBinding {
  private AlarmsSettingsActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View view2131296488;

  @UiThread
  public AlarmsSettingsActivity_ViewBinding(AlarmsSettingsActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmsSettingsActivity_ViewBinding(final AlarmsSettingsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.alarmMenuList, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.learnMore, "method 'learnMoreClicked'");
    view2131296488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.learnMoreClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AlarmsSettingsActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view2131296488.setOnClickListener(null);
    view2131296488 = null;

    super.unbind();
  }
}
