/*
 * Looks up the required WebView with id webView under the given source view, or under the activity
 * window's decor view, and stores it in the activity's webView field. unbind drops that field and
 * the activity reference, so a second unbind throws IllegalStateException.
 */
package com.torvodor.app.ui.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class UserManualActivity_ViewBinding implements Unbinder {
  private UserManualActivity target;

  @UiThread
  public UserManualActivity_ViewBinding(UserManualActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserManualActivity_ViewBinding(UserManualActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserManualActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
