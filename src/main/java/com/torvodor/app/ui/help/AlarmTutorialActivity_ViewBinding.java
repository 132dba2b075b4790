/*
 * Connects the tutorial activity's pager, two buttons and page indicator to the views in its
 * layout, and routes their events back to the activity. The constructor finds each required view,
 * stores it in the activity's field and attaches listeners: the pager's page selection goes to
 * onPageSelected, and the button clicks go to onNextClick and onBackClick. unbind() clears those
 * fields and detaches every listener, and it can run only once.
 */
package com.torvodor.app.ui.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvodor.app.R;
import com.viewpagerindicator.CirclePageIndicator;

public class AlarmTutorialActivity_ViewBinding implements Unbinder {
  private AlarmTutorialActivity target;

  /**
   * The bound views are kept here so unbind() can detach their listeners after the activity's
   * fields are nulled.
   */
  private View pagerView;

  private ViewPager.OnPageChangeListener pagerOnPageChangeListener;

  private View nextView;

  private View backView;

  @UiThread
  public AlarmTutorialActivity_ViewBinding(AlarmTutorialActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmTutorialActivity_ViewBinding(final AlarmTutorialActivity target, View source) {
    this.target = target;

    View view;
    // Throws, with a message naming the field and method, if the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.alarmTutorialViewPager, "field 'mViewPager' and method 'onPageSelected'");
    target.mViewPager = Utils.castView(view, R.id.alarmTutorialViewPager, "field 'mViewPager'", ViewPager.class);
    pagerView = view;
    // Only page selection is forwarded. Scroll progress and scroll-state events are ignored.
    pagerOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.onPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    };
    ((ViewPager) view).addOnPageChangeListener(pagerOnPageChangeListener);
    view = Utils.findRequiredView(source, R.id.alarmTutorialNext, "field 'mNextButton' and method 'onNextClick'");
    target.mNextButton = Utils.castView(view, R.id.alarmTutorialNext, "field 'mNextButton'", Button.class);
    nextView = view;
    // The debouncing listener drops extra clicks until the main thread re-enables it, so a double
    // tap in one frame advances only one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.alarmTutorialPrevious, "field 'mBackButton' and method 'onBackClick'");
    target.mBackButton = Utils.castView(view, R.id.alarmTutorialPrevious, "field 'mBackButton'", Button.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.mPageIndicator = Utils.findRequiredViewAsType(source, R.id.pageIndicator, "field 'mPageIndicator'", CirclePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmTutorialActivity target = this.target;
    // A second unbind() call throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it stops referencing the views.
    target.mViewPager = null;
    target.mNextButton = null;
    target.mBackButton = null;
    target.mPageIndicator = null;

    ((ViewPager) pagerView).removeOnPageChangeListener(pagerOnPageChangeListener);
    pagerOnPageChangeListener = null;
    pagerView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
