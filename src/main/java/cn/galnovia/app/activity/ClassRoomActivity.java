/*
 * Runs the landscape live-lesson screen. It reads the lesson that Companion.start passes in,
 * checks the lesson's teacher id and room id, attaches an AgoraHelper to the fl_teacher container,
 * and loads the sized room URL into the web view. A shared Handler and hideCloseButtonRunnable
 * show the close button on touch and hide it after a delay. Server calls go through ServiceApi
 * observables, and observer classes that are given this activity handle the results: enterLesson
 * is called from the start button, and onRemoteUserOffline is called when the helper reports a
 * user leaving. The static helpers take the activity as an argument so those collaborator classes
 * can call back into it.
 */
package cn.galnovia.app.activity;

import app.util.UrlUtils;
import app.api.ServiceApi;
import app.cache.AccountCache;
import app.ids2.ViewIds;
import app.ui.callback.ClassRoomPermissionCallback;
import app.ui.callback.ClassRoomStatusObserver;
import app.ui.callback.ClassRoomObserver;
import app.ui.callback.LandscapeBaseActivity;
import app.ui.callback.AgoraJoinObserver;
import app.ids.GalnoViaDialog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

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

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ClassRoomActivity extends LandscapeBaseActivity implements AgoraHelper.UserOfflineListener {
    
    public static final Companion companion = new Companion(null);
    public static final String TAG = ClassRoomActivity.class.getSimpleName();
    /**
     * Created in setupContent once the teacher id parses, and added as a lifecycle observer so it
     * receives this activity's lifecycle events.
     */
    public AgoraHelper agoraHelper;
    public LessonEntity lesson;
    /**
     * Copied from the lesson; setupContent finishes the screen when it is null or empty.
     */
    public String roomId;
    public HashMap viewCache;
    /**
     * Bound to the looper of the thread that constructs the activity; it carries only the delayed
     * hiding of the close button.
     */
    public final Handler handler = new Handler();
    
    /**
     * Looks up each view id once and keeps the result in viewCache, which is created on first use.
     * A null result is stored as well, but reading it back gives null again, so a missing view is
     * searched for on every call.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
    
    @Override
    public boolean requiresLogin() {
        return true;
    }
    
    @Override
    public void setupContent(Bundle bundle) {
        setContentView(R.layout.activity_class_room);
        // 128 is the window flag that keeps the screen on while the lesson is shown.
        getWindow().addFlags(128);
        AppCompatImageButton closeButton = (AppCompatImageButton) findViewCached(ViewIds.ib_close);
        if (closeButton != null) {
            // Type 0 in ClickAction finishes this activity with its exit transition.
            closeButton.setOnClickListener(new ClickAction(0, this));
        }
        // An extra that is absent or is not a LessonEntity becomes null, and the screen then
        // closes at once.
        Serializable serializableExtra = getIntent().getSerializableExtra("EXTRA_LESSON_ENTITY");
        if (!(serializableExtra instanceof LessonEntity)) {
            serializableExtra = (Serializable) null;
        }
        LessonEntity lessonEntity = (LessonEntity) serializableExtra;
        this.lesson = lessonEntity;
        if (lessonEntity == null) {
            finishAfterTransition();
            return;
        }
        // This is registered before the teacher and room checks, so the web view is already a
        // lifecycle observer even when setupContent finishes early below.
        lifecycleRegistry.addObserver((ClassRoomWebView) findViewCached(ViewIds.class_room_web_view));
        // The teacher id doubles as the remote user id; -1 marks a missing or invalid id.
        int i = -1;
        try {
            String teacherId = this.lesson != null ? this.lesson.getTeacherId() : null;
            if (teacherId != null) {
                // For a teacher id of "25", i becomes 25. For "abc", parseInt throws, the catch
                // only prints the error, i stays -1, and the screen closes. An id of "-1" is
                // treated the same as a missing one.
                i = Integer.parseInt(teacherId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (-1 == i) {
            finishAfterTransition();
            return;
        }
        Context applicationContext = getApplicationContext();
        // The parsed teacher id is passed to the helper together with the fl_teacher container.
        this.agoraHelper = new AgoraHelper(applicationContext, (FrameLayout) findViewCached(ViewIds.fl_teacher), Integer.valueOf(i));
        lifecycleRegistry.addObserver(this.agoraHelper);
        AgoraHelper agoraHelper2 = this.agoraHelper;
        if (agoraHelper2 != null) {
            // Set so the helper can report back through onRemoteUserOffline.
            agoraHelper2.listener = this;
        }
        // The helper is already created and observed at this point, so an empty room id finishes
        // the screen with the helper still registered.
        this.roomId = this.lesson != null ? this.lesson.getRoomId() : null;
        String str = this.roomId;
        if (str == null || str.length() == 0) {
            finishAfterTransition();
            return;
        }
        String roomUrl = this.lesson != null ? this.lesson.getRoomUrl() : null;
        // The room URL and the web view go to UrlUtils.appendViewSize, and loadPage opens the URL
        // it returns.
        String appendViewSize = UrlUtils.appendViewSize(roomUrl, (ClassRoomWebView) findViewCached(ViewIds.class_room_web_view));
        ClassRoomWebView classRoomWebView = (ClassRoomWebView) findViewCached(ViewIds.class_room_web_view);
        if (classRoomWebView != null) {
            classRoomWebView.loadPage(this, appendViewSize);
        }
        View findViewCached = findViewCached(ViewIds.view);
        if (findViewCached != null) {
            findViewCached.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(View view, MotionEvent event) {
                    // Action 0 is ACTION_DOWN, so each new touch shows the button and restarts its
                    // hide timer. Returning false leaves the event unconsumed.
                    if (event.getAction() == 0) {
                        ClassRoomActivity.showCloseButton(ClassRoomActivity.this);
                    }
                    return false;
                }
            });
        }
        // Shows the button once at start, so it is visible for its first three seconds without any
        // touch.
        showCloseButtonTemporarily();
        AppCompatButton startButton = (AppCompatButton) findViewCached(ViewIds.btn_start_lesson);
        if (startButton != null) {
            // Type 1 in ClickAction calls enterLesson, which sends the attendance report.
            startButton.setOnClickListener(new ClickAction(1, this));
        }
    }
    
    // Shows the close button and hides it again after three seconds.
    public final void showCloseButtonTemporarily() {
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) findViewCached(ViewIds.ib_close);
        if (appCompatImageButton != null) {
            appCompatImageButton.setVisibility(View.VISIBLE);
        }
        // Removing the pending hide first makes each call restart the 3000 ms delay instead of
        // stacking hides. With touches at 0 s and 2 s, the button hides at 5 s.
        this.handler.removeCallbacks(this.hideCloseButtonRunnable);
        this.handler.postDelayed(this.hideCloseButtonRunnable, 3000);
    }
    
    @Override
    public void onRemoteUserOffline(int i, int i2) {
        String str;
        Observable<BaseResponse<LessonStatusEntity>> lessonStatus;
        Context applicationContext = getApplicationContext();
        ParamsBuilder createParams = new ParamsBuilder(null, 1, null);
        LessonEntity lessonEntity = this.lesson;
        if (lessonEntity != null) {
            str = lessonEntity.getRoomId();
        } else {
            str = null;
        }
        createParams.put("roomId", str);
        // Looks up the lesson's status by room id; ClassRoomStatusObserver, holding this activity,
        // handles the answer.
        lessonStatus = ServiceApi.findLessonNew(applicationContext, createParams);
        Context applicationContext2 = getApplicationContext();
        lessonStatus.subscribe(new ClassRoomStatusObserver(this, applicationContext2));
    }
    
    /**
     * Replaces the default back action with a confirm dialog. Callback 0 leaves the classroom, and
     * callback 1 dismisses the dialog and stays in the lesson. The title, message and button
     * labels are the escaped string literals.
     */
    @Override
    public void onBackPressed() {
        FragmentManager i = getSupportFragmentManager();
        ExitDialogCallback confirmExitCallback = new ExitDialogCallback(0, this);
        ExitDialogCallback continueCallback = new ExitDialogCallback(1, this);
        GalnoViaDialog confirmDialog = new GalnoViaDialog(i, "\u9000\u51faSkyline\u6559\u5ba4\uff1f",
                "\u60a8\u786e\u5b9a\u8981\u9000\u51fa\u6559\u5ba4", null, "\u786e\u5b9a\u9000\u51fa", confirmExitCallback,
                "\u7ee7\u7eed\u4e0a\u8bfe", continueCallback, null);
        // Not cancelable, so the dialog closes only through one of its two buttons.
        confirmDialog.setCancelable(false);
        confirmDialog.showDialog();
    }
    
    /**
     * Reports attendance for the current lesson and the signed-in student. A missing lesson or
     * student sends null for that id. The result goes to ClassRoomObserver together with this
     * activity.
     */
    public static final void enterLesson(ClassRoomActivity activity) {
        Context applicationContext = activity.getApplicationContext();
        ParamsBuilder builder = new ParamsBuilder(null, 1, null);
        LessonEntity lessonEntity = activity.lesson;
        builder.put("lessonId", lessonEntity != null ? lessonEntity.getId() : null);
        AccountCache.AccountCacheFactory accountCompanion = AccountCache.factory;
        Context applicationContext1 = activity.getApplicationContext();
        StudentBasicEntity student = accountCompanion.getInstance(applicationContext1).getStudentBasic();
        builder.put("userId", student != null ? student.getId() : null);
        builder.put("userType", "1");
        Observable<BaseResponse<Object>> request = ServiceApi.getAttendanceReport(applicationContext, builder);
        Context applicationContext2 = activity.getApplicationContext();
        request.subscribe(new ClassRoomObserver(activity, applicationContext2));
    }
    
    /**
     * Sends a join request for roomId and gives both the activity and the room id to
     * AgoraJoinObserver, which handles the returned string.
     */
    public static final void fetchRoomToken(ClassRoomActivity activity, String roomId) {
        Context applicationContext = activity.getApplicationContext();
        Observable<BaseResponse<String>> request = ServiceApi.joinLesson(applicationContext,
                new ParamsBuilder(null, 1, null).put("roomId", roomId));
        Context applicationContext1 = activity.getApplicationContext();
        request.subscribe(new AgoraJoinObserver(activity, roomId, applicationContext1));
    }
    
    /**
     * Asks for microphone, camera and storage permissions through XPermissionsManager.
     * ClassRoomPermissionCallback carries str on to the result handling.
     */
    public static final void requestPermissions(ClassRoomActivity activity, String str) {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("android.permission.RECORD_AUDIO");
        arrayList.add("android.permission.CAMERA");
        arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
        ClassRoomPermissionCallback callback = new ClassRoomPermissionCallback(activity, str);
        Application application = XPermissionsManager.mApplication;
        if (application != null) {
            // The listener is one static slot, so a later request replaces this callback. When
            // mApplication is null, nothing starts and the callback is never called.
            XPermissionsManager.mOnRequestPermissionsListener = callback;
            Intent intent = new Intent(application, RequestPermissionsActivity.class);
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is needed because the Application
            // context, not an activity, starts the permission screen.
            intent.setFlags(268435456);
            intent.putExtra("EXTRA_REQUEST_CODE", 0);
            intent.putStringArrayListExtra("EXTRA_PERMISSIONS", arrayList);
            application.startActivity(intent);
        }
    }
    
    /**
     * Routes the back press through the dispatcher instead of calling this class's onBackPressed,
     * which would open the exit dialog again.
     */
    public static final void confirmExit(ClassRoomActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
    
    /**
     * Static entry used by the touch listener in setupContent.
     */
    public static final void showCloseButton(ClassRoomActivity activity) {
        activity.showCloseButtonTemporarily();
    }
    
    /**
     * GONE, so the hidden button takes no layout space.
     */
    public final Runnable hideCloseButtonRunnable = new Runnable() {
        @Override
        public final void run() {
            // Runs on the handler 3000 ms after the last showCloseButtonTemporarily call.
            AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ClassRoomActivity.this.findViewCached(ViewIds.ib_close);
            if (appCompatImageButton != null) {
                appCompatImageButton.setVisibility(View.GONE);
            }
        }
    };
    
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
        
        /**
         * Puts the lesson under EXTRA_LESSON_ENTITY, the key that setupContent reads. A null
         * lesson makes the new screen finish at once.
         */
        public final void start(Activity activity, LessonEntity lesson) {
            activity.startActivity(new Intent(activity, ClassRoomActivity.class).putExtra("EXTRA_LESSON_ENTITY", lesson));
        }
    }
    
}
