/*
 * Supplies tour pages to a ViewPager from an array resource whose entries each point to a page
 * array of an image followed by text. Position 0 always becomes the animated first page, and every
 * other position becomes an AppTourFragment built from that entry's page array. While it is
 * constructed, the adapter measures every page's text at display width and stores the tallest
 * result in a static field that AppTourFragment reads. The adapter must therefore be built before
 * any page view is created.
 */
package com.torvodor.app.ui.apptour;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.torvodor.app.R;

public class AppTourPagerAdapter extends FragmentStatePagerAdapter {

  private final Context mContext;
  private final Resources mResources;
  private final int mPagerArrayId;
  /**
   * Static, so every page sees the value from the most recently constructed adapter.
   */
  private static int contentHeight;

  public static int getContentHeight() {
    return contentHeight;
  }

  public AppTourPagerAdapter(FragmentManager fm, Context context, int pagerArrayId) {
    super(fm);
    this.mContext = context;
    this.mPagerArrayId = pagerArrayId;
    this.mResources = mContext.getResources();
    contentHeight = getMaxTextHeight();
  }

  @Override
  public Fragment getItem(int position) {
    TypedArray typedArray = mResources.obtainTypedArray(mPagerArrayId);
    // The entry's id is read even for position 0, where it goes unused.
    int resourceId = typedArray.getResourceId(position, 0);
    typedArray.recycle();
    if (position == 0) {
      return AppTourFirstFragment.newInstance();
    } else {
      return AppTourFragment.newInstance(resourceId);
    }
  }

  @Override
  public int getCount() {
    // The array is opened again on every call; the page count equals the number of entries, the
    // first page included.
    TypedArray typedArray = mResources.obtainTypedArray(mPagerArrayId);
    int regionCount = typedArray.length();
    typedArray.recycle();
    return regionCount;
  }

  private int getMaxTextHeight() {
    TypedArray parent = mResources.obtainTypedArray(mPagerArrayId);
    int maxHeight = 0;
    // Entry 0 is measured as well. For example, text heights of 120, 200 and 160 give 200, and an
    // empty array gives 0.
    for (int index = 0; index < parent.length(); index ++) {
      int resourceId = parent.getResourceId(index, 0);
      TypedArray typedArray = mResources.obtainTypedArray(resourceId);
      String text = typedArray.getString(1);
      typedArray.recycle();
      int currentItemHeight = getTextHeight(text);
      if (currentItemHeight > maxHeight) {
        maxHeight = currentItemHeight;
      }
    }
    parent.recycle();
    return maxHeight;
  }

  private int getTextHeight(String text) {
    LayoutInflater mInflater = (LayoutInflater) mContext
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // A fresh layout is inflated for each text, so one measurement cannot carry over into the
    // next.
    View view = mInflater.inflate(R.layout.apptour_fragment, null);
    TextView textView = view.findViewById(R.id.appTourText);
    textView.setText(text);
    WindowManager windowmanager = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE));
    Display display = windowmanager.getDefaultDisplay();

    Point dimens = new Point();
    display.getSize(dimens);

    // The width is capped at the full display width and the height is left free, so the result is
    // the text's wrapped height at that width; a narrower page would wrap more lines.
    textView.measure(View.MeasureSpec.makeMeasureSpec(dimens.x, View.MeasureSpec.AT_MOST),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    return textView.getMeasuredHeight();
  }
}
