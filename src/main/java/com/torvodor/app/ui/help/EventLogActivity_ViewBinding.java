/*
 * Finds the event list and its empty-state text view in an EventLogActivity's views, assigns them
 * to its fields and releases them in unbind.
 */
package com.torvodor.app.ui.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class EventLogActivity_ViewBinding implements Unbinder {
  private EventLogActivity target;

  @UiThread
  public EventLogActivity_ViewBinding(EventLogActivity target) {
    // Searches the window's decor view, which holds the activity's content once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventLogActivity_ViewBinding(EventLogActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field when the id is missing or the view found is not a
    // ListView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.event_log_list, "field 'mListView'", ListView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.event_log_empty, "field 'mEmptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventLogActivity target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mEmptyView = null;
  }
}
