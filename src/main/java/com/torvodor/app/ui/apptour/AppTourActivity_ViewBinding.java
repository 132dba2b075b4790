/*
 * Connects an AppTourActivity to its layout with Butter Knife. The constructor looks up eight
 * views by id, stores them in the activity's fields and attaches click listeners to the two
 * buttons; unbind later nulls those fields and detaches the listeners. The two clickable views are
 * also kept in this object's own fields, so unbind can still reach them after it has cleared the
 * activity's references.
 */
package com.torvodor.app.ui.apptour;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.torvodor.app.R;
import com.viewpagerindicator.CirclePageIndicator;

public class AppTourActivity_ViewBinding implements Unbinder {
  private AppTourActivity target;

  private View view2131296448;

  private View view2131296699;

  @UiThread
  public AppTourActivity_ViewBinding(AppTourActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before binding or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppTourActivity_ViewBinding(final AppTourActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field when the id is missing from
    // the layout or the view is not of the requested type.
    target.mAppTourPager = Utils.findRequiredViewAsType(source, R.id.appTourPager, "field 'mAppTourPager'", ViewPager.class);
    target.mCirclePageIndicator = Utils.findRequiredViewAsType(source, R.id.circlePagerIndicator, "field 'mCirclePageIndicator'", CirclePageIndicator.class);
    target.mAbbottLogoAnimation = Utils.findRequiredViewAsType(source, R.id.abbottLogoAnimation, "field 'mAbbottLogoAnimation'", LottieAnimationView.class);
    target.mAppTourCurtainAnimation = Utils.findRequiredViewAsType(source, R.id.appTourCurtainAnimation, "field 'mAppTourCurtainAnimation'", LottieAnimationView.class);
    target.mMainContentView = Utils.findRequiredView(source, R.id.main_app_tour_content, "field 'mMainContentView'");
    target.mSignInContent = Utils.findRequiredView(source, R.id.sign_in_content, "field 'mSignInContent'");
    view = Utils.findRequiredView(source, R.id.getStartedNow, "field 'mGetStartedNow' and method 'getStartedNowClicked'");
    target.mGetStartedNow = view;
    view2131296448 = view;
    // Butter Knife's debouncing listener ignores a click that follows too closely after one it has
    // just handled, so a quick double tap calls getStartedNowClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getStartedNowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.signIn, "field 'mSignInButton' and method 'signIn'");
    // The activity field gets the view cast to Button, while the uncast reference is kept for
    // removing the listener in unbind.
    target.mSignInButton = Utils.castView(view, R.id.signIn, "field 'mSignInButton'", Button.class);
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppTourActivity target = this.target;
    // Binding is single-use: target is nulled before the fields are cleared, so a second unbind
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppTourPager = null;
    target.mCirclePageIndicator = null;
    target.mAbbottLogoAnimation = null;
    target.mAppTourCurtainAnimation = null;
    target.mMainContentView = null;
    target.mSignInContent = null;
    target.mGetStartedNow = null;
    target.mSignInButton = null;

    // Removing the listeners stops clicks from reaching the activity through the captured target
    // once it has been unbound.
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
  }
}
