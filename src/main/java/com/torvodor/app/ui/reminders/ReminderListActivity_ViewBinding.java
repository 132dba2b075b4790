/*
 * Uses Butter Knife to connect a ReminderListActivity to its layout: it fills the next-reminder
 * countdown text and the reminder RecyclerView, and routes taps on the add-reminder button to
 * onClickAddReminder. The superclass binding runs first, and unbind tears down this class's part
 * before delegating back up.
 */
package com.torvodor.app.ui.reminders;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.app.R;
import com.torvodor.app.ui.common.NavigationDrawerActivity_ViewBinding;
import com.torvodor.app.ui.widget.CountDownTextView;

public class ReminderListActivity_ViewBinding extends NavigationDrawerActivity_ViewBinding {
  private ReminderListActivity target;

  private View view2131296294;

  @UiThread
  public ReminderListActivity_ViewBinding(ReminderListActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReminderListActivity_ViewBinding(final ReminderListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so layout
    // changes fail here instead of leaving a null field.
    target.mNextReminderText = Utils.findRequiredViewAsType(source, R.id.nextReminderText, "field 'mNextReminderText'", CountDownTextView.class);
    target.mRemindersList = Utils.findRequiredViewAsType(source, R.id.reminderList, "field 'mRemindersList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addReminderButton, "method 'onClickAddReminder'");
    view2131296294 = view;
    // The debouncing listener drops a tap that arrives too soon after an earlier one, which keeps
    // a double tap from adding two reminders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAddReminder(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ReminderListActivity target = this.target;
    // Clearing target right after the check makes a second unbind call throw, not run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNextReminderText = null;
    target.mRemindersList = null;

    // Detaches the click listener so the button no longer holds a reference back to the activity.
    view2131296294.setOnClickListener(null);
    view2131296294 = null;

    super.unbind();
  }
}
