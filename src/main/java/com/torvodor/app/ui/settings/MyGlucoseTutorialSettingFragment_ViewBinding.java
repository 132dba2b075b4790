/*
 * Binds the tutorial image and explanation text of a MyGlucoseTutorialSettingFragment after the
 * base bindings, and clears them again on unbind.
 */
package com.torvodor.app.ui.settings;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvodor.app.R;

public class MyGlucoseTutorialSettingFragment_ViewBinding extends BaseSettingFragment_ViewBinding {
  private MyGlucoseTutorialSettingFragment target;

  @UiThread
  public MyGlucoseTutorialSettingFragment_ViewBinding(MyGlucoseTutorialSettingFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of the wrong type makes the lookup fail, and the quoted field
    // description names the field in that failure.
    target.resultScreenImage = Utils.findRequiredViewAsType(source, R.id.resultScreenImage, "field 'resultScreenImage'", ImageView.class);
    target.resultScreenExplanations = Utils.findRequiredViewAsType(source, R.id.resultScreenExplanations, "field 'resultScreenExplanations'", TextView.class);
  }

  @Override
  public void unbind() {
    MyGlucoseTutorialSettingFragment target = this.target;
    // The first unbind nulls target, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultScreenImage = null;
    target.resultScreenExplanations = null;

    // This class's fields are cleared before the base bindings, the reverse of the constructor's
    // order.
    super.unbind();
  }
}
