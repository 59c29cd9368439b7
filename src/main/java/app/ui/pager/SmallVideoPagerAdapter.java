/*
 * Builds one ViewPager page per SmallVideoCategoryEntity in the tabs list. Each page is a
 * SmallVideoFragment that gets the category name under "EXTRA_TAB", and the same name, or "" when
 * null, is the tab title.
 */
package app.ui.pager;

import app.home.fragment.SmallVideoFragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cn.galnovia.network.entity.SmallVideoCategoryEntity;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class SmallVideoPagerAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference, so getCount reflects the list's current size; items are read by index and
     * must exist for each position asked.
     */
    public final ArrayList<SmallVideoCategoryEntity> tabs;

    @Override
    public int getCount() {
        return this.tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int index) {
        String name = this.tabs.get(index).getName();
        return name != null ? name : "";
    }

    @Override
    public Fragment getItem(int index) {
        String name = this.tabs.get(index).getName();
        // A new fragment is built on each call; FragmentPagerAdapter only calls getItem when no
        // fragment for that position is attached yet.
        Fragment fragment = new SmallVideoFragment();
        Bundle arguments = new Bundle();
        // The name goes in as given, so a null category name reaches the fragment as null, unlike
        // the "" that getPageTitle returns for it.
        arguments.putString("EXTRA_TAB", name);
        fragment.setArguments(arguments);
        return fragment;
    }

    public SmallVideoPagerAdapter(FragmentManager fm, ArrayList<SmallVideoCategoryEntity> tabs) {
        // The value 1 selects BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is
        // resumed.
        super(fm, 1);
        this.tabs = tabs;
    }
}
