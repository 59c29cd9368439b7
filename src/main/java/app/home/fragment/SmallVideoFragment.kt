/*
 * Shows short videos for one level in a two-column grid, fetched page by page with a fixed page
 * size of 10. onViewCreated connects the refresh view to this fragment and starts a refresh. That
 * refresh runs onRefresh, which reloads page 1 and replaces the adapter data. onLoadMore then
 * advances pageNo and appends the next page. Load more stays disabled until a refresh returns a
 * full page of 10, and a load-more page shorter than 10 marks the end of the list. Tapping an item
 * raises its play count and opens the player for that entity.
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
import app.api.SmallVideoRepository
import app.ids.EmptyStateView
import app.lesson.adapter.SmallVideoAdapter
import cn.galnovia.app.GalnoViaApplication
import cn.galnovia.app.R
import cn.galnovia.app.activity.SmallVideoPlayerActivity
import cn.galnovia.network.entity.SmallVideoEntity
import cn.galnovia.network.entity.SmallVideoListInfo
import cn.galnovia.network.entity.base.SmallVideoBaseResponse
import cn.galnovia.network.parameter.ParamsBuilder
import androidx.recyclerview.widget.RecyclerView
import cn.galnovia.ui.GalnoViaRefreshView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class SmallVideoFragment : Fragment(), OnRefreshListener, OnLoadMoreListener, OnItemClickListener {

    /**
     * Both views are looked up from the current view on every access, so they are null before
     * onCreateView and after the view is destroyed; every use goes through a safe call.
     */
    private val refresh_view: GalnoViaRefreshView? get() = view?.findViewById(R.id.refresh_view)
    private val recycler_view: RecyclerView? get() = view?.findViewById(R.id.recycler_view)

    /** 视频级别 */
    private var level: String? = null

    /** 视频列表adapter */
    private val adapter = SmallVideoAdapter()

    /** 页码 */
    private var pageNo = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The level comes from the "EXTRA_TAB" argument; without arguments it stays null, and that
        // null is passed to the request parameters as is.
        arguments?.let {
            level = it.getString("EXTRA_TAB")
        }
    }

    /**
     * 刷新回调
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to the first page means the next onLoadMore asks for page 2.
        pageNo = 1
        val params = ParamsBuilder()
        params.put("pageSize", 10.toString())
        params.put("pageNo", pageNo.toString())
        params.put("level", level)
        params.put("client", "1")
        SmallVideoRepository.fetchVideoList(params)
            .subscribe(object : BaseObserver<SmallVideoBaseResponse<SmallVideoListInfo>>(GalnoViaApplication.getInstance()) {
                override fun onFailure(throwable: Throwable) {
                    throwable.printStackTrace()
                    refresh_view?.finishRefresh(false)
                }

                override fun onSuccess(t: SmallVideoBaseResponse<SmallVideoListInfo>) {
                    if (t.isSuccess) {
                        t.content?.smallVideoList?.let {
                            // A full page of 10 suggests more may exist, so load more is switched
                            // on; a shorter page leaves the current load-more setting unchanged.
                            if (it.size == 10) {
                                refresh_view?.setEnableLoadMore(true)
                            }
                            // Refresh replaces the list rather than appending to it. If the list
                            // is null, the old items stay, but the refresh still finishes as a
                            // success.
                            adapter.setNewData(it)
                        }
                        refresh_view?.finishRefresh(true)
                    } else {
                        refresh_view?.finishRefresh(false)
                    }
                }
            })
    }

    /**
     * 加载更多回调
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number is advanced before the request and rolled back on a failure or an
        // unsuccessful response, so a retry asks for the same page again.
        pageNo++
        val params = ParamsBuilder()
        params.put("pageSize", 10.toString())
        params.put("pageNo", pageNo.toString())
        params.put("level", level)
        params.put("client", "1")
        SmallVideoRepository.fetchVideoList(params)
            .subscribe(object : BaseObserver<SmallVideoBaseResponse<SmallVideoListInfo>>(GalnoViaApplication.getInstance()) {
                override fun onFailure(throwable: Throwable) {
                    throwable.printStackTrace()
                    pageNo--
                    refresh_view?.finishLoadMore(false)
                }

                override fun onSuccess(t: SmallVideoBaseResponse<SmallVideoListInfo>) {
                    if (t.isSuccess) {
                        refresh_view?.finishLoadMore()
                        // These early returns come after finishLoadMore, so a null content or list
                        // keeps the advanced pageNo.
                        val info = t.content ?: return
                        val list = info.smallVideoList ?: return
                        adapter.addData(list as Collection<SmallVideoEntity>)
                        // The returned size decides the end state: 10 items means more may follow,
                        // while 0 or any count from 1 to 9 is treated as the last page.
                        when (list.size) {
                            0 -> {
                                refresh_view?.finishLoadMoreWithNoMoreData()
                            }
                            10 -> {
                                refresh_view?.finishLoadMore(true)
                            }
                            else -> {
                                refresh_view?.finishLoadMoreWithNoMoreData()
                            }
                        }
                    } else {
                        pageNo--
                        refresh_view?.finishLoadMore(false)
                    }
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_small_video, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        refresh_view?.setEnableRefresh(true)
        refresh_view?.setEnableLoadMore(false)
        refresh_view?.setOnRefreshListener(this)
        refresh_view?.setOnLoadMoreListener(this)
        recycler_view?.setHasFixedSize(true)
        // Two spans, so the items are laid out in two columns.
        recycler_view?.layoutManager = GridLayoutManager(
            GalnoViaApplication.getInstance(),
            2
        )
        recycler_view?.adapter = adapter
        // The empty view is shown whenever the adapter holds no items, for example after a refresh
        // that returned an empty list.
        adapter.setEmptyView(EmptyStateView(GalnoViaApplication.getInstance()))
        adapter.setOnItemClickListener(this)

        // This starts a refresh with zero delay. It goes through the refresh listener set above,
        // so the first page loads without a pull from the user.
        refresh_view?.autoRefresh(0, 0, 0f, false)
    }

    /**
     * 列表项点击回调
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The adapter parameter shadows the field, so this.adapter is read. getItemOrNull yields
        // null for a position out of range, and then nothing happens.
        val entity = this.adapter.getItemOrNull(position) as SmallVideoEntity? // 视频实体类
        entity?.let {
            // 更新视频播放次数
            it.updatePlayCount()

            // The cast throws if the fragment is no longer attached to an activity.
            SmallVideoPlayerActivity.start(activity as Activity, it)
        }
    }
}
