/*
 * Finds the WebView and ViewSwitcher in the activity's views and assigns them to its fields, and
 * nulls them again on unbind.
 */
package com.torvodor.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class ShareDataActivity_ViewBinding implements Unbinder {
  private ShareDataActivity target;

  @UiThread
  public ShareDataActivity_ViewBinding(ShareDataActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDataActivity_ViewBinding(ShareDataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or has a different type; the quoted field
    // name is used in that failure message.
    target.shareWebView = Utils.findRequiredViewAsType(source, R.id.shareWebView, "field 'shareWebView'", WebView.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDataActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareWebView = null;
    target.viewSwitcher = null;
  }
}
