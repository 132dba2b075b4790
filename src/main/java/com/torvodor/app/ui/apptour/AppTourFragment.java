/*
 * Shows one ordinary tour page. newInstance stores the id of an array resource in the fragment
 * arguments, onCreate reads it back, and once the views are bound setPageAssets fills the image
 * and text from that array. The text view's height is set to the tallest measured page text, which
 * AppTourPagerAdapter shares, so text takes the same space on every page.
 */
package com.torvodor.app.ui.apptour;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.app.R;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.ui.common.BaseFragment;

public class AppTourFragment extends BaseFragment {
  private static final String ARG_RESOURCE_ID = "resourceId";

  @BindView(R.id.appTourImage)
  ImageView appTourImage;

  @BindView(R.id.appTourText)
  TextView appTourText;

  private int resourceId;

  /**
   * Keeping the id in the arguments rather than only in a field lets it survive when the system
   * recreates the fragment.
   */
  public static AppTourFragment newInstance(int resourceId) {
    AppTourFragment fragment = new AppTourFragment();
    Bundle args = new Bundle();
    args.putInt(ARG_RESOURCE_ID, resourceId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void injectWith(AppComponent appComponent) {
    appComponent.injectAppTourFragment(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments, resourceId stays 0.
    if (getArguments() != null) {
      resourceId = getArguments().getInt(ARG_RESOURCE_ID);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.apptour_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
    setPageAssets();
  }


  private void setPageAssets() {
    // The array is read by position: entry 0 must be the drawable and entry 1 the string, and both
    // are read out before the array is recycled.
    TypedArray typedArray = getActivity().getResources().obtainTypedArray(resourceId);
    Drawable image = typedArray.getDrawable(0);
    String text = typedArray.getString(1);
    typedArray.recycle();
    appTourImage.setImageDrawable(image);
    appTourText.setText(text);
    // Reads the static height set when an AppTourPagerAdapter was constructed; it is still 0 if no
    // adapter has been built.
    appTourText.setHeight(AppTourPagerAdapter.getContentHeight());
  }

}
