/*
 * Binds the troubleshooting screen's two text fields and routes clicks on the send button to the
 * activity's send method. unbind reverses all three by clearing the fields and detaching the click
 * listener.
 */
package com.torvodor.app.ui.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class SendTroubleshootingDataActivity_ViewBinding implements Unbinder {
  private SendTroubleshootingDataActivity target;

  /**
   * Holds the send button so unbind can detach its listener; without it the button would keep
   * calling into a cleared activity.
   */
  private View view2131296678;

  @UiThread
  public SendTroubleshootingDataActivity_ViewBinding(SendTroubleshootingDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendTroubleshootingDataActivity_ViewBinding(final SendTroubleshootingDataActivity target,
      View source) {
    this.target = target;

    View view;
    target.caseNumberControl = Utils.findRequiredViewAsType(source, R.id.case_number, "field 'caseNumberControl'", EditText.class);
    target.accessCodeControl = Utils.findRequiredViewAsType(source, R.id.access_code, "field 'accessCodeControl'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_troubleshooting_data_btn, "method 'send'");
    view2131296678 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not call
    // send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendTroubleshootingDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.caseNumberControl = null;
    target.accessCodeControl = null;

    // The listener is detached before the reference is dropped; once the field is null the button
    // can no longer be reached from here.
    view2131296678.setOnClickListener(null);
    view2131296678 = null;
  }
}
