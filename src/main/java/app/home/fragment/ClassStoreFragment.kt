/*
 * Shows store lessons in a two-column grid, fetched from ServiceApi ten at a time. Pull-to-refresh
 * reloads page one, and load-more appends the next page. pageNumber is the shared cursor:
 * onRefresh resets it to 1, and onLoadMore increments it before the request and decrements it on
 * any failure, so a retry asks for the same page again. Load-more starts disabled and is enabled
 * only after a refresh reports that more pages exist. onViewCreated wires the listeners and then
 * starts a refresh, and tapping an item opens its detail screen.
 */
package app.home.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.api.BaseObserver
import app.api.ServiceApi
import app.widget.ToastHelper
import app.ids2.ViewIds
import app.lesson.adapter.StoreLessonAdapter
import app.ids.EmptyStateView
import cn.galnovia.app.GalnoViaApplication
import cn.galnovia.app.R
import cn.galnovia.app.activity.StoreClassDetailsActivity
import cn.galnovia.network.entity.StoreLessonsListInfo
import cn.galnovia.network.entity.base.BaseResponse
import cn.galnovia.network.parameter.ParamsBuilder
import cn.galnovia.ui.GalnoViaRecyclerView
import cn.galnovia.ui.GalnoViaRefreshView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 课程商城 Fragment。
 */
class ClassStoreFragment: Fragment(), OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    /**
     * Held by the fragment rather than the view, so loaded items survive view recreation;
     * onViewCreated attaches it to the new recycler each time.
     */
    private val adapter: StoreLessonAdapter = StoreLessonAdapter()

    /**
     * 1-based index of the last page requested; refresh and load-more both read and change it.
     */
    private var pageNumber: Int = 1

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting before the request means the next load-more asks for page 2.
        pageNumber = 1
        ServiceApi.getStoreLessons(
            GalnoViaApplication.getInstance(),
            ParamsBuilder().apply {
                put("pageNumber", pageNumber.toString())
                put("pageSize", "10")
            }
        ).subscribe(object : BaseObserver<BaseResponse<StoreLessonsListInfo>>(GalnoViaApplication.getInstance()) {
            override fun onFailure(e: Throwable) {
                e.printStackTrace()
                ToastHelper.showToast(
                    GalnoViaApplication.getInstance(),
                    "获取课程列表异常，请稍后重试。"
                )
                // If the response arrives after the view is gone, view is null and the UI update
                // is skipped.
                view?.findViewById<GalnoViaRefreshView>(ViewIds.refresh_view)?.finishRefresh(false)
            }

            override fun onSuccess(t: BaseResponse<StoreLessonsListInfo>) {
                if (t.isSuccess) {
                    t.data?.content?.let {
                        // Replaces the whole list rather than appending; a null content leaves the
                        // previous items on screen.
                        adapter.setNewData(it)
                    }
                    // Only an explicit last == false turns load-more on. true or missing data
                    // leaves the current setting unchanged.
                    if (t.data?.last == false) {
                        view?.findViewById<GalnoViaRefreshView>(ViewIds.refresh_view)?.setEnableLoadMore(true)
                    }
                    view?.findViewById<GalnoViaRefreshView>(ViewIds.refresh_view)?.finishRefresh(true)
                } else {
                    ToastHelper.showToast(
                        GalnoViaApplication.getInstance(),
                        t.message
                    )
                    view?.findViewById<GalnoViaRefreshView>(ViewIds.refresh_view)?.finishRefresh(false)
                }
            }
        })
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request. For example, after a refresh it becomes 2, and a failed
        // request drops it back to 1 so the next load-more requests page 2 again.
        ++pageNumber
        ServiceApi.getStoreLessons(
            GalnoViaApplication.getInstance(),
            ParamsBuilder().apply {
                put("pageNumber", pageNumber.toString())
                put("pageSize", "10")
            }
        ).subscribe(object : BaseObserver<BaseResponse<StoreLessonsListInfo>>(GalnoViaApplication.getInstance()) {
            override fun onFailure(e: Throwable) {
                e.printStackTrace()
                ToastHelper.showToast(
                    GalnoViaApplication.getInstance(),
                    "获取课程列表异常，请稍后重试。"
                )
                --pageNumber
                view?.findViewById<GalnoViaRefreshView>(ViewIds.refresh_view)?.finishLoadMore(false)
            }

            override fun onSuccess(t: BaseResponse<StoreLessonsListInfo>) {
                if (t.isSuccess) {
                    t.data?.content?.let {
                        // Appends after the existing items, unlike the replace done on refresh.
                        adapter.addData(it)
                    }
                    // A missing page counts as the last one
                    if (t.data?.last != false) {
                        view?.findViewById<GalnoViaRefreshView>(ViewIds.refresh_view)?.finishLoadMoreWithNoMoreData()
                    } else {
                        view?.findViewById<GalnoViaRefreshView>(ViewIds.refresh_view)?.finishLoadMore(true)
                    }
                } else {
                    ToastHelper.showToast(
                        GalnoViaApplication.getInstance(),
                        t.message
                    )
                    // A server-side failure rolls the page back just as a network failure does.
                    --pageNumber
                    view?.findViewById<GalnoViaRefreshView>(ViewIds.refresh_view)?.finishLoadMore(false)
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_class_store, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Auto load-more stays enabled, but load-more itself is off until a refresh reports
        // further pages.
        requireView().findViewById<GalnoViaRefreshView>(ViewIds.refresh_view)?.setEnableAutoLoadMore(true)
        requireView().findViewById<GalnoViaRefreshView>(ViewIds.refresh_view)?.setEnableLoadMore(false)
        requireView().findViewById<GalnoViaRefreshView>(ViewIds.refresh_view)?.setOnRefreshListener(this)
        requireView().findViewById<GalnoViaRefreshView>(ViewIds.refresh_view)?.setOnLoadMoreListener(this)
        requireView().findViewById<GalnoViaRecyclerView>(ViewIds.recycler_view)?.setHasFixedSize(true)
        requireView().findViewById<GalnoViaRecyclerView>(ViewIds.recycler_view)?.layoutManager = GridLayoutManager(GalnoViaApplication.getInstance(), 2)
        requireView().findViewById<GalnoViaRecyclerView>(ViewIds.recycler_view)?.adapter = adapter
        // Shown whenever the adapter holds no items, including before the first refresh completes.
        adapter.setEmptyView(EmptyStateView(GalnoViaApplication.getInstance()))
        adapter.setOnItemClickListener(this)
        // Starts a refresh immediately, which reaches onRefresh through the listener set above.
        requireView().findViewById<GalnoViaRefreshView>(ViewIds.refresh_view)?.autoRefresh(0, 0, 0f, false)
    }

    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // getItemOrNull returns null for a position no longer in the list, so a stale click opens
        // nothing.
        adapter.getItemOrNull(i)?.let {
            StoreClassDetailsActivity.start(activity as Activity, it)
        }
    }
}
