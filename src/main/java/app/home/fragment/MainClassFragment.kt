/*
 * Hosts two course lists in a tabbed ViewPager and switches between a logged-out panel and the
 * logged-in group, depending on whether LoginCache holds a session id. Login state is rechecked on
 * every resume and whenever the fragment is shown again after being hidden. Login events and
 * scheduled-lesson refresh events refresh both child lists, while a logout event switches straight
 * to the logged-out panel. refreshAllLists depends on mMyClassPagerAdapter, which is set only in
 * onViewCreated.
 */
package app.home.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewpager.widget.ViewPager
import app.cache.LoginCache
import app.common.event.LoginEvent
import app.common.event.LogoutEvent
import app.common.event.RefreshScheduledLessonsEvent
import app.ids2.ViewIds
import app.ui.pager.CoursePagerAdapter
import cn.galnovia.app.GalnoViaApplication
import cn.galnovia.app.R
import cn.galnovia.app.activity.LoginActivity
import cn.galnovia.app.activity.ScheduleActivity
import cn.galnovia.ui.GalnoViaRefreshView
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 课程列表 Fragment（课程）。
 */
class MainClassFragment: BaseFragment() {

    /**
     * Assigned in onViewCreated; reading it earlier throws, so refreshAllLists must not run before
     * then.
     */
    private lateinit var mMyClassPagerAdapter: CoursePagerAdapter

    private fun refreshAllLists() {
        // Each child is refreshed only if its view exists and contains the refresh view; otherwise
        // that list is skipped silently.
        mMyClassPagerAdapter.courseFragment.let { fragment ->
            fragment.view?.findViewById<GalnoViaRefreshView>(ViewIds.bingo_talk_refresh_view)?.apply {
                fragment.onRefresh(this)
            }
        }
        mMyClassPagerAdapter.publicCourseFragment.let { fragment ->
            fragment.view?.findViewById<GalnoViaRefreshView>(ViewIds.bingo_talk_refresh_view)?.apply {
                fragment.onRefresh(this)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_main_class, container, false)

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onLoginEvent(loginEvent: LoginEvent) {
        refreshAllLists()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onLogoutEvent(logoutEvent: LogoutEvent) {
        view?.findViewById<ConstraintLayout>(ViewIds.cl_logout_view)?.visibility = View.VISIBLE
        view?.findViewById<Group>(ViewIds.group_login)?.visibility = View.GONE
        // The button listener is set each time the logged-out panel is shown, replacing any
        // earlier one.
        view?.findViewById<AppCompatButton>(ViewIds.btn_login)?.setOnClickListener {
            LoginActivity.start(activity as Activity, false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onRefreshScheduledLessonsEvent(invalidLogin: RefreshScheduledLessonsEvent) {
        refreshAllLists()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppCompatTextView>(ViewIds.tv_book_class)?.setOnClickListener {
            ScheduleActivity.start(activity as Activity)
        }
        // childFragmentManager nests the course pages inside this fragment's lifecycle.
        mMyClassPagerAdapter = CoursePagerAdapter(childFragmentManager)
        requireView().findViewById<ViewPager>(ViewIds.view_pager)?.adapter = mMyClassPagerAdapter
        requireView().findViewById<TabLayout>(ViewIds.tab_layout)?.setupWithViewPager(requireView().findViewById(ViewIds.view_pager))
        // Runs after the adapter is attached; child views that don't exist yet are skipped by
        // refreshAllLists.
        refreshAllLists()
    }

    private fun updateLoginState() {
        val token = LoginCache.Companion.getInstance(GalnoViaApplication.getInstance()).sessionId
        // An empty or missing session id counts as logged out and shows the same panel as a logout
        // event.
        if (token.isNullOrEmpty()) {
            view?.findViewById<ConstraintLayout>(ViewIds.cl_logout_view)?.visibility = View.VISIBLE
            view?.findViewById<Group>(ViewIds.group_login)?.visibility = View.GONE
            view?.findViewById<AppCompatButton>(ViewIds.btn_login)?.setOnClickListener {
                LoginActivity.start(activity as Activity, false)
            }
        } else {
            view?.findViewById<ConstraintLayout>(ViewIds.cl_logout_view)?.visibility = View.GONE
            view?.findViewById<Group>(ViewIds.group_login)?.visibility = View.VISIBLE
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Show and hide transactions don't trigger onResume, so login state is rechecked here when
        // the fragment becomes visible.
        if (!hidden) {
            updateLoginState()
        }
    }

    override fun onResume() {
        super.onResume()
        updateLoginState()
    }
}
