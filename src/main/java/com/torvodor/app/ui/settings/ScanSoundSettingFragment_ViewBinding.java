/*
 * Binds the two radio buttons and the bottom note of a ScanSoundSettingFragment after the base
 * enum bindings, and clears them on unbind. onViewCreated relies on these fields being set.
 */
package com.torvodor.app.ui.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvodor.app.R;

public class ScanSoundSettingFragment_ViewBinding extends BaseEnumSettingFragment_ViewBinding {
  private ScanSoundSettingFragment target;

  @UiThread
  public ScanSoundSettingFragment_ViewBinding(ScanSoundSettingFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails if the id is missing or the view is of another type, and the quoted field
    // description identifies the field.
    target.osDefaultButton = Utils.findRequiredViewAsType(source, R.id.osDefault, "field 'osDefaultButton'", RadioButton.class);
    target.vibeOnlyButton = Utils.findRequiredViewAsType(source, R.id.vibeOnly, "field 'vibeOnlyButton'", RadioButton.class);
    target.bottomTextView = Utils.findRequiredViewAsType(source, R.id.bottomText, "field 'bottomTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ScanSoundSettingFragment target = this.target;
    // Nulling target on the first unbind makes any repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.osDefaultButton = null;
    target.vibeOnlyButton = null;
    target.bottomTextView = null;

    super.unbind();
  }
}
