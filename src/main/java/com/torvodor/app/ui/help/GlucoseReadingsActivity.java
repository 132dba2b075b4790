/*
 * Shows the glucose-reading help as a set of swipeable pages. onCreate inflates the layout, binds
 * the pager and its dot indicator, and attaches an adapter that builds one GlucoseReadingFragment
 * for each page index, with the page count taken from GlucoseReadingFragment.getNumberPages(). The
 * currentPage integer is written to the saved-state bundle and read back when the activity is
 * recreated.
 */
package com.torvodor.app.ui.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.app.R;
import com.torvodor.app.core.components.AppComponent;
import com.torvodor.app.ui.common.BaseActivity;
import com.viewpagerindicator.CirclePageIndicator;

public class GlucoseReadingsActivity extends BaseActivity
{
    @BindView( R.id.viewPager )
    ViewPager mViewPager;
    @BindView( R.id.pageIndicator )
    CirclePageIndicator mPageIndicator;

    /**
     * Bundle key under which currentPage is saved in onSaveInstanceState and read in onCreate;
     * both sides must use this same key.
     */
    private static final String CURRENT_PAGE = "currentPage";
    private int currentPage = 0;

    @Override
    public void injectWith( AppComponent appComponent )
    {
        appComponent.injectGlucoseReadingsActivity(this);
    }

    @Override
    protected void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        setContentView( R.layout.sensorhelp_activity );
        addBackButtonToActionBar();

        // On a first launch the bundle is null, so currentPage keeps its default of 0.
        if(savedInstanceState != null){
            currentPage = savedInstanceState.getInt(CURRENT_PAGE);
        }

        setTitle( R.string.helpItemTitleGlucoseHelp );
        // Must run after setContentView, because the bound views are looked up in the inflated
        // layout; mViewPager and mPageIndicator stay null until this call.
        ButterKnife.bind( this );

        // A FragmentStatePagerAdapter creates the fragment for index i only when the pager needs
        // it, and can drop off-screen fragments while keeping their saved state.
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter( getSupportFragmentManager() )
        {
            @Override
            public GlucoseReadingFragment getItem( int i )
            {
                return GlucoseReadingFragment.newInstance(i);
            }

            @Override
            public int getCount()
            {
                return GlucoseReadingFragment.getNumberPages();
            }
        };
        mViewPager.setAdapter(adapter);
        // The indicator reads its page count from the pager's adapter, so the adapter has to be
        // set first; the indicator library rejects a pager that has no adapter.
        mPageIndicator.setViewPager( mViewPager );
    }

    public static Intent makeIntent(Context context)
    {
        return new Intent(context, GlucoseReadingsActivity.class);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        outState.putInt(CURRENT_PAGE, this.currentPage);
        super.onSaveInstanceState(outState);
    }
}
