/*
 * Shows a lesson report page. It reads a LessonDetailsEntity from the intent extra
 * "EXTRA_LESSON_ENTITY" and closes at once if it is missing. Otherwise it requests fresh details
 * by the lesson's room id, and LessonDetailsObserver fills the views from the result. The
 * constructor runs before any view exists and subscribes to the share-achievement config, so
 * QrCodeCallback can draw a QR code on the card held by reportHelper. Views are fetched through
 * findCachedViewById. The details are reloaded on every onRestart, and
 * ToolbarAndShareClickListener reads lessonDetails and reportHelper to close the page or render
 * and share the card.
 */
package cn.galnovia.app.activity;

import app.ids2.ViewIds;
import app.ui.callback.SaveClassReportImagePermission;
import app.api.ServiceApi;
import app.ids.ClassReportView;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import cn.galnovia.app.GalnoViaApplication;
import cn.galnovia.app.R;
import cn.galnovia.network.entity.LessonDetailsEntity;
import cn.galnovia.network.entity.LessonEntity;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.network.room.ConfigRepository;
import cn.galnovia.ui.GalnoViaLoadingView;

import com.kongqw.permissionslibrary.RequestPermissionsActivity;
import com.kongqw.permissionslibrary.XPermissionsManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.SubscribersKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import common.util.text.format.FormatUtil;

/**
 * 课程报告
 */
public final class ClassReportActivity extends BaseActivity {

    public static final ClassReportActivity EMPTY_INSTANCE = null;

    public static final String TAG;

    public final ConfigRepository configRepository;
    /**
     * Card view built from the application context. QrCodeCallback draws the QR code into it, and
     * the share click fills it with lessonDetails and renders it to a bitmap.
     */
    public final ClassReportView reportHelper;

    /**
     * Subscription of the latest lesson-details request. LessonDetailsObserver assigns it in
     * onSubscribe so that loadLessonDetails can dispose a request still running before it starts
     * another.
     */
    public Disposable disposable;
    private Disposable configDisposable;
    /**
     * Starts as the intent extra and is replaced by the server copy on each successful load.
     * Reloads and sharing both read it.
     */
    public LessonDetailsEntity lessonDetails;
    /**
     * Created lazily, it maps a view id to the result of findViewById for that id.
     */
    public HashMap viewCache;

    static {
        TAG = ClassReportActivity.class.getSimpleName();
    }

    /**
     * 申请存储读写权限
     */
    public static final void requestStoragePermissions(ClassReportActivity activity, String filePath) {
        ArrayList<String> permissionList = new ArrayList<>();
        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        SaveClassReportImagePermission callback = new SaveClassReportImagePermission(activity, filePath);
        // The request only starts when XPermissionsManager already holds an Application; otherwise
        // the call does nothing. The callback goes into a static listener slot, overwriting any
        // listener set before.
        Application application = XPermissionsManager.mApplication;
        if (application != null) {
            XPermissionsManager.mOnRequestPermissionsListener = callback;
            Intent intent = new Intent(application, RequestPermissionsActivity.class);
            // NEW_TASK is required because the activity is started from an Application context
            // rather than from an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("EXTRA_REQUEST_CODE", 1);
            intent.putStringArrayListExtra("EXTRA_PERMISSIONS", permissionList);
            application.startActivity(intent);
        }
    }

    public ClassReportActivity() {
        // This runs at construction, before onCreate, so every helper here is given the
        // application instance as its context instead of this activity.
        configRepository = new ConfigRepository(GalnoViaApplication.getInstance());
        ClassReportView reportView = new ClassReportView(GalnoViaApplication.getInstance());
        Observable configInfo = configRepository.getConfigInfoByKeyNo(
                GalnoViaApplication.getInstance(),
                ConfigRepository.KeyNo.KEY_SHARE_ACHIEVEMENT
        );
        QrCodeCallback qrCodeCallback = new QrCodeCallback(reportView, this);
        // 读取分享配置后生成二维码
        configDisposable = SubscribersKt.subscribeBy(configInfo, ErrorLogger.INSTANCE, UnitSupplier.INSTANCE, qrCodeCallback);
        reportHelper = reportView;
    }

    @Override
    public void setupContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_class_report);
        setToolbar((Toolbar) findCachedViewById(ViewIds.toolbar));
        Toolbar toolbar = (Toolbar) findCachedViewById(ViewIds.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new ToolbarAndShareClickListener(0, this));
        }
        TextView shareView = (AppCompatTextView) findCachedViewById(ViewIds.tv_share);
        if (shareView != null) {
            shareView.setOnClickListener(new ToolbarAndShareClickListener(1, this));
        }
        setNavigationColor(Color.parseColor("#4DB871"));
        // A missing extra, or one of another type, becomes null, and the page then closes before
        // any request is made.
        Serializable extra = getIntent().getSerializableExtra("EXTRA_LESSON_ENTITY");
        final LessonDetailsEntity entity =
                extra instanceof LessonDetailsEntity ? (LessonDetailsEntity) extra : null;
        lessonDetails = entity;
        if (entity == null) {
            finishAfterTransition();
            return;
        }
        // 请求课程详情接口，获取详情后，将相关信息填充至视图数据中
        LessonEntity lesson = entity.getLesson();
        // A lesson without a room id still issues the request, with a null room id.
        loadLessonDetails(lesson != null ? lesson.getRoomId() : null);
    }

    public final void loadLessonDetails(final String roomId) {
        // An earlier request that is still running is disposed first, so its result cannot
        // overwrite the views after the newer one.
        final Disposable current = disposable;
        if (current != null && !current.isDisposed()) {
            Disposable previous = disposable;
            if (previous != null) {
                previous.dispose();
            }
        }
        Context applicationContext = getApplicationContext();
        Observable<BaseResponse<LessonDetailsEntity>> lessonDetailsRequest = ServiceApi.getLessonDetails(
                applicationContext,
                FormatUtil.createParams(applicationContext, "applicationContext", null, 1, null, "roomId", roomId));
        Context context = getApplicationContext();
        GalnoViaLoadingView loadingView = (GalnoViaLoadingView) findCachedViewById(ViewIds.loading_view);
        // The observer receives the loading view and hands its Disposable back to this activity.
        // On success it fills the page.
        lessonDetailsRequest.subscribe(new LessonDetailsObserver(this, context, loadingView));
    }

    /**
     * Each hit returns the stored view without searching again. A null result is stored too, but
     * because get then returns null, the next call for that id searches again.
     */
    public View findCachedViewById(final int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View childAt = (View) viewCache.get(Integer.valueOf(id));
        if (childAt == null) {
            childAt = findViewById(id);
            viewCache.put(Integer.valueOf(id), childAt);
        }
        return childAt;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public void onDestroy() {
        if (configDisposable != null) {
            configDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * 重新加载课程详情
     */
    @Override
    public void onRestart() {
        super.onRestart();
        LessonDetailsEntity details = lessonDetails;
        LessonEntity lesson;
        String roomId;
        // Uses the latest lessonDetails, which a successful load may already have replaced with
        // the server copy. If the lesson is missing, the request is sent with a null room id.
        if (details != null && (lesson = details.getLesson()) != null) {
            roomId = lesson.getRoomId();
        } else {
            roomId = null;
        }
        loadLessonDetails(roomId);
    }
}
