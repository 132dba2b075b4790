/*
 * Binds the value, units and non-actionable icon fields of a GlucoseTrendView to views found by id
 * under a root view, and sets them back to null on unbind.
 */
package com.torvodor.app.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class GlucoseTrendView_ViewBinding implements Unbinder {
  private GlucoseTrendView target;

  @UiThread
  public GlucoseTrendView_ViewBinding(GlucoseTrendView target) {
    // The view itself is the root searched for the child views.
    this(target, target);
  }

  @UiThread
  public GlucoseTrendView_ViewBinding(GlucoseTrendView target, View view) {
    this.target = target;

    // The two required lookups throw if the id is missing or the view has another type. The icon
    // lookup is optional and yields null instead, which is why the view null-checks that field.
    target.mGlucoseValueView = Utils.findRequiredViewAsType(view, R.id.value, "field 'mGlucoseValueView'", TextView.class);
    target.mGlucoseUnitView = Utils.findRequiredViewAsType(view, R.id.units, "field 'mGlucoseUnitView'", TextView.class);
    target.mNonActionableIconView = Utils.findOptionalViewAsType(view, R.id.nonactionable_icon, "field 'mNonActionableIconView'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlucoseTrendView target = this.target;
    // A second unbind throws, because the first one clears the target reference before nulling the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGlucoseValueView = null;
    target.mGlucoseUnitView = null;
    target.mNonActionableIconView = null;
  }
}
