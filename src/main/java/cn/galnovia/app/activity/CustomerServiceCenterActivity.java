/*
 * Opens a customer-service web page inside CustomerServiceCenterWebView. setupContent sets the
 * layout and a blue status bar with dark icons, lets the web view's close callback finish the
 * screen, and then asks ConfigRepository for the entries under KEY_SHANG_QIAO. The first entry's
 * non-empty key value is loaded as a URL through AgentWeb. A missing or empty value shows a
 * not-ready toast instead. The subscription is held in configDisposable until onDestroy, and
 * errors are only printed through ThrowableLogger.
 */
package cn.galnovia.app.activity;

import app.widget.ToastHelper;
import app.ids2.ViewIds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.galnovia.app.GalnoViaApplication;
import cn.galnovia.app.R;
import cn.galnovia.network.room.ConfigInfo;
import cn.galnovia.network.room.ConfigRepository;
import cn.galnovia.ui.CustomerServiceCenterWebView;

import com.jaeger.library.StatusBarUtil;
import com.just.agentweb.AgentWeb;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.SubscribersKt;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CustomerServiceCenterActivity
        extends BaseActivity {
    /**
     * Built in the constructor from the application instance, before the activity has its own
     * context.
     */
    public final ConfigRepository configRepository;
    public HashMap viewCache;
    /**
     * Holds the config subscription so onDestroy can stop it.
     */
    private Disposable configDisposable;

    /**
     * Launches the screen with no extras, since all it needs comes from the config lookup.
     */
    public static final void start(Activity activity) {
        Intent intent = new Intent(activity, CustomerServiceCenterActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public boolean requiresLogin() {
        // This screen can be opened without signing in.
        return false;
    }

    @Override
    public void setupContent(Bundle savedInstanceState) {
        this.setContentView(R.layout.activity_customer_service_center);
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setColor(this, Color.parseColor("#3D59F9"));
        CustomerServiceCenterWebView customerServiceCenterWebView = (CustomerServiceCenterWebView) _$_findCachedViewById(
                ViewIds.customer_service_center_web_view
        );
        if(customerServiceCenterWebView != null) {
            // The web view's close callback finishes this screen with its exit transition.
            customerServiceCenterWebView.setOnCloseListener(
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            CustomerServiceCenterActivity.this.finishAfterTransition();
                            return Unit.INSTANCE;
                        }
                    }
            );
        }

        ConfigRepository config = this.configRepository;
        Context applicationContext = this.getApplicationContext();
        // Emits lists of config entries stored under the KEY_SHANG_QIAO key.
        Observable item = config.getConfigInfoByKeyNo(
                applicationContext,
                ConfigRepository.KeyNo.KEY_SHANG_QIAO
        );
        Function1<List<? extends ConfigInfo>, Unit> onNext = new Function1<List<? extends ConfigInfo>, Unit>() {
            @Override
            public Unit invoke(List<? extends ConfigInfo> list) {
                // An empty list gives null here, which leads to the not-ready toast.
                ConfigInfo info = (ConfigInfo) CollectionsKt.firstOrNull(list);

                String keyValue = null;
                if(info != null) {
                    keyValue = info.getKeyValue();
                }

                boolean isEmpty;
                // A null or empty value counts as absent. Any other text is used directly as the
                // page URL.
                if(keyValue != null && keyValue.length() != 0) {
                    isEmpty = false;
                } else {
                    isEmpty = true;
                }

                if(isEmpty) {
                    ToastHelper.showToast(getApplicationContext(), "客服尚未就绪，请稍后再试。");
                } else {
                    CustomerServiceCenterWebView webView = (CustomerServiceCenterWebView) _$_findCachedViewById(
                            ViewIds.customer_service_center_web_view);
                    if(webView != null) {
                        CustomerServiceCenterActivity activity = CustomerServiceCenterActivity.this;

                        // AgentWeb places its own WebView inside webView, filling it on both axes
                        // since -1 means match parent. It keeps the result on webView.agentWeb.
                        // Each emitted list builds a new AgentWeb.
                        webView.agentWeb = AgentWeb.with(activity)
                                .setAgentWebParent(webView,
                                                   new LinearLayout.LayoutParams(-1, -1)) //传入AgentWeb的父控件
                                .useDefaultIndicator()           //使用默认的进度条
                                .setSecurityType(
                                        AgentWeb.SecurityType.DEFAULT_CHECK)
                                .setWebViewClient(webView.new CustomerServiceViewClient())//设置 WebViewClient
                                .createAgentWeb()  //创建AgentWeb
                                .ready()
                                .go(keyValue);  //WebView载入该url地址的页面并显示。

                    }
                }

                return Unit.INSTANCE;
            }
        };
        ThrowableLogger onError = ThrowableLogger.INSTANCE;
        NoOpAction onComplete = NoOpAction.INSTANCE;
        // subscribeBy takes the error, completion and next callbacks in that order. Errors are
        // printed, completion does nothing, and each list goes to onNext.
        this.configDisposable = SubscribersKt.subscribeBy(item, onError, onComplete, onNext);
    }

    public CustomerServiceCenterActivity() {
        GalnoViaApplication application = GalnoViaApplication.getInstance();
        this.configRepository = new ConfigRepository(application);
    }

    @Override
    protected void onDestroy() {
        // Disposing stops the config callbacks once the screen is closing. The field is then
        // cleared so a repeated call skips this step.
        if(this.configDisposable != null) {
            this.configDisposable.dispose();
            this.configDisposable = null;
        }
        super.onDestroy();
    }

    /**
     * Same lazy view cache as the other activities: a view found once is reused, and a missing
     * view is searched for again on each call.
     */
    public View _$_findCachedViewById(int key) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cachedView = (View) this.viewCache.get(Integer.valueOf(key));
        if(cachedView == null) {
            cachedView = findViewById(key);
            this.viewCache.put(Integer.valueOf(key), cachedView);
        }
        return cachedView;
    }
}
