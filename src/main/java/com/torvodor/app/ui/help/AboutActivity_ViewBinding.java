/*
 * Connects AboutActivity's @BindView fields to views in its layout and later disconnects them. A
 * constructor looks up each view by id under a root view and stores it in the matching field.
 * unbind then sets all those fields back to null and drops the activity reference. Each assignment
 * in the constructor has a null counterpart in unbind, so the two lists must change together.
 */
package com.torvodor.app.ui.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, which is how a second unbind is detected.
   */
  private AboutActivity target;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the root, so the search covers the whole window, including
    // the layout set by setContentView. Called before setContentView, the lookups below would
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is absent
    // under source or the view is not of the given class. Every view listed here must therefore
    // exist in the layout with that type.
    target.partOfFamilyText = Utils.findRequiredViewAsType(source, R.id.partOfSystemText, "field 'partOfFamilyText'", TextView.class);
    target.softwareReleaseVersion = Utils.findRequiredViewAsType(source, R.id.softwareReleaseVersion, "field 'softwareReleaseVersion'", TextView.class);
    target.softwareFullVersion = Utils.findRequiredViewAsType(source, R.id.softwareFullVersion, "field 'softwareFullVersion'", TextView.class);
    target.udiLabel = Utils.findRequiredViewAsType(source, R.id.udiLabel, "field 'udiLabel'", TextView.class);
    target.udiValue = Utils.findRequiredViewAsType(source, R.id.udiValue, "field 'udiValue'", TextView.class);
    target.buildDateLabel = Utils.findRequiredViewAsType(source, R.id.buildDateLabel, "field 'buildDateLabel'", TextView.class);
    target.buildDateValue = Utils.findRequiredViewAsType(source, R.id.buildDateValue, "field 'buildDateValue'", TextView.class);
    target.registrationNumberLabel = Utils.findRequiredViewAsType(source, R.id.registrationNumberLabel, "field 'registrationNumberLabel'", TextView.class);
    target.registrationNumberValue = Utils.findRequiredViewAsType(source, R.id.registrationNumberValue, "field 'registrationNumberValue'", TextView.class);
    target.productStandardNumberLabel = Utils.findRequiredViewAsType(source, R.id.productStandardNumberLabel, "field 'productStandardNumberLabel'", TextView.class);
    target.productStandardNumberValue = Utils.findRequiredViewAsType(source, R.id.productStandardNumberValue, "field 'productStandardNumberValue'", TextView.class);
    target.last3sensors = Utils.findRequiredViewAsType(source, R.id.last3sensors, "field 'last3sensors'", TextView.class);
    target.osVersion = Utils.findRequiredViewAsType(source, R.id.osVersion, "field 'osVersion'", TextView.class);
    target.phoneModel = Utils.findRequiredViewAsType(source, R.id.phoneModel, "field 'phoneModel'", TextView.class);
    target.appCountry = Utils.findRequiredViewAsType(source, R.id.appCountry, "field 'appCountry'", TextView.class);
    target.medicalDeviceLabel = Utils.findRequiredViewAsType(source, R.id.medicalDeviceLabel, "field 'medicalDeviceLabel'", TextView.class);
    target.medicalDeviceImage = Utils.findRequiredViewAsType(source, R.id.medicalDeviceImage, "field 'medicalDeviceImage'", ImageView.class);
    target.manufacturerAddress = Utils.findRequiredViewAsType(source, R.id.manufacturerAddress, "field 'manufacturerAddress'", TextView.class);
    target.skuNumber = Utils.findRequiredViewAsType(source, R.id.skuNumber, "field 'skuNumber'", TextView.class);
    target.ceMark = Utils.findRequiredViewAsType(source, R.id.ceMark, "field 'ceMark'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binder no longer holds the activity.
    this.target = null;

    // Nulling the view fields lets the views be released; any later use of these fields meets
    // null.
    target.partOfFamilyText = null;
    target.softwareReleaseVersion = null;
    target.softwareFullVersion = null;
    target.udiLabel = null;
    target.udiValue = null;
    target.buildDateLabel = null;
    target.buildDateValue = null;
    target.registrationNumberLabel = null;
    target.registrationNumberValue = null;
    target.productStandardNumberLabel = null;
    target.productStandardNumberValue = null;
    target.last3sensors = null;
    target.osVersion = null;
    target.phoneModel = null;
    target.appCountry = null;
    target.medicalDeviceLabel = null;
    target.medicalDeviceImage = null;
    target.manufacturerAddress = null;
    target.skuNumber = null;
    target.ceMark = null;
  }
}
