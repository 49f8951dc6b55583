package com.torleza.picsoleggy.View.ui.Reports;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * The two tabs of the reports screen. The one-argument constructor keeps setUserVisibleHint
 * calls, on which CHNFragment loads.
 */
public class ReportViewPager extends FragmentStatePagerAdapter {

    public ReportViewPager(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 yields CHNFragment; getCount keeps positions to 0 and 1. A
        // new fragment is built on each call.
        return position == 0 ? new ReportsFragment() : new CHNFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles must stay in the same order as getItem.
        return position == 0 ? "Reports" : "CHN";
    }
}
