/*
 * Supplies two fixed pages for a ViewPager: position 0 shows a ClassListFragment and position 1 a
 * ScheduledClassFragment, each created once with the adapter and returned again on every request.
 * getPageTitle and getItem treat positions outside 0 and 1 differently: titles become null,
 * fragments fall back to the first page.
 */
package app.ui.pager;

import app.home.fragment.ClassListFragment;
import app.home.fragment.ScheduledClassFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class CoursePagerAdapter extends FragmentPagerAdapter {
    public final ClassListFragment courseFragment = new ClassListFragment();
    public final ScheduledClassFragment publicCourseFragment = new ScheduledClassFragment();

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        if (i == 0) {
            // Title of the one-on-one course page.
            return "1v1课程";
        }
        if (i != 1) {
            return null;
        }
        return "公开课";
    }

    @Override
    public Fragment getItem(int i) {
        if (i == 0) {
            return this.courseFragment;
        }
        // Any position other than 0 or 1 gets the first fragment again.
        if (i != 1) {
            return this.courseFragment;
        }
        return this.publicCourseFragment;
    }

    public CoursePagerAdapter(FragmentManager fm) {
        // In androidx FragmentPagerAdapter, 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
        // the page being shown is moved to the resumed state.
        super(fm, 1);
    }
}
