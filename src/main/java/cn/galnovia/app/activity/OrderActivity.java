/*
 * Screen that lists the user's orders in pages of ten, with pull-to-refresh, load-more and per-row
 * delete, cancel and pay actions. setupContent wires the refresh and recycler views, then calls
 * onRefresh to fetch page 1. onLoadMore fetches later pages and appends them, and pageIndex, the
 * last page requested, is shared between the two. A row's delete or cancel button opens a
 * confirmation dialog whose confirm action calls the static deleteOrder or cancelOrder. These post
 * the request and hand the reply to a callback object. The pay button opens PaymentActivity
 * directly.
 */
package cn.galnovia.app.activity;

import app.api.BaseObserver;
import app.api.ServiceApi;
import app.ids2.ViewIds;
import app.ui.callback.CancelOrderCallback;
import app.ui.callback.DeleteOrderCallback;
import app.ui.callback.OrderClassStoreAction;
import app.lesson.adapter.OrderAdapter;
import app.ids.GalnoViaDialog;
import app.ids.EmptyStateView;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.galnovia.app.GalnoViaApplication;
import cn.galnovia.app.R;
import cn.galnovia.network.body.CancelOrderBody;
import cn.galnovia.network.body.DeleteOrderBody;
import cn.galnovia.network.entity.OrderEntity;
import cn.galnovia.network.entity.OrderListInfo;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.network.parameter.ParamsBuilder;
import cn.galnovia.ui.GalnoViaRecyclerView;
import cn.galnovia.ui.GalnoViaRefreshView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class OrderActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnItemChildClickListener {
    /**
     * Created on first use by findViewCache. It maps a view id to the View found for it, and a
     * null result is stored too.
     */
    public HashMap viewCache;
    /**
     * One adapter for the activity's whole life: onRefresh replaces its rows and onLoadMore
     * appends to them.
     */
    public final OrderAdapter adapter = new OrderAdapter();
    /**
     * Set as the adapter's empty view, so it appears only when the list has no rows. Its status
     * switches between loading, no orders and server error. It is built in the constructor from
     * the application object, not from the activity.
     */
    public EmptyStateView statusLayout;
    /**
     * 1-based number of the last page requested, reset to 1 by every onRefresh.
     */
    public int pageIndex;

    @Override
    public boolean requiresLogin() {
        return true;
    }

    /**
     * Static, so the dialog action can call it with the activity passed in. A null entity sends a
     * body with a null order number. The reply goes to CancelOrderCallback, which gets the
     * activity, the entity and the application context.
     */
    public static final void cancelOrder(OrderActivity activity, OrderEntity entity) {
        Context applicationContext = activity.getApplicationContext();
        Observable<BaseResponse<OrderEntity>> observable = ServiceApi.cancelOrder(applicationContext, new CancelOrderBody(entity != null ? entity.getNum() : null));
        Context callbackContext = activity.getApplicationContext();
        observable.subscribe(new CancelOrderCallback(activity, entity, callbackContext));
    }

    /**
     * Works like cancelOrder, except that DeleteOrderCallback receives the adapter position
     * instead of the entity.
     */
    public static final void deleteOrder(OrderActivity activity, int position, OrderEntity entity) {
        Context applicationContext = activity.getApplicationContext();
        Observable<BaseResponse<OrderEntity>> observable = ServiceApi.deleteOrder(applicationContext, new DeleteOrderBody(entity != null ? entity.getNum() : null));
        Context callbackContext = activity.getApplicationContext();
        observable.subscribe(new DeleteOrderCallback(activity, position, callbackContext));
    }

    /**
     * pageIndex starts at 1, so the first onLoadMore after the initial refresh asks for page 2.
     */
    public OrderActivity() {
        super();
        GalnoViaApplication application = GalnoViaApplication.getInstance();
        this.statusLayout = new EmptyStateView(application);
        this.pageIndex = 1;
    }

    @Override
    public void setupContent(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_order);
        // The toolbar becomes the action bar, and its navigation icon below simply finishes the
        // activity.
        this.setSupportActionBar((Toolbar) this.findViewCache(ViewIds.toolbar));
        Toolbar toolbar = (Toolbar) this.findViewCache(ViewIds.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    finish();
                }
            });
        }

        // Every view access goes through findViewCache, so the repeated refresh-view lookups cost
        // one findViewById. Each result is null-checked in case the layout lacks that id.
        GalnoViaRefreshView refreshView = (GalnoViaRefreshView) this.findViewCache(ViewIds.bingo_talk_refresh_view);
        if (refreshView != null) {
            refreshView.setEnableRefresh(true);
        }

        refreshView = (GalnoViaRefreshView) this.findViewCache(ViewIds.bingo_talk_refresh_view);
        if (refreshView != null) {
            refreshView.setEnableLoadMore(true);
        }

        refreshView = (GalnoViaRefreshView) this.findViewCache(ViewIds.bingo_talk_refresh_view);
        if (refreshView != null) {
            refreshView.setOnRefreshListener(this);
        }

        refreshView = (GalnoViaRefreshView) this.findViewCache(ViewIds.bingo_talk_refresh_view);
        if (refreshView != null) {
            refreshView.setOnLoadMoreListener(this);
        }

        // The list gets a fixed size, a vertical LinearLayoutManager and the shared adapter, in
        // that order.
        GalnoViaRecyclerView recyclerView = (GalnoViaRecyclerView) this.findViewCache(ViewIds.recycler_view);
        if (recyclerView != null) {
            recyclerView.setHasFixedSize(true);
        }

        recyclerView = (GalnoViaRecyclerView) this.findViewCache(ViewIds.recycler_view);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
        }

        recyclerView = (GalnoViaRecyclerView) this.findViewCache(ViewIds.recycler_view);
        if (recyclerView != null) {
            recyclerView.setAdapter(this.adapter);
        }

        // Because the adapter shows this view only while it has no rows, STATUS_LOADING here is
        // visible until the first reply arrives.
        this.adapter.setEmptyView(this.statusLayout);
        // Clicks on child views inside a row (delete, cancel, pay) arrive at onItemChildClick.
        this.adapter.setOnItemChildClickListener(this);
        this.statusLayout.setStatus(EmptyStateView.Status.STATUS_LOADING);
        // onRefresh ignores its argument and looks the refresh view up again, so this lookup only
        // fills the parameter.
        refreshView = (GalnoViaRefreshView) this.findViewCache(ViewIds.bingo_talk_refresh_view);
        // Initial load of the first page
        this.onRefresh(refreshView);
    }

    /**
     * Fetches the next page and appends it. Example: after a refresh pageIndex is 1, so this call
     * raises it to 2 and requests pageNumber 2 with pageSize 10. On failure it drops back to 1, so
     * the next pull asks for page 2 again.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request and stepped back if it fails. An empty page keeps it. Only
        // onRefresh resets it.
        ++this.pageIndex;
        Context applicationContext = this.getApplicationContext();
        ParamsBuilder builder = new ParamsBuilder(null, 1, null);
        builder.put("pageNumber", String.valueOf(this.pageIndex));
        builder.put("pageSize", String.valueOf(10));
        Observable<BaseResponse<OrderListInfo>> observable = ServiceApi.getOrderDetails(applicationContext, builder);
        Context callbackContext = this.getApplicationContext();
        observable.subscribe(new BaseObserver(callbackContext) {
            @Override
            public void onFailure(Throwable e) {
                e.printStackTrace();
                // finishLoadMore(false) ends the footer's loading state as failed, so the user can
                // pull again.
                --OrderActivity.this.pageIndex;
                GalnoViaRefreshView refreshView = (GalnoViaRefreshView) OrderActivity.this.findViewCache(ViewIds.bingo_talk_refresh_view);
                if (refreshView != null) {
                    refreshView.finishLoadMore(false);
                }
            }

            @Override
            public void onSuccess(Object o) {
                BaseResponse response = (BaseResponse) o;
                GalnoViaRefreshView refreshView;
                // A reply whose isSuccess is false is handled like a network failure: the page
                // number is stepped back and the load is marked failed.
                if (response.isSuccess()) {
                    ArrayList<OrderEntity> list = null;
                    OrderListInfo orderListInfo = (OrderListInfo) response.getData();
                    if (orderListInfo != null) {
                        ArrayList<OrderEntity> content = orderListInfo.getContent();
                        if (content != null) {
                            // Rows are appended before the end-of-data check, so a short but
                            // non-empty page is still shown.
                            OrderActivity.this.adapter.addData((Collection) content);
                            list = content;
                        }
                    }

                    // A missing or empty page puts the footer into its no-more-data state. Any
                    // non-empty page, whether 10 rows or 3, ends with finishLoadMore(true), so a
                    // later load-more still asks for the next page.
                    if (list == null || list.isEmpty()) {
                        refreshView = (GalnoViaRefreshView) OrderActivity.this.findViewCache(ViewIds.bingo_talk_refresh_view);
                        if (refreshView != null) {
                            refreshView.finishLoadMoreWithNoMoreData();
                        }
                    } else if (list.size() == 0) {
                        refreshView = (GalnoViaRefreshView) OrderActivity.this.findViewCache(ViewIds.bingo_talk_refresh_view);
                        if (refreshView != null) {
                            refreshView.finishLoadMoreWithNoMoreData();
                        }
                    } else if (list.size() == 10) {
                        refreshView = (GalnoViaRefreshView) OrderActivity.this.findViewCache(ViewIds.bingo_talk_refresh_view);
                        if (refreshView != null) {
                            refreshView.finishLoadMore(true);
                        }
                    } else {
                        refreshView = (GalnoViaRefreshView) OrderActivity.this.findViewCache(ViewIds.bingo_talk_refresh_view);
                        if (refreshView != null) {
                            refreshView.finishLoadMore(true);
                        }
                    }
                } else {
                    --OrderActivity.this.pageIndex;
                    refreshView = (GalnoViaRefreshView) OrderActivity.this.findViewCache(ViewIds.bingo_talk_refresh_view);
                    if (refreshView != null) {
                        refreshView.finishLoadMore(false);
                    }
                }
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        OrderEntity entity = (OrderEntity) this.adapter.getItemOrNull(position);
        if (entity != null) {
            // A null view leaves id null, so none of the branches below match.
            Integer id = view != null ? view.getId() : null;
            GalnoViaDialog dialog;
            if (id != null && id == R.id.tv_delete) {
                FragmentManager fragmentManager = this.getSupportFragmentManager();
                DismissDialogAction negativeAction = DismissDialogAction.dismissForDelete;
                // The positive action, DeleteConfirmAction, captures this entity, the activity and
                // the position. It calls deleteOrder only when the user confirms.
                dialog = new GalnoViaDialog(fragmentManager, "删除订单", "您确定要删除订单吗？", null, "再想想", negativeAction, "确定", new DeleteConfirmAction(entity, this, view, position), null);
            } else if (id != null && id == R.id.tv_cancel) {
                FragmentManager fragmentManager = this.getSupportFragmentManager();
                DismissDialogAction negativeAction = DismissDialogAction.dismissForCancel;
                // Same dialog shape as delete, but the positive CancelConfirmAction calls
                // cancelOrder, which needs only the entity.
                dialog = new GalnoViaDialog(fragmentManager, "取消订单", "您确定要取消订单吗？", null, "再想想", negativeAction, "确定", new CancelConfirmAction(entity, this, view, position), null);
            } else {
                if (id != null && id == R.id.tv_pay) {
                    PaymentActivity.start(this, entity);
                }
                // Returning here skips showDialog, so a dialog is shown only from the delete and
                // cancel branches that built one.
                return;
            }

            // showDialog is given the activity's support FragmentManager, which was passed in at
            // construction.
            dialog.showDialog();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before the request, so a later onLoadMore asks for page 2 no matter how far paging
        // had gone.
        this.pageIndex = 1;
        Context applicationContext = this.getApplicationContext();
        ParamsBuilder builder = new ParamsBuilder(null, 1, null);
        builder.put("pageNumber", String.valueOf(1));
        builder.put("pageSize", String.valueOf(10));
        Observable<BaseResponse<OrderListInfo>> observable = ServiceApi.getOrderDetails(applicationContext, builder);
        Context callbackContext = this.getApplicationContext();
        observable.subscribe(new BaseObserver(callbackContext) {
            @Override
            public void onFailure(Throwable e) {
                e.printStackTrace();
                OrderActivity.this.statusLayout.setStatus(EmptyStateView.Status.STATUS_SERVER_ERROR);
                GalnoViaRefreshView refreshView = (GalnoViaRefreshView) OrderActivity.this.findViewCache(ViewIds.bingo_talk_refresh_view);
                if (refreshView != null) {
                    refreshView.finishRefresh(false);
                }
            }

            @Override
            public void onSuccess(Object o) {
                BaseResponse response = (BaseResponse) o;
                if (response.isSuccess()) {
                    OrderListInfo orderListInfo = (OrderListInfo) response.getData();
                    ArrayList<OrderEntity> list;
                    if (orderListInfo != null) {
                        list = orderListInfo.getContent();
                    } else {
                        list = null;
                    }

                    // A missing or empty first page clears the rows and switches the empty view to
                    // the no-orders state. That state gets a button whose action is
                    // OrderClassStoreAction.
                    if (list != null && !list.isEmpty()) {
                        OrderActivity.this.adapter.setNewData(list);
                    } else {
                        OrderActivity.this.adapter.setNewData(new ArrayList<OrderEntity>());
                        OrderActivity.this.statusLayout.setStatus(EmptyStateView.Status.STATUS_NO_ORDER);
                        OrderActivity.this.statusLayout.setActionButton("去购课", new OrderClassStoreAction(OrderActivity.this));
                    }

                    // finishRefresh(true) runs in both the filled and the empty case; only an
                    // unsuccessful reply reports failure.
                    GalnoViaRefreshView refreshView = (GalnoViaRefreshView) OrderActivity.this.findViewCache(ViewIds.bingo_talk_refresh_view);
                    if (refreshView != null) {
                        refreshView.finishRefresh(true);
                    }
                } else {
                    OrderActivity.this.statusLayout.setStatus(EmptyStateView.Status.STATUS_SERVER_ERROR);
                    GalnoViaRefreshView refreshView = (GalnoViaRefreshView) OrderActivity.this.findViewCache(ViewIds.bingo_talk_refresh_view);
                    if (refreshView != null) {
                        refreshView.finishRefresh(false);
                    }
                }
            }
        });
    }

    /**
     * Memoized findViewById: the first lookup stores the result in viewCache. A null result is
     * stored as well, but since get then returns null, that id is searched again on the next call.
     */
    public View findViewCache(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
