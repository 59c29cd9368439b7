/*
 * Shows a paged list of lessons requested with courseType "1", using the fragment_my_open_class
 * layout. It follows the same refresh, load-more and empty-view flow as ClassListFragment.
 * onViewCreated configures the refresh view and the RecyclerView, installs statusView as the
 * adapter's empty view and triggers the first onRefresh itself. A refresh replaces the rows with
 * page 1; load-more appends the next page of 10 and rolls pageNumber back when a page fails.
 * Tapping a row opens OpenClassDetailsActivity, and the empty state's action button opens
 * OpenClassActivity.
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
import app.ids2.ViewIds
import app.lesson.adapter.OneByOneLessonAdapter
import app.common.event.LogoutEvent
import app.widget.ToastHelper

import cn.galnovia.app.GalnoViaApplication
import cn.galnovia.app.R
import cn.galnovia.app.activity.OpenClassActivity
import cn.galnovia.app.activity.OpenClassDetailsActivity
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

class ScheduledClassFragment : BaseFragment(), OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    /**
     * Id-to-view cache filled by findViewById and emptied in onDestroyView and clearViews.
     */
    var viewCache: HashMap<Int, View?>? = null

    /**
     * Tracks the page last asked for. onRefresh resets it to 1, and onLoadMore raises it first and
     * lowers it again on failure.
     */
    private var pageNumber = 1

    private val adapter = OneByOneLessonAdapter()

    /**
     * Starts in the loading state, which the empty list shows until a response sets no-lessons or
     * server-error.
     */
    private val statusView = EmptyStateView(GalnoViaApplication.getInstance()).apply {
        setStatus(EmptyStateView.Status.STATUS_LOADING)
    }


    /**
     * Fetches page 1 with page size 10 whatever the refreshLayout argument is; onViewCreated calls
     * it directly for the initial load.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNumber = 1
        ServiceApi.getLessons(
            GalnoViaApplication.getInstance(), ParamsBuilder().apply {
                put("courseType", "1")
                put("pageNumber", 1.toString())
                put("pageSize", 10.toString())
            }
        ).subscribe(object : BaseObserver<BaseResponse<ArrayList<LessonEntity>>>(GalnoViaApplication.getInstance()) {

            // Existing rows are kept; only the status and the refresh indicator change.
            override fun onFailure(throwable: Throwable) {
                throwable.printStackTrace()
                statusView.setStatus(EmptyStateView.Status.STATUS_SERVER_ERROR)
                val refreshView: GalnoViaRefreshView? = findViewById(ViewIds.bingo_talk_refresh_view)
                refreshView?.finishRefresh(false)
            }

            override fun onSuccess(response: BaseResponse<ArrayList<LessonEntity>>) {
                if (response.isSuccess) {
                    // The no-lessons status and its action button (opening OpenClassActivity) are
                    // set up first, so an empty or null page falls straight into that state.
                    statusView.setStatus(EmptyStateView.Status.STATUS_NO_LESSONS)
                    statusView.setActionButton("去约课") {
                        OpenClassActivity.start(activity as Activity)
                    }
                    // The new page replaces every existing row.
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
        // Raised before building the parameters: with page 3 loaded, this request asks for page 4.
        pageNumber++
        ServiceApi.getLessons(
            GalnoViaApplication.getInstance(), ParamsBuilder().apply {
                put("courseType", "1")
                put("pageNumber", pageNumber.toString())
                put("pageSize", 10.toString())
            }
        ).subscribe(object : BaseObserver<BaseResponse<ArrayList<LessonEntity>>>(GalnoViaApplication.getInstance()) {

            override fun onFailure(throwable: Throwable) {
                throwable.printStackTrace()
                // Lowered again so a retry repeats the failed page instead of skipping it.
                pageNumber--
                val refreshView: GalnoViaRefreshView? = findViewById(ViewIds.bingo_talk_refresh_view)
                refreshView?.finishLoadMore(false)
            }

            override fun onSuccess(response: BaseResponse<ArrayList<LessonEntity>>) {
                if (response.isSuccess) {
                    val data = response.data
                    data?.let {
                        // Adds the page after the current rows; nothing is added when the page is
                        // null.
                        adapter.addData(data as Collection<LessonEntity>)
                    }
                    when {
                        // No rows returned means the end of the data, so load-more is switched off
                        // until the next refresh.
                        data == null || data.isEmpty() -> {
                            val refreshView: GalnoViaRefreshView? =
                                findViewById(ViewIds.bingo_talk_refresh_view)
                            refreshView?.finishLoadMoreWithNoMoreData()
                        }

                        // Both a full page of 10 and a partial non-empty page end the load
                        // successfully and keep load-more available.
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
                    // The refresh indicator is finished as well after each successful load-more.
                    val refreshView: GalnoViaRefreshView? = findViewById(ViewIds.bingo_talk_refresh_view)
                    refreshView?.finishRefresh(true)
                } else {
                    // On a reported failure the counter is restored exactly as in onFailure,
                    // leaving the rows untouched.
                    pageNumber--
                    val refreshView: GalnoViaRefreshView? = findViewById(ViewIds.bingo_talk_refresh_view)
                    refreshView?.finishLoadMore(false)
                }
            }
        })

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_open_class, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Forgets views from the destroyed hierarchy so that later lookups search the new view.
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
        // Lazily creates the cache the first time a view is requested.
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        // A null entry, whether never looked up or not found before, is searched again on the
        // current root and then stored.
        if (view == null) {
            // Without a root view, such as before onCreateView or after destruction, null is
            // returned and nothing is cached.
            val root = getView() ?: return null
            view = root.findViewById(id)
            cache[id] = view
        }
        // The cast is unchecked: requesting the wrong type throws a ClassCastException where the
        // result is used.
        return view as T?
    }

    /**
     * EventBus calls this on the main thread, so UI state can be changed here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onLogoutEvent(logoutEvent: LogoutEvent) {
        statusView.setStatus(EmptyStateView.Status.STATUS_NO_LESSONS)
        statusView.setActionButton("去约课") {
            OpenClassActivity.start(activity as Activity)
        }
        // Passing null empties the list, which reveals statusView in the no-lessons state.
        adapter.setNewData(null as MutableList<LessonEntity>?)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The refresh view is fetched four times, but only the first call searches the layout; the
        // rest hit the cache.
        findViewById<GalnoViaRefreshView>(ViewIds.bingo_talk_refresh_view)?.setEnableRefresh(true)
        findViewById<GalnoViaRefreshView>(ViewIds.bingo_talk_refresh_view)?.setEnableLoadMore(true)
        findViewById<GalnoViaRefreshView>(ViewIds.bingo_talk_refresh_view)?.setOnRefreshListener(this)
        findViewById<GalnoViaRefreshView>(ViewIds.bingo_talk_refresh_view)?.setOnLoadMoreListener(this)

        // Lets the RecyclerView skip resizing itself when the adapter's contents change.
        findViewById<RecyclerView>(ViewIds.recycler_view)?.setHasFixedSize(true)

        findViewById<RecyclerView>(ViewIds.recycler_view)?.apply {
            layoutManager = LinearLayoutManager(GalnoViaApplication.getInstance())
            adapter = this@ScheduledClassFragment.adapter
        }
        // Installed before the first request so the loading state is visible while page 1 is
        // fetched.
        adapter.setEmptyView(statusView)

        adapter.setOnItemClickListener(this)

        // Triggers the initial page-1 load only when the refresh view is present in the layout.
        findViewById<GalnoViaRefreshView>(ViewIds.bingo_talk_refresh_view)?.let { onRefresh(it) }

    }

    /**
     * this.adapter refers to the field because the parameter shadows it; a position with no item
     * yields null and nothing happens.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val lesson = this.adapter.getItemOrNull(position)
        lesson?.let {
            OpenClassDetailsActivity.start(activity as Activity, lesson)
        }
    }

}
