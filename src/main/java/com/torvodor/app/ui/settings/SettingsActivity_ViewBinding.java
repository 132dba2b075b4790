/*
 * Binds SettingsActivity's done button and routes its clicks to doneButtonClicked through
 * ButterKnife; unbind undoes both steps.
 */
package com.torvodor.app.ui.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View view2131296421;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the window's decor view as the search root, so the button is found anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.done is absent, so the activity's layout must contain it before binding.
    view = Utils.findRequiredView(source, R.id.done, "field 'doneButton' and method 'doneButtonClicked'");
    target.doneButton = Utils.castView(view, R.id.done, "field 'doneButton'", Button.class);
    view2131296421 = view;
    // The debouncing listener ignores rapid repeated clicks, so a double tap does not start two
    // saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doneButton = null;

    // Clearing the listener drops its reference to the activity.
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
  }
}
