/*
 * Binds the icon and badge fields of a NoteIconView to views found by id under a root view, and
 * sets them back to null on unbind.
 */
package com.torvodor.app.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class NoteIconView_ViewBinding implements Unbinder {
  private NoteIconView target;

  @UiThread
  public NoteIconView_ViewBinding(NoteIconView target) {
    // The view is its own search root.
    this(target, target);
  }

  @UiThread
  public NoteIconView_ViewBinding(NoteIconView target, View view) {
    this.target = target;

    // Both lookups are required and throw if the id is missing or the view has another type.
    target.mImageViewIcon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'mImageViewIcon'", ImageView.class);
    target.mTextViewBadge = Utils.findRequiredViewAsType(view, R.id.badge, "field 'mTextViewBadge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteIconView target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewIcon = null;
    target.mTextViewBadge = null;
  }
}
