/*
 * Builds the settings screen and wires its items. The toolbar's left button closes the screen.
 * Three items go to SettingClickListener: clearing the cache, changing the password and opening
 * About. Feedback uses the shared FeedbackClickListener. Logout asks for confirmation in a dialog,
 * then clears login and account preferences, posts a LogoutEvent and finishes. Cache work runs on
 * the io scheduler with results observed on the main thread: onResume recomputes the displayed
 * cache size, and refreshData clears the cache and then reports its new size.
 */
package cn.galnovia.app.activity;

import app.common.event.LogoutEvent;
import app.cache.AccountCache;
import app.cache.LoginCache;
import app.ids.GalnoViaDialog;
import app.ids2.ViewIds;
import app.ui.callback.CacheClearConsumer;
import app.ui.callback.CacheClearSubtitleAction;
import app.ui.callback.CacheDirFunction;
import app.ui.callback.CacheSizeAction;
import app.ui.callback.CacheSizeFunction;
import app.ui.callback.EmptyAction;
import app.ui.callback.EmptyUnitAction;
import app.ui.callback.PrintErrorAction;
import app.ui.callback.PrintStackTraceAction;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;

import cn.galnovia.app.GalnoViaApplication;
import cn.galnovia.app.R;
import cn.galnovia.ui.GalnoViaSettingItem;
import cn.galnovia.ui.GalnoViaToolBar;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import core.common.helper.util.CommonHelper;

import io.reactivex.Observable;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public final class SettingActivity extends BaseActivity {


    @Override
    public void setupContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
        // The toolbar is registered as an observer on lifecycleRegistry before its click listener
        // is attached.
        lifecycleRegistry.addObserver((GalnoViaToolBar) findViewCached(ViewIds.tool_bar));
        GalnoViaToolBar bar = (GalnoViaToolBar) findViewCached(ViewIds.tool_bar);
        if (bar != null) {
            bar.setOnLeftImageButtonClickListener(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    SettingActivity.this.finish();
                    return Unit.INSTANCE;
                }
            });
        }

        // 清除缓存
        GalnoViaSettingItem btnItem = (GalnoViaSettingItem) findViewCached(ViewIds.setting_item_clear_cache);
        if (btnItem != null) {
            // Kinds 0, 1 and 2 are the clear-cache, change-password and About actions in
            // SettingClickListener.
            btnItem.setOnClickListener(new SettingClickListener(0, this));
        }

        // 修改密码
        btnItem = (GalnoViaSettingItem) findViewCached(ViewIds.setting_item_change_password);
        if (btnItem != null) {
            btnItem.setOnClickListener(new SettingClickListener(1, this));
        }

        // 意见反馈
        btnItem = (GalnoViaSettingItem) findViewCached(ViewIds.setting_item_feedback);
        if (btnItem != null) {
            btnItem.setOnClickListener(FeedbackClickListener.INSTANCE);
        }

        // 关于
        btnItem = (GalnoViaSettingItem) findViewCached(ViewIds.setting_item_about_bingo_talk);
        if (btnItem != null) {
            btnItem.setOnClickListener(new SettingClickListener(2, this));
        }

        // 退出按钮
        Button button = (AppCompatButton) findViewCached(ViewIds.btn_logout);
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The dialog is shown through this activity's fragment manager. Its negative
                    // button only dismisses the dialog.
                    FragmentManager fragmentManager = SettingActivity.this.getSupportFragmentManager();
                    DialogDismissAction negativeLambda = DialogDismissAction.INSTANCE;
                    Function1<GalnoViaDialog, Unit> positiveLambda = new Function1<GalnoViaDialog, Unit>() {
                        @Override
                        public Unit invoke(GalnoViaDialog dialog) {
                            // Both preference stores are cleared before the event is posted. Any
                            // code that receives the LogoutEvent therefore already sees empty
                            // login and account data.
                            LoginCache.Companion.getInstance(GalnoViaApplication.getInstance()).preferences.edit().clear().apply();
                            AccountCache.factory.getInstance(GalnoViaApplication.getInstance()).preferences.edit().clear().apply();
                            EventBus.getDefault().post(new LogoutEvent());
                            SettingActivity.this.finishAfterTransition();
                            // dismisses the dialog
                            dialog.dismiss();
                            return Unit.INSTANCE;
                        }
                    };
                    // The arguments are title, message, a null slot, the cancel label with its
                    // dismiss action, the logout label with the logout action, and a trailing
                    // null.
                    GalnoViaDialog logoutDialog = new GalnoViaDialog(fragmentManager, "退出登录", "您确定要退出登录吗？", null, "取消", negativeLambda, "退出", positiveLambda, null);
                    logoutDialog.showDialog();
                }
            });
        }
    }

    /**
     * Starts on the io scheduler. CacheClearConsumer runs first and CacheDirFunction maps the
     * result, then results are observed on the main thread. CacheSizeAction receives each value
     * and PrintErrorAction receives errors.
     */
    public static final void refreshData(SettingActivity activity) {
        Observable observable = CommonHelper.observeOnMainThread(Observable.just("").subscribeOn(Schedulers.io())
                .doOnNext(new CacheClearConsumer(activity)).map(new CacheDirFunction(activity)),
                "Observable.just(\"\")\n    \u2026dSchedulers.mainThread())");
        CacheSizeAction onNext = new CacheSizeAction(activity);
        EmptyAction onComplete = EmptyAction.INSTANCE;
        SubscribersKt.subscribeBy(observable, PrintErrorAction.INSTANCE, onComplete, onNext);
    }

    /**
     * Runs on every return to the screen, so the displayed cache size is recomputed each time.
     * CacheSizeFunction is computed off the main thread and CacheClearSubtitleAction receives the
     * result on it.
     */
    @Override
    public void onResume() {
        super.onResume();
        Observable observable = CommonHelper.observeOnMainThread(Observable.just("")
                .subscribeOn(Schedulers.io()).map(new CacheSizeFunction(this)),
                "Observable.just(\"\")\n    \u2026dSchedulers.mainThread())");
        CacheClearSubtitleAction onNext = new CacheClearSubtitleAction(this);
        EmptyUnitAction onComplete = EmptyUnitAction.INSTANCE;
        SubscribersKt.subscribeBy(observable, PrintStackTraceAction.INSTANCE, onComplete, onNext);
    }

    public HashMap viewCache;

    /**
     * Same lazy id-keyed lookup as in ScheduleTimeActivity. A null result is cached but reads as a
     * miss, so that id is looked up again.
     */
    public View findViewCached(int id) {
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

    @Override
    public boolean requiresLogin() {
        return true;
    }
}
