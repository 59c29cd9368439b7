package app.ui.pager;

import app.home.fragment.MyOneByOneClassFragment;
import app.home.fragment.MyOpenClassFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import i.k.a.q_2;

/**
 * There are always two pages. Both fragments are created with the adapter, and getItem returns
 * these same instances every time.
 */
public final class CoursePagerAdapter extends q_2 {
    public final MyOneByOneClassFragment courseFragment = new MyOneByOneClassFragment();
    public final MyOpenClassFragment publicCourseFragment = new MyOpenClassFragment();

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        if (i == 0) {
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
        // Any index other than 0 or 1 falls back to the first page's fragment, while getPageTitle
        // returns null for it.
        if (i != 1) {
            return this.courseFragment;
        }
        return this.publicCourseFragment;
    }

    public CoursePagerAdapter(FragmentManager fm) {
        super(fm, 1);
    }
}
