/*
 * Binds a ManualBgEntryActivity's input field and Done button by id and routes Done and Discard
 * clicks to onClick_done and onClick_discard through debounced listeners; unbind clears the fields
 * and detaches both listeners.
 */
package com.torvodor.app.ui.notes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class ManualBgEntryActivity_ViewBinding implements Unbinder {
  private ManualBgEntryActivity target;

  private View view2131296516;

  private View view2131296517;

  @UiThread
  public ManualBgEntryActivity_ViewBinding(ManualBgEntryActivity target) {
    // The activity form uses the window's decor view as the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManualBgEntryActivity_ViewBinding(final ManualBgEntryActivity target, View source) {
    this.target = target;

    View view;
    target.mManualBgNumber = Utils.findRequiredViewAsType(source, R.id.manualbg_number, "field 'mManualBgNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.manualbg_done, "field 'mDoneButton' and method 'onClick_done'");
    target.mDoneButton = Utils.castView(view, R.id.manualbg_done, "field 'mDoneButton'", Button.class);
    view2131296517 = view;
    // Debouncing drops a click that arrives before the main thread re-enables clicks, so a fast
    // double tap runs onClick_done once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_done();
      }
    });
    // Discard has no field on the activity, so this binding keeps the only reference needed to
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.manualbg_discard, "method 'onClick_discard'");
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick_discard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManualBgEntryActivity target = this.target;
    // A second unbind fails here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mManualBgNumber = null;
    target.mDoneButton = null;

    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
  }
}
