/*
 * Shows a paged list of lessons requested with courseType "0" in a OneByOneLessonAdapter inside a
 * pull-to-refresh container. onViewCreated wires up the refresh view and the RecyclerView, then
 * calls onRefresh itself to fetch page 1. Pull-to-refresh replaces the rows, and load-more appends
 * later pages of 10, with pageNumber tracking the page most recently requested. statusView is the
 * adapter's empty view, so its status (loading, no lessons, server error) is what appears whenever
 * the list is empty. Views are reached through findViewById, which caches lookups in viewCache
 * until the view is destroyed.
 */
package app.home.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.api.BaseObserver
import app.api.ServiceApi
import app.ids.EmptyStateView
import app.ids.FastBookEntryView
import app.ids2.ViewIds
import app.lesson.adapter.OneByOneLessonAdapter
import app.common.event.LogoutEvent
import app.widget.ToastHelper

import cn.galnovia.app.GalnoViaApplication
import cn.galnovia.app.R
import cn.galnovia.app.activity.MyClassDetailsActivity
import cn.galnovia.app.activity.ScheduleActivity
import cn.galnovia.app.activity.ScheduleTimeActivity
import cn.galnovia.network.entity.LessonEntity
import cn.galnovia.network.entity.base.BaseResponse
import cn.galnovia.network.parameter.ParamsBuilder
import cn.galnovia.ui.GalnoViaRefreshView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ClassListFragment : BaseFragment(), OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    /**
     * Maps view ids to looked-up views. findViewById creates it lazily, and it is cleared when the
     * view is destroyed so that no view from an old layout is returned.
     */
    var viewCache: HashMap<Int, View?>? = null

    /**
     * Page most recently requested. onRefresh resets it to 1, and onLoadMore advances it before
     * its request and steps it back when that request fails.
     */
    private var pageNumber = 1

    @JvmField val adapter = OneByOneLessonAdapter()

    /**
     * Built with the application context and started in the loading state, so an empty list shows
     * loading until the first response changes the status.
     */
    @JvmField val statusView = EmptyStateView(GalnoViaApplication.getInstance()).apply {
        setStatus(EmptyStateView.Status.STATUS_LOADING)
    }

    /**
     * The schedule button opens ScheduleTimeActivity for the chosen class package; the cast
     * requires the fragment to be attached to an activity.
     */
    @JvmField val scheduleView = FastBookEntryView(GalnoViaApplication.getInstance()).apply {
        setOnScheduleButtonClickListener { classPackage ->
            ScheduleTimeActivity.start(activity as Activity, classPackage)
        }
    }


    /**
     * Always asks for page 1 with a page size of 10 and ignores the refreshLayout argument.
     * onViewCreated also calls this for the first load.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNumber = 1
        ServiceApi.getLessons(
            GalnoViaApplication.getInstance(), ParamsBuilder().apply {
                put("courseType", "0")
                put("pageNumber", 1.toString())
                put("pageSize", 10.toString())
            }
        ).subscribe(object : BaseObserver<BaseResponse<ArrayList<LessonEntity>>>(GalnoViaApplication.getInstance()) {

            // Only the empty view and the refresh indicator change; the adapter keeps whatever
            // rows it already had.
            override fun onFailure(throwable: Throwable) {
                throwable.printStackTrace()
                statusView.setStatus(EmptyStateView.Status.STATUS_SERVER_ERROR)
                val refreshView: GalnoViaRefreshView? = findViewById(ViewIds.bingo_talk_refresh_view)
                refreshView?.finishRefresh(false)
            }

            override fun onSuccess(response: BaseResponse<ArrayList<LessonEntity>>) {
                // The status is switched to no-lessons before the data is set, so if the page is
                // null or empty, the empty view shows that state with an action button that opens
                // ScheduleActivity.
                if (response.isSuccess) {
                    statusView.setStatus(EmptyStateView.Status.STATUS_NO_LESSONS)
                    statusView.setActionButton("去约课") {
                        ScheduleActivity.start(activity as Activity)
                    }
                    // Replaces the current rows rather than appending to them.
                    adapter.setNewData(response.data)
                    val refreshView: GalnoViaRefreshView? = findViewById(ViewIds.bingo_talk_refresh_view)
                    refreshView?.finishRefresh(true)

                } else {
                    ToastHelper.showToast(GalnoViaApplication.getInstance(), response.message)
                    statusView.setStatus(EmptyStateView.Status.STATUS_SERVER_ERROR)
                    val refreshView: GalnoViaRefreshView? = findViewById(ViewIds.bingo_talk_refresh_view)
                    refreshView?.finishRefresh(false)
                }
            }
        })
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request so the parameters carry the next page: after page 1, the
        // first load-more asks for page 2.
        pageNumber++
        ServiceApi.getLessons(
            GalnoViaApplication.getInstance(), ParamsBuilder().apply {
                put("courseType", "0")
                put("pageNumber", pageNumber.toString())
                put("pageSize", 10.toString())
            }
        ).subscribe(object : BaseObserver<BaseResponse<ArrayList<LessonEntity>>>(GalnoViaApplication.getInstance()) {

            override fun onFailure(throwable: Throwable) {
                throwable.printStackTrace()
                // Stepping back makes the next load-more ask for the same page again: page 2
                // fails, pageNumber returns to 1, and the retry requests page 2.
                pageNumber--
                val refreshView: GalnoViaRefreshView? = findViewById(ViewIds.bingo_talk_refresh_view)
                refreshView?.finishLoadMore(false)
            }

            override fun onSuccess(response: BaseResponse<ArrayList<LessonEntity>>) {
                if (response.isSuccess) {
                    val data = response.data
                    data?.let {
                        // Appends after the rows already shown; a null page adds nothing.
                        adapter.addData(data as Collection<LessonEntity>)
                    }
                    when {
                        // A null or empty page marks the end of the list, which stops further
                        // load-more until a refresh resets it.
                        data == null || data.isEmpty() -> {
                            val refreshView: GalnoViaRefreshView? =
                                findViewById(ViewIds.bingo_talk_refresh_view)
                            refreshView?.finishLoadMoreWithNoMoreData()
                        }

                        // A full page of 10 and a shorter non-empty page both finish the load
                        // normally and leave load-more enabled.
                        10 == data.size -> {
                            val refreshView: GalnoViaRefreshView? =
                                findViewById(ViewIds.bingo_talk_refresh_view)
                            refreshView?.finishLoadMore(true)
                        }

                        else -> {
                            val refreshView: GalnoViaRefreshView? =
                                findViewById(ViewIds.bingo_talk_refresh_view)
                            refreshView?.finishLoadMore(true)
                        }
                    }
                    // finishRefresh is also called after every successful load-more.
                    val refreshView: GalnoViaRefreshView? = findViewById(ViewIds.bingo_talk_refresh_view)
                    refreshView?.finishRefresh(true)
                } else {
                    // The server reported failure, so the page counter is rolled back as in
                    // onFailure and the rows stay unchanged.
                    pageNumber--
                    val refreshView: GalnoViaRefreshView? = findViewById(ViewIds.bingo_talk_refresh_view)
                    refreshView?.finishLoadMore(false)
                }
            }
        })

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_one_by_one_class, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached views tied to the destroyed hierarchy, so a recreated view is looked up
        // afresh.
        viewCache?.clear()
    }

    override fun clearViews() {
        viewCache?.clear()
    }

    /**
     * Looks up a view of this fragment's layout once and caches it; returns null while there is no view.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewById(id: Int): T? {
        // Creates the cache on first use.
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        // A missing or null entry triggers a lookup on the current root. A null result is stored
        // too, so that id is searched again on every call.
        if (view == null) {
            // Before the view exists or after it is destroyed there is no root, so null is
            // returned and nothing is cached.
            val root = getView() ?: return null
            view = root.findViewById(id)
            cache[id] = view
        }
        // Unchecked cast: asking for the wrong view type fails with a ClassCastException where the
        // result is used.
        return view as T?
    }

    /**
     * EventBus delivers this on the main thread, so the adapter and the empty view can be changed
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onLogoutEvent(logoutEvent: LogoutEvent) {
        statusView.setStatus(EmptyStateView.Status.STATUS_NO_LESSONS)
        statusView.setActionButton("去约课") {
            ScheduleActivity.start(activity as Activity)
        }
        // Setting null clears the rows, which brings up statusView in its no-lessons state.
        adapter.setNewData(null as MutableList<LessonEntity>?)
    }

    /**
     * The adapter parameter shadows the field, hence this.adapter. getItemOrNull gives null for a
     * position outside the data, and then nothing opens.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val lesson = this.adapter.getItemOrNull(position)
        lesson?.let {
            MyClassDetailsActivity.start(activity as Activity, lesson)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each call goes through the cache, so only the first one searches the layout.
        findViewById<GalnoViaRefreshView>(ViewIds.bingo_talk_refresh_view)?.setEnableRefresh(true)
        findViewById<GalnoViaRefreshView>(ViewIds.bingo_talk_refresh_view)?.setEnableLoadMore(true)
        findViewById<GalnoViaRefreshView>(ViewIds.bingo_talk_refresh_view)?.setOnRefreshListener(this)
        findViewById<GalnoViaRefreshView>(ViewIds.bingo_talk_refresh_view)?.setOnLoadMoreListener(this)

        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
        // full relayout on updates.
        findViewById<RecyclerView>(ViewIds.recycler_view)?.setHasFixedSize(true)

        findViewById<RecyclerView>(ViewIds.recycler_view)?.apply {
            layoutManager = LinearLayoutManager(GalnoViaApplication.getInstance())
            adapter = this@ClassListFragment.adapter
        }

        adapter.setOnItemClickListener(this)

        // Because the empty view is set before the first request, the list shows statusView's
        // loading state until the response arrives.
        adapter.setEmptyView(statusView)

        // Starts the first load through the same path as pull-to-refresh; it runs only if the
        // refresh view exists in the layout.
        findViewById<GalnoViaRefreshView>(ViewIds.bingo_talk_refresh_view)?.let { onRefresh(it) }

        // Separately requests learning progress and passes the result to LessonListCallback
        // together with this fragment.
        ServiceApi.getLearningProgress(GalnoViaApplication.getInstance())
            .subscribe(LessonListCallback(this, GalnoViaApplication.getInstance()))
    }
}
