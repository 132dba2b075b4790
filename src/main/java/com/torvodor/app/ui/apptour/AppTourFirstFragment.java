/*
 * Builds the first tour page. Once the page has been laid out and the hosting AppTourActivity
 * reports that content will animate, it adds three animators to the activity's shared content
 * AnimatorSet. The logo starts shifted toward the vertical middle of the window and slides back to
 * its layout position. The sensor starts just past the page's right edge and slides in, and the
 * third view fades in. Starting offsets and alpha are applied at once, so the first frame already
 * shows the state before animation.
 */
package com.torvodor.app.ui.apptour;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.app.R;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.ui.common.BaseFragment;

public class AppTourFirstFragment extends BaseFragment {

  @BindView(R.id.app_tour_first_freestyle_logo)
  View mFreeStyleLogo;

  @BindView(R.id.app_tour_first_sensor)
  View mSensor;

  @BindView(R.id.app_tour_first_abbott_logo)
  View mAbbottLogo;

  public static AppTourFirstFragment newInstance() {
    return new AppTourFirstFragment();
  }

  @Override
  public void injectWith(AppComponent appComponent) {
    appComponent.injectAppTourFirstFragment(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    return inflater.inflate(R.layout.apptour_first_fragment, container, false);
  }

  private void setupAnimations() {
    // Both casts assume the host is an AppTourActivity; any other host throws ClassCastException.
    AppTourActivity activity = (AppTourActivity) getActivity();
    AnimatorSet contentAnimatorSet = activity.getContentAnimatorSet();

    View layout = getView();
    // Sizes and positions are read from views that have been laid out, which is why this runs only
    // from the layout-change listener; before layout they would all be zero.
    int contentMaxHeight = getActivity().getWindow().findViewById(android.R.id.content).getHeight();
    // Example: content height 1000 and logo height 100 give yTarget 450; with the logo's top at 50
    // and the page's top at 0, the offset is 400, moving the logo's top to 450 so it sits centred
    // in the window.
    int yTarget = (contentMaxHeight - mFreeStyleLogo.getHeight()) / 2;
    int freeStyleY = yTarget - mFreeStyleLogo.getTop() - layout.getTop();
    int freeStyleMaxY = layout.getBottom() - mFreeStyleLogo.getBottom();
    // The clamp keeps the logo inside the page: with page bottom 800 and logo bottom 150 the limit
    // is 650, so an offset of 400 is kept, while 700 would be cut to 650.
    if (freeStyleMaxY < freeStyleY) {
      freeStyleY = freeStyleMaxY;
    }
    mFreeStyleLogo.setTranslationY(freeStyleY);

    // Moves the sensor's left edge exactly onto the page's right edge; for example, page width 720
    // and left 200 give an offset of 520.
    int sensorX = layout.getWidth() - mSensor.getLeft();
    mSensor.setTranslationX(sensorX);

    ObjectAnimator objectAnimation =
        ObjectAnimator.ofFloat(mFreeStyleLogo, View.TRANSLATION_Y, freeStyleY, 0);
    // From the set's start, the logo slides from 400 to 1600 ms, the sensor from 1000 to 1600 ms,
    // and the fade runs from 400 to 1600 ms; play() adds each with no ordering, so only these
    // delays sequence them.
    objectAnimation.setStartDelay(400L);
    objectAnimation.setDuration(1200L);
    objectAnimation.addListener(new AppTourActivity.AppTourVisibleAnimationListener(mFreeStyleLogo));
    contentAnimatorSet.play(objectAnimation);

    // The sensor is hidden while it waits, off the page, through its 1000 ms delay.
    mSensor.setVisibility(View.INVISIBLE);
    objectAnimation =
        ObjectAnimator.ofFloat(mSensor, View.TRANSLATION_X, sensorX, 0);
    objectAnimation.setStartDelay(1000L);
    objectAnimation.setDuration(600L);
    objectAnimation.addListener(new AppTourActivity.AppTourVisibleAnimationListener(mSensor));
    contentAnimatorSet.play(objectAnimation);

    // Alpha is set to 0 before the animator is queued, so the view does not show at full opacity
    // during the 400 ms delay.
    mAbbottLogo.setAlpha(0);
    objectAnimation =
        ObjectAnimator.ofFloat(mAbbottLogo, "alpha", 0, 1);
    objectAnimation.setStartDelay(400L);
    objectAnimation.setDuration(1200L);
    contentAnimatorSet.play(objectAnimation);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);

    // The listener removes itself once the animators are added, so they are added to the shared
    // set only once.
    view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                 int oldLeft, int oldTop, int oldRight, int oldBottom) {
        AppTourActivity activity = (AppTourActivity) getActivity();
        // While the activity does not report that content will animate, each layout pass leaves
        // the listener attached and applies no offsets.
        if (activity.willAnimateContent()) {
          v.removeOnLayoutChangeListener(this);
          setupAnimations();
        }
      }
    });
  }

}
