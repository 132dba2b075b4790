/*
 * Binds the on and off radio buttons after the base enum fragment binding has bound its fields. On
 * unbind it clears them before delegating to the base, and it throws if called twice.
 */
package com.torvodor.app.ui.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.internal.Utils;

import com.torvodor.app.R;

public class TextToSpeechFragment_ViewBinding extends BaseEnumSettingFragment_ViewBinding {
  private TextToSpeechFragment target;

  @UiThread
  public TextToSpeechFragment_ViewBinding(TextToSpeechFragment target, View source) {
    super(target, source);

    this.target = target;

    target.onButton = Utils.findRequiredViewAsType(source, R.id.on, "field 'onButton'", RadioButton.class);
    target.offButton = Utils.findRequiredViewAsType(source, R.id.off, "field 'offButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
    TextToSpeechFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onButton = null;
    target.offButton = null;

    super.unbind();
  }
}
