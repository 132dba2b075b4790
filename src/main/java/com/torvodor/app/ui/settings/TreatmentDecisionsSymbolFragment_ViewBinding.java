/*
 * Connects the img_measurment field of a TreatmentDecisionsSymbolFragment to its view and later
 * disconnects it. The constructor first lets BaseSettingFragment_ViewBinding bind the inherited
 * views, then looks up the ImageView. unbind reverses this: it clears the subclass field before
 * calling the base unbind.
 */
package com.torvodor.app.ui.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.torvodor.app.R;

public class TreatmentDecisionsSymbolFragment_ViewBinding extends BaseSettingFragment_ViewBinding {
  private TreatmentDecisionsSymbolFragment target;

  @UiThread
  public TreatmentDecisionsSymbolFragment_ViewBinding(TreatmentDecisionsSymbolFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if R.id.img_measurment is absent from the layout or is not an
    // ImageView. The quoted field name appears in that error message.
    target.img_measurment = Utils.findRequiredViewAsType(source, R.id.img_measurment, "field 'img_measurment'", ImageView.class);
  }

  @Override
  public void unbind() {
    TreatmentDecisionsSymbolFragment target = this.target;
    // A second unbind on the same binding throws IllegalStateException, because target was set to
    // null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_measurment = null;

    super.unbind();
  }
}
