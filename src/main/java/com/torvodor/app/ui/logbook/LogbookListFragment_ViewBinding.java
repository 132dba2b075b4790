/*
 * Connects a LogbookListFragment to its inflated layout. The constructor looks up each required
 * child view by id, stores it in the fragment's fields and attaches debounced click listeners that
 * call addNote or addManualBg. unbind reverses this by clearing those fields and detaching the
 * listeners. The three View fields keep the clickable views, so unbind can still reach them after
 * the fragment's fields are cleared. Create one binding per view tree and call unbind at most
 * once.
 */
package com.torvodor.app.ui.logbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class LogbookListFragment_ViewBinding implements Unbinder {
  private LogbookListFragment target;

  /**
   * Holds the view behind mAddNoteButton so its listener can be removed in unbind; the other two
   * View fields do the same for the text note button and the manual BG button.
   */
  private View view2131296509;

  private View view2131296510;

  private View view2131296500;

  @UiThread
  public LogbookListFragment_ViewBinding(final LogbookListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time with a message naming the field if the id is
    // absent from the layout or has another type, rather than leaving a null for later.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'backButton'", ImageButton.class);
    target.forwardButton = Utils.findRequiredViewAsType(source, R.id.forwardButton, "field 'forwardButton'", ImageButton.class);
    target.mDateBar = Utils.findRequiredView(source, R.id.logbook_datebar, "field 'mDateBar'");
    target.mTextViewLogbookDate = Utils.findRequiredViewAsType(source, R.id.logbook_date_text, "field 'mTextViewLogbookDate'", TextView.class);
    target.mListViewLogbook = Utils.findRequiredViewAsType(source, R.id.logbook_list, "field 'mListViewLogbook'", ListView.class);
    target.mEmptyViewLogbook = Utils.findRequiredView(source, R.id.logbook_empty, "field 'mEmptyViewLogbook'");
    // The view is looked up once and serves both the field and the click handler, so the message
    // names both uses.
    view = Utils.findRequiredView(source, R.id.logbook_note_btn, "field 'mAddNoteButton' and method 'addNote'");
    target.mAddNoteButton = Utils.castView(view, R.id.logbook_note_btn, "field 'mAddNoteButton'", ImageButton.class);
    view2131296509 = view;
    // A debounced listener drops a click that arrives before the main thread re-enables clicks, so
    // a quick double tap calls addNote once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNote();
      }
    });
    // The icon note button and the text note button both lead to addNote.
    view = Utils.findRequiredView(source, R.id.logbook_note_btn_with_text, "field 'mAddNoteButtonWithText' and method 'addNote'");
    target.mAddNoteButtonWithText = Utils.castView(view, R.id.logbook_note_btn_with_text, "field 'mAddNoteButtonWithText'", Button.class);
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNote();
      }
    });
    view = Utils.findRequiredView(source, R.id.logbook_bg_btn, "field 'mManualBgButton' and method 'addManualBg'");
    target.mManualBgButton = Utils.castView(view, R.id.logbook_bg_btn, "field 'mManualBgButton'", ImageButton.class);
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addManualBg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogbookListFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.forwardButton = null;
    target.mDateBar = null;
    target.mTextViewLogbookDate = null;
    target.mListViewLogbook = null;
    target.mEmptyViewLogbook = null;
    target.mAddNoteButton = null;
    target.mAddNoteButtonWithText = null;
    target.mManualBgButton = null;

    // Listeners are removed through the stored views, because the fragment's fields were set to
    // null above.
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
  }
}
