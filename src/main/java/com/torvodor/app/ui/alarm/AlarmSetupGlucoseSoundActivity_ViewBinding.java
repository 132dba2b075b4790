/*
 * Binds the soundListView RecyclerView of AlarmSetupGlucoseSoundActivity to its mRecyclerView
 * field on construction and clears the field again on unbind. The one-argument constructor
 * searches the activity's decor view, so it must run after setContentView. findRequiredViewAsType
 * throws if the view is missing or is not a RecyclerView. unbind clears target first, so a second
 * call throws IllegalStateException.
 */
package com.torvodor.app.ui.alarm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class AlarmSetupGlucoseSoundActivity_ViewBinding implements Unbinder {
  private AlarmSetupGlucoseSoundActivity target;

  @UiThread
  public AlarmSetupGlucoseSoundActivity_ViewBinding(AlarmSetupGlucoseSoundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmSetupGlucoseSoundActivity_ViewBinding(AlarmSetupGlucoseSoundActivity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.soundListView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmSetupGlucoseSoundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
