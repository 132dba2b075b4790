package com.torvodor.app.ui.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.app.R;

/**
 * Looks up the country and units TextViews in the inflated view and assigns them to the fragment,
 * failing if either ID is missing or is not a TextView. unbind clears both fields and the stored
 * target.
 */
public class UnitOfMeasureFixedSettingFragment_ViewBinding implements Unbinder {
  private UnitOfMeasureFixedSettingFragment target;

  @UiThread
  public UnitOfMeasureFixedSettingFragment_ViewBinding(UnitOfMeasureFixedSettingFragment target, View source) {
    this.target = target;

    target.countryView = Utils.findRequiredViewAsType(source, R.id.country, "field 'countryView'", TextView.class);
    target.unitView = Utils.findRequiredViewAsType(source, R.id.units, "field 'unitView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitOfMeasureFixedSettingFragment target = this.target;
    // A second unbind throws, because the first call already set the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryView = null;
    target.unitView = null;
  }
}
