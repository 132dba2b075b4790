/*
 * Connects a CountrySelectionActivity to its layout. It looks up the country text field and the
 * next button under a root view and stores them in the activity's fields. Debounced clicks on the
 * button go to nextClicked(). unbind() later clears the fields and the listener, and may run only
 * once.
 */
package com.torvodor.app.ui.setup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.app.R;

public class CountrySelectionActivity_ViewBinding implements Unbinder {
  private CountrySelectionActivity target;

  /**
   * Kept so unbind() can remove the click listener from the next button after the activity's own
   * fields have been set to null.
   */
  private View view2131296578;

  @UiThread
  public CountrySelectionActivity_ViewBinding(CountrySelectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountrySelectionActivity_ViewBinding(final CountrySelectionActivity target, View source) {
    this.target = target;

    View view;
    target.countryView = Utils.findRequiredViewAsType(source, R.id.country, "field 'countryView'", EditText.class);
    // One lookup serves both the field and the click handler, so its description string names
    // both.
    view = Utils.findRequiredView(source, R.id.next, "field 'nextButton' and method 'nextClicked'");
    target.nextButton = Utils.castView(view, R.id.next, "field 'nextButton'", Button.class);
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CountrySelectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryView = null;
    target.nextButton = null;

    view2131296578.setOnClickListener(null);
    view2131296578 = null;
  }
}
