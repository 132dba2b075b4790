/*
 * Binds the serving radio button, the serving size label and message, and the seek bar after the
 * parent bindings have set the top text and radio group. unbind clears these four fields and then
 * hands over to the parent bindings, so each level clears only its own fields.
 */
package com.torvodor.app.ui.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvodor.app.R;

public class CarbohydrateUnitsSettingFragment_ViewBinding extends BaseEnumSettingFragment_ViewBinding {
  private CarbohydrateUnitsSettingFragment target;

  @UiThread
  public CarbohydrateUnitsSettingFragment_ViewBinding(CarbohydrateUnitsSettingFragment target,
      View source) {
    // Must run first so that the radio group and top text are set before the fragment's own views.
    super(target, source);

    this.target = target;

    target.servingsButton = Utils.findRequiredViewAsType(source, R.id.servings, "field 'servingsButton'", RadioButton.class);
    target.servingSizeText = Utils.findRequiredViewAsType(source, R.id.servingSizeText, "field 'servingSizeText'", TextView.class);
    target.servingSizeMessage = Utils.findRequiredViewAsType(source, R.id.servingSizeMessage, "field 'servingSizeMessage'", TextView.class);
    // Each lookup throws if the layout lacks the id or the view has a different type, naming the
    // field in the message.
    target.servingSizeBar = Utils.findRequiredViewAsType(source, R.id.servingSizeBar, "field 'servingSizeBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    CarbohydrateUnitsSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.servingsButton = null;
    target.servingSizeText = null;
    target.servingSizeMessage = null;
    target.servingSizeBar = null;

    // Runs after this level's fields are cleared; the parents then clear the radio group and the
    // top text.
    super.unbind();
  }
}
