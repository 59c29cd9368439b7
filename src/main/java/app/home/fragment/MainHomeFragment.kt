/*
 * Builds the home screen from a set of card views, connects their clicks to other screens, and
 * reloads their data. onViewCreated finds each card, registers most of them as lifecycle
 * observers, and sets click listeners that start activities or show a dialog. refreshAllCards asks
 * five cards to reload and stops the pull-to-refresh spinner after one second. It runs on resume,
 * when the fragment is shown again, on a pull-to-refresh, and on a logout event. Billboard clicks
 * come back to onBillboardClick, where some entries first read a URL from the config repository
 * and then open it in a web view.
 */
package app.home.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ServiceApi
import app.cache.LoginCache
import app.ids.GalnoViaDialog
import app.common.event.LogoutEvent
import cn.galnovia.app.GalnoViaApplication
import cn.galnovia.app.R
import cn.galnovia.app.activity.ClassStoreActivity
import cn.galnovia.app.activity.CustomerServiceCenterActivity
import cn.galnovia.app.activity.LoginActivity
import cn.galnovia.app.activity.MyClassDetailsActivity
import cn.galnovia.app.activity.MyClassPackageActivity
import cn.galnovia.app.activity.OpenClassActivity
import cn.galnovia.app.activity.OpenClassDetailsActivity
import cn.galnovia.app.activity.SmallVideoActivity
import cn.galnovia.app.activity.SmallVideoPlayerActivity
import cn.galnovia.app.activity.StoreClassDetailsActivity
import cn.galnovia.app.activity.WebViewActivity
import cn.galnovia.network.entity.LessonEntity
import cn.galnovia.network.room.ConfigRepository
import cn.galnovia.ui.HomeAboutGalnoViaPlayerView
import cn.galnovia.ui.HomeBillboardView
import cn.galnovia.ui.HomeFunctionEntryView
import cn.galnovia.ui.HomeHotClassView
import cn.galnovia.ui.HomeLearningScheduleCardView
import cn.galnovia.ui.HomeOpenClassView
import cn.galnovia.ui.HomePageBanner
import cn.galnovia.ui.HomeSmallVideoView
import io.reactivex.rxkotlin.subscribeBy
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主界面首页的 fragment
 */
class MainHomeFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, HomeBillboardView.OnBillboardClickListener {

    companion object {
        val TAG: String = MainHomeFragment::class.java.simpleName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.fragment_main_home, container, false)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver the event on the main thread, which refreshAllCards
     * needs because it reads and changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onLogoutEvent(logoutEvent: LogoutEvent) {
        refreshAllCards()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView returns the view just created by onCreateView, so every lookup below
        // searches that inflated layout.
        val rootView = requireView()
//        register the refresh swipe listener
        val swipeRefreshLayout: SwipeRefreshLayout? = rootView.findViewById(R.id.swipe_refresh_layout)
        // If the layout has no swipe_refresh_layout, no refresh listener is set and onRefresh is
        // never called from a pull gesture.
        swipeRefreshLayout?.let {
            it.setOnRefreshListener(this)
        }

        val homePageBanner: HomePageBanner? = rootView.findViewById(R.id.banner)
        // As a lifecycle observer the banner receives this fragment's lifecycle events; the !!
        // throws here if the layout has no banner view.
        lifecycle.addObserver(homePageBanner!!)
        homePageBanner?.let { homePageBanner ->
            homePageBanner.setOnBannerItemClickListener { bannerItem ->
                WebViewActivity.start(activity as Activity, bannerItem.url, "")
            }
        }

        val learningScheduleCardView: HomeLearningScheduleCardView? = rootView.findViewById(R.id.learning_schedule_card_view)
        lifecycle.addObserver(learningScheduleCardView!!)
        learningScheduleCardView?.let {
            it.setOnScheduleCardViewClickListener { scheduleEntity ->
                // 根据课程的类型打开对应的详情页面
                when (scheduleEntity?.getCourseType()) {
                    LessonEntity.CourseType.MIN -> {
                        MyClassDetailsActivity.start(activity as Activity, scheduleEntity)
                    }
                    LessonEntity.CourseType.OPEN -> {
                        OpenClassDetailsActivity.start(activity as Activity, scheduleEntity)
                    }
                    else -> {
                    }
                }
            }
        }

        val homeFunctionEntryView: HomeFunctionEntryView? = rootView.findViewById(R.id.function_entry_view)
        homeFunctionEntryView?.let { functionEntryView ->
            functionEntryView.setOnActionButtonClickListener { viewId ->
                when (viewId) {
                    0 -> {
                        // 跳转到公开课模块
                        OpenClassActivity.start(activity as Activity)
                    }
                    1 -> {
                        // 绘本功能尚未开放，弹出提示
                        GalnoViaDialog(childFragmentManager, "敬请期待", "绘本功能正在添加中...", null, "取消", {}, "确定", {}, null).showDialog()
                    }
                    2 -> {
                        // 跳转到课程商城模块
                        ClassStoreActivity.start(activity as Activity)
                    }

                    3 -> {
                        // 跳转到我的课程包模块
                        (activity as Activity).let { it.startActivity(Intent(it, MyClassPackageActivity::class.java)) }
                    }

                    4 -> {
                        // 跳转到小视频模块
                        (activity as Activity).let { it.startActivity(Intent(it, SmallVideoActivity::class.java)) }
                    }

                    5 -> {
                        // 跳转到客服中心
                        CustomerServiceCenterActivity.start(activity as Activity)
                    }
                }
            }
        }

        val billboardView: HomeBillboardView? = rootView.findViewById(R.id.billboard_view)
        // The fragment itself implements the billboard listener, so billboard taps arrive in
        // onBillboardClick with the tapped index.
        billboardView?.setOnBillboardClickListener(this)

        val hotClassView: HomeHotClassView? = rootView.findViewById(R.id.hot_class_view)
        lifecycle.addObserver(hotClassView!!)
        hotClassView?.let {
            it.setOnLoadMoreHotClassListener {
                // 跳转到课程商城
                ClassStoreActivity.start(activity as Activity)
            }
        }
        // The hot-class view gets two listeners set in two separate blocks: "load more" opens the
        // class store, and an item tap opens that item's store details.
        hotClassView?.let {
            it.setOnHotClassClickListener { classItem ->
                // 点击热门课程后，跳转到热门课程详细页面
                StoreClassDetailsActivity.start(activity as Activity, classItem)
            }
        }

        val homeOpenClassView: HomeOpenClassView? = rootView.findViewById(R.id.open_class_view)
        lifecycle.addObserver(homeOpenClassView!!)
        homeOpenClassView?.let {
            it.setOnLoadMoreOpenClassListener {
                // 跳转到公开课界面
                OpenClassActivity.start(activity as Activity)
            }
        }
        homeOpenClassView?.setOnOpenClassItemClickListener { _, lessonEntity ->
            // 点击开放课
            OpenClassDetailsActivity.start(activity as Activity, lessonEntity)
        }

        val homeSmallVideoView: HomeSmallVideoView? = rootView.findViewById(R.id.small_video_view)
        lifecycle.addObserver(homeSmallVideoView!!)
        homeSmallVideoView?.let { homeSmallVideoView ->
            homeSmallVideoView.setOnLoadMoreSmallVideoListener {
                // 跳转到小视频列表界面
                (activity as Activity).let { it.startActivity(Intent(it, SmallVideoActivity::class.java)) }
            }
        }
        homeSmallVideoView?.setOnSmallVideoItemClickListener { _, smallVideo ->
            // 更新，播放次数
            smallVideo?.updatePlayCount()

            // 点击小视频后，跳转到小视频播放界面
            smallVideo?.let {
                SmallVideoPlayerActivity.start(activity as Activity, it)
            }
        }

        val homeAboutGalnoViaPlayerView: HomeAboutGalnoViaPlayerView? = rootView.findViewById<HomeAboutGalnoViaPlayerView>(R.id.about_bingo_talk_player_view)
        homeAboutGalnoViaPlayerView?.let { homeAboutGalnoViaPlayerView ->
            homeAboutGalnoViaPlayerView.setOnAboutVideoClickListener {
                // 根据CONFIG表的配置，获取到视频的URL，然后播放
                val liveDataEntry = configRepository.getConfigInfoByKeyNo(GalnoViaApplication.getInstance(), ConfigRepository.KeyNo.KEY_ABOUT_VIDEO)
                liveDataEntry.subscribeBy({ it.printStackTrace() }, {}, OpenMediaAction(this))
            }
        }
    }

    /**
     * Each card is looked up through the nullable view, so if the fragment has no view yet or it
     * is already gone, every reload is skipped. The function entry, billboard and about-video
     * views are not reloaded here.
     */
    fun refreshAllCards() {
        val homePageBanner: HomePageBanner? = view?.findViewById(R.id.banner)
        homePageBanner?.let { homePageBanner ->
            homePageBanner.loadBanners()
        }

        val learningScheduleCardView: HomeLearningScheduleCardView? = view?.findViewById(R.id.learning_schedule_card_view)
        learningScheduleCardView?.let {
            it.loadSchedule()
        }

        val hotClassView: HomeHotClassView? = view?.findViewById(R.id.hot_class_view)
        hotClassView?.let { hotClassView ->
            hotClassView.loadHotClasses()
        }

        val homeOpenClassView: HomeOpenClassView? = view?.findViewById(R.id.open_class_view)
        homeOpenClassView?.let { homeOpenClassView ->
            homeOpenClassView.loadOpenClass()
        }

        val homeSmallVideoView: HomeSmallVideoView? = view?.findViewById(R.id.small_video_view)
        homeSmallVideoView?.let { homeSmallVideoView ->
            homeSmallVideoView.loadSmallVideos()
        }

        val swipeRefreshLayout: ViewGroup? = view?.findViewById(R.id.swipe_refresh_layout)
        // The spinner is cleared after a fixed 1000 ms, whether or not the card loads have
        // finished. The view is looked up again inside the delayed task because it may have been
        // destroyed during that second.
        swipeRefreshLayout?.postDelayed({
            // 将 swipe refresh view 刷新关闭
            val refreshView: SwipeRefreshLayout? = view?.findViewById(R.id.swipe_refresh_layout)
            refreshView?.isRefreshing = false
        }, 1000L)
    }

    // 设置当前的 fragment 如果是可见的状态，那么刷新信息
    override fun onHiddenChanged(hidden: Boolean) {
        // With show and hide transactions onResume is not called again, so this callback is what
        // refreshes the cards when the fragment becomes visible.
        super.onHiddenChanged(hidden)
        if (!hidden) { // if the fragment is visible
            refreshAllCards()
        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs when the user returns from any activity started here, so the cards reload
        // after each return.
        refreshAllCards()
    }

    override fun onRefresh() {
        refreshAllCards()
    }

    override fun onBillboardClick(index: Int) {
        // Indexes 0 to 3 are handled; any other index matches no branch and the tap is ignored.
        when (index) {
            0 -> {  // 点体验课，未登录时先跳转登录
                val loginCache: LoginCache = LoginCache.Companion.getInstance(GalnoViaApplication.getInstance())
                val sessionId: String? = loginCache.sessionId
                // A session id that is null or empty counts as logged out, so the user is sent to
                // login instead of requesting the trial lesson.
                if(sessionId.isNullOrEmpty())  {
                    LoginActivity.start(activity as Activity, false)

                } else {
                    // The trial-lesson result is handled by ExperienceCourseCallback, which gets
                    // both this fragment and the application instance.
                    ServiceApi.requestTrialLesson(GalnoViaApplication.getInstance())
                            .subscribe(ExperienceCourseCallback(this@MainHomeFragment, GalnoViaApplication.getInstance()))
                }
            }
            1 -> {  // 专属外教
                val liveDataEntry = configRepository.getConfigInfoByKeyNo(GalnoViaApplication.getInstance(), ConfigRepository.KeyNo.KEY_FOREIGN)
                // Only the first config entry is used; an empty list or a null keyValue means no
                // page opens, and errors only print a stack trace.
                liveDataEntry.subscribeBy({ it.printStackTrace() }, {}) { list ->
                    val entityValue = list.firstOrNull()
                    entityValue?.keyValue?.let { url ->
                        WebViewActivity.start(activity as Activity, url, "专属外教介绍")
                    }
                }
            }
            2 -> {  // 课程体系
                val configInfoByKeyNo = configRepository.getConfigInfoByKeyNo(GalnoViaApplication.getInstance(), ConfigRepository.KeyNo.KEY_CURRICULUM)
                // Same pattern as the foreign-teacher entry, but with the curriculum config key
                // and its own page title.
                configInfoByKeyNo.subscribeBy({ it.printStackTrace() }, {}) { list ->
                    val entityValue = list.firstOrNull()
                    entityValue?.keyValue?.let { url ->
                        WebViewActivity.start(activity as Activity, url, "课程体系介绍")
                    }
                }
            }
            3 -> {  // 邀请有礼
                openInvitePage()
            }
        }
    }
}
