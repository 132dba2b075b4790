/*
 * Supplies the tutorial pages to the pager, one page per item in the array given to the
 * constructor, in array order.
 */
package com.torvodor.app.ui.help;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class AlarmTutorialPagerAdapter extends FragmentStatePagerAdapter {

    private AlarmTutorialItem[] tutorialItems;

    AlarmTutorialPagerAdapter(FragmentManager fragmentManager, AlarmTutorialItem[] tutorialItems) {
        super(fragmentManager);
        this.tutorialItems = tutorialItems;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment for a position from 0 to length - 1.
        return AlarmTutorialFragment.newInstance(tutorialItems[position]);
    }

    @Override
    public int getCount() {
        return tutorialItems.length;
    }
}
