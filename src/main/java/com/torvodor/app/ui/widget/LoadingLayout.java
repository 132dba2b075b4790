package com.torvodor.app.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jakewharton.rxbinding2.view.RxView;
import com.torvodor.app.R;
import com.torvodor.app.util.UIUtils;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.functions.Action;

/**
 * A layout that shows either its content, a loading view or an error view, depending on
 * its state: 'normal' shows the content children, 'loading' shows the loading view and
 * 'error' shows the error view, which runs the retry action when clicked.
 */
public class LoadingLayout extends FrameLayout {
  public enum State {
    NORMAL, LOADING, ERROR
  }
  State state = State.NORMAL;
  View loadingView;
  View errorView;
  private Action retryAction;

  public LoadingLayout(Context context) {
    super(context);
  }

  public LoadingLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Updates the visibility of the children within this layout to match the given state.
   * @param state The state to update to.
   */
  public void setState(@NonNull State state) {
    this.state = state;

    // Every child, including the loading and error views, takes its visibility from the current
    // state.
    UIUtils.forEachChildView(this, this::setChildVisibility);
  }

  private void setChildVisibility(View view) {
    boolean shouldShow;

    if (view == loadingView) {
      shouldShow = state == State.LOADING;
    } else if (view == errorView) {
      shouldShow = state == State.ERROR;
    } else {
      shouldShow = state == State.NORMAL;
    }

    // INVISIBLE rather than GONE, so hidden children keep their space and the layout size does not
    // change between states.
    view.setVisibility(shouldShow ? FrameLayout.VISIBLE : FrameLayout.INVISIBLE);
  }

  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    // Visibility is set before adding, so new children, including the loading and error views,
    // match the current state.
    setChildVisibility(child);
    super.addView(child, index, params);
  }

  @Override
  protected void onAttachedToWindow() {
    // The loading and error views are created on attach and removed on detach, so each attach adds
    // a fresh pair.
    if (loadingView == null) {
      loadingView = LayoutInflater.from(getContext()).inflate(R.layout.loading_view, this, false);
      addView(loadingView);
    }

    if (errorView == null) {
      errorView = LayoutInflater.from(getContext()).inflate(R.layout.chart_error, this, false);
      // The click subscription is tied to the error view's attachment. retryAction is read at
      // click time, so it can be set or cleared at any point.
      RxView.clicks(errorView)
              .compose(RxLifecycleAndroid.bindView(errorView))
              .subscribe((i) -> {
                if (retryAction != null) {
                  retryAction.run();
                }
              });
      addView(errorView);
    }
    super.onAttachedToWindow();
  }

  @Override
  protected void onDetachedFromWindow() {
    if (loadingView != null) {
      removeView(loadingView);
      loadingView = null;
    }
    if (errorView != null) {
      removeView(errorView);
      errorView = null;
    }
    super.onDetachedFromWindow();
  }

  public void setRetryAction(@Nullable Action retryAction) {
    this.retryAction = retryAction;
  }
}
