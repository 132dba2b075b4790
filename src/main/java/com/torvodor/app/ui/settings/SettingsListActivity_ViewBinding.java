/*
 * Finds the required ListView with id settingsList under the source view and stores it in the
 * activity's settingsList field. It also sets an item click listener that calls the activity's
 * onItemClick with the clicked position. unbind clears the field, removes the listener and drops
 * both references, and it throws if called twice.
 */
package com.torvodor.app.ui.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class SettingsListActivity_ViewBinding implements Unbinder {
  private SettingsListActivity target;

  /**
   * Kept apart from the target's field so that unbind can still remove the listener after
   * settingsList is set to null.
   */
  private View view2131296882;

  @UiThread
  public SettingsListActivity_ViewBinding(SettingsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsListActivity_ViewBinding(final SettingsListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.settingsList, "field 'settingsList' and method 'onItemClick'");
    target.settingsList = Utils.castView(view, R.id.settingsList, "field 'settingsList'", ListView.class);
    view2131296882 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is passed on; the clicked view and row id are dropped.
        target.onItemClick(p2);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingsList = null;

    ((AdapterView<?>) view2131296882).setOnItemClickListener(null);
    view2131296882 = null;
  }
}
