/*
 * Binds the views of a LogbookDetailActivity with Butter Knife. The constructor looks up each view
 * by id under a root view, stores it in the activity's fields and attaches the note button's click
 * handler. unbind later clears those fields and detaches the handler. The binding holds its target
 * until unbind, which may run only once.
 */
package com.torvodor.app.ui.logbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.app.R;
import com.torvodor.app.ui.charts.LLLineChartView;
import com.torvodor.app.ui.widget.GlucoseStateLayout;
import com.torvodor.app.ui.widget.GlucoseTrendView;
import com.torvodor.app.ui.widget.mpchart.datadecorators.NoteBalloonFrame;

public class LogbookDetailActivity_ViewBinding implements Unbinder {
  private LogbookDetailActivity target;

  /**
   * Kept only so unbind can remove the note button's click listener.
   */
  private View view2131296486;

  @UiThread
  public LogbookDetailActivity_ViewBinding(LogbookDetailActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogbookDetailActivity_ViewBinding(final LogbookDetailActivity target, View source) {
    this.target = target;

    View view;
    // The two optional lookups leave the field null when the layout has no view with that id.
    // Every required lookup below throws instead, naming the field in its message.
    target.mGlucoseStateView = Utils.findOptionalViewAsType(source, R.id.scanResultState, "field 'mGlucoseStateView'", GlucoseStateLayout.class);
    target.mGlucoseTrendView = Utils.findOptionalViewAsType(source, R.id.scanResultTrend, "field 'mGlucoseTrendView'", GlucoseTrendView.class);
    target.mScanDateView = Utils.findRequiredViewAsType(source, R.id.scanResultDate, "field 'mScanDateView'", TextView.class);
    target.mNoteDateView = Utils.findRequiredViewAsType(source, R.id.noteDate, "field 'mNoteDateView'", TextView.class);
    target.mScanTimeView = Utils.findRequiredViewAsType(source, R.id.scanResultTime, "field 'mScanTimeView'", TextView.class);
    target.mNoteTimeView = Utils.findRequiredViewAsType(source, R.id.noteTime, "field 'mNoteTimeView'", TextView.class);
    target.mNoteView = Utils.findRequiredViewAsType(source, R.id.lbdetail_note_description, "field 'mNoteView'", TextView.class);
    // Looked up as a plain View first because the same reference is cast into mNoteButton,
    // remembered for unbind, and given the click listener.
    view = Utils.findRequiredView(source, R.id.lbdetail_note_btn, "field 'mNoteButton' and method 'onAddEditNote'");
    target.mNoteButton = Utils.castView(view, R.id.lbdetail_note_btn, "field 'mNoteButton'", Button.class);
    view2131296486 = view;
    // The debouncing listener filters rapid repeat taps before they reach onAddEditNote.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddEditNote(p0);
      }
    });
    target.mGlucoseChart = Utils.findRequiredViewAsType(source, R.id.glucose_line_chart, "field 'mGlucoseChart'", LLLineChartView.class);
    target.mNoteDetailHeader = Utils.findRequiredViewAsType(source, R.id.notedetail_header, "field 'mNoteDetailHeader'", ViewGroup.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.note_balloon_frame, "field 'frame'", NoteBalloonFrame.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogbookDetailActivity target = this.target;
    // A second unbind throws, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGlucoseStateView = null;
    target.mGlucoseTrendView = null;
    target.mScanDateView = null;
    target.mNoteDateView = null;
    target.mScanTimeView = null;
    target.mNoteTimeView = null;
    target.mNoteView = null;
    target.mNoteButton = null;
    target.mGlucoseChart = null;
    target.mNoteDetailHeader = null;
    target.frame = null;

    // Detaching the listener drops its reference to the target activity.
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
  }
}
