/*
 * Uses ButterKnife to bind views of a ScanResultActivity layout to its fields and click handlers,
 * and undoes that binding in unbind. The constructor looks up the add-note button, the note
 * balloon frame and the non-actionable icon, and attaches debounced click listeners to the two
 * clickable views. unbind clears the fields and listeners and throws if it is called a second
 * time.
 */
package com.torvodor.app.ui.scanresult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.app.R;
import com.torvodor.app.ui.widget.mpchart.datadecorators.NoteBalloonFrame;

public class ScanResultActivity_ViewBinding implements Unbinder {
  private ScanResultActivity target;

  private View view2131296657;

  private View view2131296581;

  @UiThread
  public ScanResultActivity_ViewBinding(ScanResultActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanResultActivity_ViewBinding(final ScanResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the string describes the field and method that
    // need the view, for use in that error.
    view = Utils.findRequiredView(source, R.id.scan_result_add_note, "field 'mAddNoteButton' and method 'addOrEditNote'");
    target.mAddNoteButton = Utils.castView(view, R.id.scan_result_add_note, "field 'mAddNoteButton'", Button.class);
    // The view is kept here so that unbind can remove its listener after the target has been
    // cleared.
    view2131296657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOrEditNote();
      }
    });
    target.frame = Utils.findRequiredViewAsType(source, R.id.note_balloon_frame, "field 'frame'", NoteBalloonFrame.class);
    view = Utils.findRequiredView(source, R.id.nonactionable_icon, "method 'showNonActionableExplanation'");
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNonActionableExplanation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanResultActivity target = this.target;
    // The cleared target acts as the marker that bindings are already gone, so a second unbind
    // fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddNoteButton = null;
    target.frame = null;

    view2131296657.setOnClickListener(null);
    view2131296657 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
  }
}
