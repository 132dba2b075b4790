package com.torvodor.app.ui.common;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A fragment that shows a progress indicator until its content is ready. Subclasses set their
 * content layout with setContentView (once the view exists, e.g. in onActivityCreated) and switch
 * between it and the indicator with showContent and showProgress. The indicator shows first.
 */
public abstract class CommonProgressFragment extends BaseFragment {

    private FrameLayout mContainer;
    private View mProgressView;
    private View mContentView;
    private boolean mContentShown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContainer = new FrameLayout(inflater.getContext());
        mProgressView = new ProgressBar(inflater.getContext());
        mContainer.addView(mProgressView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        mContentView = null;
        mContentShown = false;
        return mContainer;
    }

    @Override
    public void onDestroyView() {
        mContainer = null;
        mProgressView = null;
        mContentView = null;
        super.onDestroyView();
    }

    /**
     * Inflates the layout as the content, replacing any earlier content. It stays hidden while
     * the progress indicator shows.
     */
    public void setContentView(@LayoutRes int layoutResId) {
        View contentView = LayoutInflater.from(mContainer.getContext())
                .inflate(layoutResId, mContainer, false);
        if (mContentView != null) {
            mContainer.removeView(mContentView);
        }
        mContentView = contentView;
        mContainer.addView(contentView);
        updateVisibility();
    }

    public View getContentView() {
        return mContentView;
    }

    public void showContent() {
        mContentShown = true;
        updateVisibility();
    }

    public void showProgress() {
        mContentShown = false;
        updateVisibility();
    }

    private void updateVisibility() {
        if (mProgressView != null) {
            mProgressView.setVisibility(mContentShown ? View.GONE : View.VISIBLE);
        }
        if (mContentView != null) {
            mContentView.setVisibility(mContentShown ? View.VISIBLE : View.GONE);
        }
    }
}
