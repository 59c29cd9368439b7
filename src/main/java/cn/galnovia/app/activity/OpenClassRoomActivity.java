/*
 * Runs the landscape classroom for one LessonEntity passed in the intent. setupContent checks the
 * lesson, its teacher id and its room id, and finishes early if any is missing. Otherwise it
 * builds an AgoraHelper for the teacher's video in fl_teacher and loads the room page into a
 * ClassRoomWebView, and both observe lifecycleRegistry. The start button sends an attendance
 * report through requestEnterRoom. requestRoomInfo and requestPermissions start the join and
 * permission requests with callbacks from app.ui.callback. Back press asks for confirmation in a
 * GalnoViaDialog, a touch on the overlay shows the close button for three seconds, and a remote
 * user going offline triggers a lesson-status query.
 */
package cn.galnovia.app.activity;

import app.api.ServiceApi;
import app.cache.AccountCache;
import app.ids2.ViewIds;
import app.ui.callback.LandscapeBaseActivity;
import app.ui.callback.OpenClassRoomJoinCallback;
import app.ui.callback.OpenClassRoomObserver;
import app.ui.callback.OpenClassRoomPermissionCallback;
import app.ui.callback.OpenClassRoomStatusObserver;
import app.util.UrlUtils;
import app.ids.GalnoViaDialog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentManager;

import cn.galnovia.app.R;
import cn.galnovia.app.agora.AgoraHelper;
import cn.galnovia.network.entity.LessonEntity;
import cn.galnovia.network.entity.LessonStatusEntity;
import cn.galnovia.network.entity.StudentBasicEntity;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.network.parameter.ParamsBuilder;
import cn.galnovia.ui.ClassRoomWebView;

import com.kongqw.permissionslibrary.RequestPermissionsActivity;
import com.kongqw.permissionslibrary.XPermissionsManager;
import com.zzhoujay.richtext.RichText;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 上课房间
 */
public final class OpenClassRoomActivity extends LandscapeBaseActivity implements AgoraHelper.UserOfflineListener {

    /**
     * 声网 Helper 类
     */
    public AgoraHelper agoraHelper;

    /**
     * Read from EXTRA_LESSON_ENTITY in setupContent. If it is missing there, the activity
     * finishes.
     */
    public LessonEntity lesson;
    /**
     * Copied from the lesson in setupContent. A null or empty value closes the room before the
     * page loads.
     */
    public String roomId;
    /**
     * handler
     */
    public final Handler handler2 = new Handler();
    /**
     * Hides the close button. showCloseButtonTemporarily removes any pending copy before posting
     * it again, so only the latest 3-second timer fires.
     */
    public final Runnable hideCloseRunnable = new Runnable() {
        @Override
        public final void run() {

            AppCompatImageButton btn_close = (AppCompatImageButton) getCachedView(ViewIds.ib_close);
            if (btn_close != null) {
                btn_close.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public boolean requiresLogin() {
        // The classroom requires login, unlike the open-class list.
        return true;
    }

    @Override
    public void setupContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_open_class_room);
        Window window = getWindow();
        // Keeps the screen on for the length of the class.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AppCompatImageButton closeButton = (AppCompatImageButton) getCachedView(ViewIds.ib_close);
        if (closeButton != null) {
            // Close button: RoomClickListener type 0 calls finishAfterTransition.
            closeButton.setOnClickListener(new RoomClickListener(0, this));
        }
        Serializable obj = getIntent().getSerializableExtra("EXTRA_LESSON_ENTITY");
        // A missing extra and an extra of another type both give null, and the activity then
        // closes.
        lesson = (LessonEntity) (obj instanceof LessonEntity ? obj : null);
        if (lesson == null) {
            finishAfterTransition();
            return;
        }
        // The web view is added as a lifecycle observer before the id checks below, so it is
        // registered even when setup stops early.
        lifecycleRegistry.addObserver((ClassRoomWebView) getCachedView(ViewIds.class_room_web_view));
        // -1 marks an invalid teacher id. A null id, or a string such as "12a" where parseInt
        // throws (the exception is caught and printed), leaves it at -1 and the room closes.
        int teacherId = -1;
        try {
            String teacherIdText = lesson != null ? lesson.getTeacherId() : null;
            teacherId = teacherIdText != null ? Integer.parseInt(teacherIdText) : -1;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (-1 == teacherId) {
            finishAfterTransition();
            return;
        }
        Context applicationContext = getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
        FrameLayout fl_teacher = (FrameLayout) getCachedView(ViewIds.fl_teacher);
        Intrinsics.checkExpressionValueIsNotNull(fl_teacher, "fl_teacher");
        // The helper receives the application context, the teacher's frame and the parsed teacher
        // id.
        agoraHelper = new AgoraHelper(applicationContext, fl_teacher, Integer.valueOf(teacherId));

        //设置离开监听
        lifecycleRegistry.addObserver(agoraHelper);
        // Registers this activity as the helper's UserOfflineListener, which is how
        // onRemoteUserOffline is reached.
        AgoraHelper helper = agoraHelper;
        if (helper != null) {
            helper.listener = this;
        }
        roomId = lesson != null ? lesson.getRoomId() : null;
        // The room-id check runs after the helper is created and registered, so an empty room id
        // still leaves the helper attached while the activity finishes.
        if (roomId == null || roomId.length() == 0) {
            finishAfterTransition();
            return;
        } else {
            UrlUtils instance = UrlUtils.instance;
            // The room URL goes through UrlUtils.appendViewSize together with the web view, and
            // the result is the page loaded below.
            String pageUrl = UrlUtils.appendViewSize(lesson != null ? lesson.getRoomUrl() : null, (ClassRoomWebView) getCachedView(ViewIds.class_room_web_view));
            ClassRoomWebView class_room_web_view = (ClassRoomWebView) getCachedView(ViewIds.class_room_web_view);
            if (class_room_web_view != null) {
                class_room_web_view.loadPage(this, pageUrl);
            }
        }
        // The description uses the subtitle, then desc, then an empty string. RichText renders it
        // into tv_describe, which is made scrollable.
        String it = lesson != null ? lesson.getSubtitle() : null;
        if (it == null) {
            String desc = lesson != null ? lesson.getDesc() : null;
            it = desc != null ? desc : "";
        }
        RichText.from(it).into((TextView) getCachedView(ViewIds.tv_describe));
        TextView tv_describe = (TextView) getCachedView(ViewIds.tv_describe);
        Intrinsics.checkExpressionValueIsNotNull(tv_describe, "tv_describe");
        tv_describe.setMovementMethod(ScrollingMovementMethod.getInstance());
        View view2 = getCachedView(ViewIds.view);
        if (view2 != null) {
            // Returning false leaves the touch unconsumed, so views underneath still get it. Only
            // ACTION_DOWN shows the close button again.
            view2.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(View v, MotionEvent event) {
                    Intrinsics.checkExpressionValueIsNotNull(event, "event");
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        OpenClassRoomActivity.showCloseButton(OpenClassRoomActivity.this);
                    }
                    return false;
                }
            });
        }
        // The close button starts visible and hides after 3 seconds unless the overlay is touched.
        showCloseButtonTemporarily();
        Button btn_start_lesson = (AppCompatButton) getCachedView(ViewIds.btn_start_lesson);
        if (btn_start_lesson != null) {
            // Start button: RoomClickListener type 1 calls requestEnterRoom.
            btn_start_lesson.setOnClickListener(new RoomClickListener(1, this));
        }
    }

    /**
     * 离开房间拦截
     */
    @Override
    public void onBackPressed() {
        // Back never leaves straight away. It opens a confirmation dialog, and ExitDialogAction
        // type 0 (confirm) and type 1 (continue) handle its two buttons.
        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        ExitDialogAction acceptAction = new ExitDialogAction(0, this);
        ExitDialogAction cancelAction = new ExitDialogAction(1, this);
        GalnoViaDialog confirmDialog = new GalnoViaDialog(supportFragmentManager, "退出Kestrel教室？", "您确定要退出教室", null, "确定退出", acceptAction, "继续上课", cancelAction, null);
        // The dialog cannot be cancelled, so it closes only through one of the two buttons.
        confirmDialog.setCancelable(false);
        confirmDialog.showDialog();
    }

    /**
     * 请求房间
     */
    public static final void requestEnterRoom(OpenClassRoomActivity activity) {
        // Sends lessonId, the cached student's id and userType "1" to getAttendanceReport. A
        // missing lesson or student sends null for that key, and OpenClassRoomObserver handles the
        // reply.
        Context applicationContext = activity.getApplicationContext();
        ParamsBuilder builder = new ParamsBuilder(null, 1, null);
        builder.put("lessonId", activity.lesson != null ? activity.lesson.getId() : null);
        Context context = activity.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "applicationContext");
        StudentBasicEntity student = AccountCache.factory.getInstance(context).getStudentBasic();
        builder.put("userId", student != null ? student.getId() : null);
        builder.put("userType", "1");
        Observable<BaseResponse<Object>> observable = ServiceApi.getAttendanceReport(applicationContext, builder);
        Context ctx = activity.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(ctx, "applicationContext");
        observable.subscribe(new OpenClassRoomObserver(activity, ctx));
    }

    /**
     * 请求房间信息
     */
    public static final void requestRoomInfo(OpenClassRoomActivity activity, String roomId) {
        Context applicationContext = activity.getApplicationContext();
        // put returns the builder, so the parameters are built in one expression.
        // OpenClassRoomJoinCallback receives the reply together with the same roomId.
        ParamsBuilder builder = new ParamsBuilder(null, 1, null).put("roomId", roomId);
        Observable<BaseResponse<String>> observable = ServiceApi.joinLesson(applicationContext, builder);
        Context ctx = activity.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(ctx, "applicationContext");
        observable.subscribe(new OpenClassRoomJoinCallback(activity, roomId, ctx));
    }

    /**
     * 请求上课所需权限
     */
    public static final void requestPermissions(OpenClassRoomActivity activity, String roomId) {
        if (activity == null) {
            throw null;
        }
        // Asks for three permissions: audio, camera and external storage.
        final ArrayList<String> permissions = new ArrayList<>();
        permissions.add("android.permission.RECORD_AUDIO");
        permissions.add("android.permission.CAMERA");
        permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        OpenClassRoomPermissionCallback permissionsRequest = new OpenClassRoomPermissionCallback(activity, roomId);
        // The request starts only if XPermissionsManager already holds an Application. Otherwise
        // the method returns without storing the callback.
        Application application = XPermissionsManager.mApplication;
        if (application != null) {
            // The callback goes into a static field before RequestPermissionsActivity starts. It
            // is started from the application context, which is why it needs
            // FLAG_ACTIVITY_NEW_TASK.
            XPermissionsManager.mOnRequestPermissionsListener = permissionsRequest;
            Intent intent = new Intent(application, RequestPermissionsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("EXTRA_REQUEST_CODE", 0);
            intent.putStringArrayListExtra("EXTRA_PERMISSIONS", permissions);
            application.startActivity(intent);
        }
    }

    public static final void exitRoom(OpenClassRoomActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onRemoteUserOffline(int uid, int reason) {
        Context applicationContext = getApplicationContext();
        ParamsBuilder builder = new ParamsBuilder(null, 1, null);
        builder.put("roomId", lesson != null ? lesson.getRoomId() : null);
        Observable<BaseResponse<LessonStatusEntity>> observable = ServiceApi.findLessonNew(applicationContext, builder);
        Context ctx = getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(ctx, "applicationContext");
        observable.subscribe(new OpenClassRoomStatusObserver(this, ctx));
    }

    /**
     * Static entry used by the overlay's touch listener.
     */
    public static final void showCloseButton(OpenClassRoomActivity activity) {
        activity.showCloseButtonTemporarily();
    }

    /**
     * 暂时显示关闭按钮
     */
    public final void showCloseButtonTemporarily() {
        AppCompatImageButton iButton = (AppCompatImageButton) getCachedView(ViewIds.ib_close);
        if (iButton != null) {
            iButton.setVisibility(View.VISIBLE);
        }
        // Removing the pending hide first restarts the 3000 ms countdown. For example, touches at
        // 0 s and 2 s hide the button at 5 s, not at 3 s.
        handler2.removeCallbacks(hideCloseRunnable);
        handler2.postDelayed(hideCloseRunnable, 3000L);
    }

    public HashMap viewCache;

    public static final class Companion {
        /**
         * Puts the lesson under EXTRA_LESSON_ENTITY, the key setupContent reads. A null lesson
         * makes setupContent close the room.
         */
        public final void start(Activity activity, LessonEntity lesson) {
            if (activity == null) {
                Intrinsics.checkParameterIsNotNull(activity, "activity");
                throw null;
            }
            Intent intent = new Intent(activity, OpenClassRoomActivity.class)
                    .putExtra("EXTRA_LESSON_ENTITY", lesson);
            activity.startActivity(intent);
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    static {
        // Sets up the shared Companion and the TAG, which is the class's simple name.
        Companion = new Companion(null);
        String simpleName = OpenClassRoomActivity.class.getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "OpenClassRoomActivity::class.java.simpleName");
        TAG = simpleName;
    }

    public static final String TAG;

    /**
     * Same caching rule as the open-class list: findViewById runs only when the cache has no
     * entry, and a stored null is looked up again.
     */
    public View getCachedView(int resId) {
        if (this.viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(resId);
        if (view == null) {
            view = this.findViewById(resId);
            viewCache.put(resId, view);
        }

        return view;
    }

    public static final Companion Companion;
}
