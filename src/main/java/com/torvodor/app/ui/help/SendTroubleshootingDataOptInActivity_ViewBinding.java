/*
 * ButterKnife binding that finds three required views in the opt-in activity's layout and attaches
 * debounced click listeners to them. The listeners call the activity's view-privacy-policy, accept
 * and decline handlers, and unbind removes them and drops the view references.
 */
package com.torvodor.app.ui.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class SendTroubleshootingDataOptInActivity_ViewBinding implements Unbinder {
  private SendTroubleshootingDataOptInActivity target;

  private View view2131296802;

  private View view2131296264;

  private View view2131296409;

  @UiThread
  public SendTroubleshootingDataOptInActivity_ViewBinding(SendTroubleshootingDataOptInActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendTroubleshootingDataOptInActivity_ViewBinding(final SendTroubleshootingDataOptInActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the string only names the handler in that
    // error message. The view is kept in a field so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.viewPrivacyPolicy, "method 'onClick_viewPrivacyPolicy'");
    view2131296802 = view;
    // The anonymous listener captures the final target parameter, not the field, so clearing
    // this.target alone does not release the activity; removing the listener in unbind does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_viewPrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.accept, "method 'onClick_accept'");
    view2131296264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_accept();
      }
    });
    view = Utils.findRequiredView(source, R.id.decline, "method 'onClick_decline'");
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_decline();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call fails here instead of reaching views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131296264.setOnClickListener(null);
    view2131296264 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
  }
}
