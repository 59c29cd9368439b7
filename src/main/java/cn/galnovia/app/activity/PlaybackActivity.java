/*
 * Shows the board-only replay of a lesson room in one of two web views. setupContent reads the
 * LessonEntity from the intent and finishes the activity when the entity is missing, its teacher
 * id does not parse or its room id is empty. Otherwise it derives the replay URL from the room URL
 * and hands it to loadRoomView once the root view has a size. A touch on that view, and the start
 * of the screen, show the close button and restart a 3-second hide timer. Back presses open a
 * confirmation dialog whose buttons are ExitDialogCallback instances.
 */
package cn.galnovia.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentManager;

import app.core.ui.ExitDialogCallback;
import app.ids2.ViewIds;
import app.ui.callback.LandscapeBaseActivity;
import app.ids.GalnoViaDialog;
import app.util.UrlUtils;
import cn.galnovia.app.R;
import cn.galnovia.network.entity.LessonEntity;
import cn.galnovia.ui.ClassRoomWebView;

import java.io.Serializable;
import java.net.URI;
import java.util.HashMap;

import kotlin.text.StringsKt;

public final class PlaybackActivity extends LandscapeBaseActivity {
    public static final PlaybackActivity Companion = null;
    public static final String TAG;

    public LessonEntity lesson;
    public HashMap viewCache;

    /**
     * Created together with the activity, so its posts run on the main thread. showCloseButton and
     * the hide runnable both use it.
     */
    public final Handler handler = new Handler();
    /**
     * Runs when the 3000 ms delay set by showCloseButton expires; it does nothing if the button is
     * not in the layout.
     */
    public final Runnable hideCloseButtonRunnable = new Runnable() {
        @Override
        public final void run() {
            ImageButton imageButton = (AppCompatImageButton) PlaybackActivity.this.findCachedView(ViewIds.ib_close);
            if (imageButton != null) {
                imageButton.setVisibility(View.GONE);
            }
        }
    };

    static {
        TAG = PlaybackActivity.class.getSimpleName();
    }

    /**
     * ExitDialogCallback's exit branch calls this to close the screen.
     */
    public static final void stopPlayer(PlaybackActivity activity) {
        activity.finishAfterTransition();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        ExitDialogCallback exitCallback = new ExitDialogCallback(0, this);
        ExitDialogCallback continueCallback = new ExitDialogCallback(1, this);
        // Both buttons share the ExitDialogCallback class: index 0 closes the screen and index 1
        // keeps the lesson going.
        GalnoViaDialog dialog = new GalnoViaDialog(fm, "退出Lumio教室？", "您确定要退出教室", null, "确定退出", exitCallback, "继续上课", continueCallback, null);
        // Non-cancelable, so the dialog is left through one of its buttons, and each button
        // callback dismisses it.
        dialog.setCancelable(false);
        dialog.showDialog();
    }

    @Override
    public void setupContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_playback);
        // Keeps the display on while the replay is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImageButton closeButton = (AppCompatImageButton) findCachedView(ViewIds.ib_close);
        if (closeButton != null) {
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    PlaybackActivity.this.finishAfterTransition();
                }
            });
        }

        Serializable extra = getIntent().getSerializableExtra("EXTRA_LESSON_ENTITY");
        // A missing extra, or one that is not a LessonEntity, ends the screen before anything else
        // is set up.
        lesson = extra instanceof LessonEntity ? (LessonEntity) extra : null;
        if (lesson == null) {
            finishAfterTransition();
            return;
        }

        // Registering both web views lets them follow this activity's lifecycle. This runs before
        // the id checks, so it also happens for lessons that are then rejected.
        lifecycleRegistry.addObserver((ClassRoomWebView) findCachedView(ViewIds.class_room_web_view_1));
        lifecycleRegistry.addObserver((ClassRoomWebView) findCachedView(ViewIds.class_room_web_view_2));

        // A null, non-numeric or literal "-1" teacher id all end as -1 and close the screen. For
        // example, "12" passes, while "abc" throws NumberFormatException, which is caught.
        int teacherId;
        try {
            teacherId = -1;
            if (lesson != null) {
                String teacherIdText = lesson.getTeacherId();
                if (teacherIdText != null) {
                    teacherId = Integer.parseInt(teacherIdText);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            teacherId = -1;
        }

        if (-1 == teacherId) {
            finishAfterTransition();
            return;
        }

        // Only the presence of the room id is checked; its value is not used further here.
        CharSequence roomId = lesson != null ? lesson.getRoomId() : null;
        if (roomId == null || roomId.length() == 0) {
            finishAfterTransition();
            return;
        }

        View touchView = findCachedView(ViewIds.view);
        if (touchView != null) {
            touchView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public final boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_DOWN shows the button. Returning false leaves the event
                    // unconsumed, so the view's normal touch handling still runs.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        PlaybackActivity.this.showCloseButton();
                    }
                    return false;
                }
            });
        }

        // Shown once at start so the user can leave without touching first; it hides again after
        // 3000 ms.
        showCloseButton();
        UrlUtils urlUtils = UrlUtils.instance;
        String roomUrl = lesson != null ? lesson.getRoomUrl() : null;
        String replayUrl = null;
        // replayUrl stays null when the room URL is empty or cannot be parsed, and loadRoomView is
        // still called with it. Only scheme, host and port, path and query are carried over; any
        // fragment is dropped.
        if (roomUrl != null && roomUrl.length() != 0) {
            try {
                // The replay page is the room page with "room" replaced by "replay", showing the board only
                URI uri = new URI(roomUrl);
                String scheme = uri.getScheme();
                String host = uri.getAuthority();
                String path = uri.getPath();
                replayUrl = scheme + "://" + host + StringsKt.replace(path, "room", "replay", false) + "?"
                        + (uri.getQuery() != null ? uri.getQuery() + "&" : "") + "boardOnly=true";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A width or height of 0 means the view has not been laid out yet during setup.
        int width = findCachedView(ViewIds.view).getWidth();
        int height = findCachedView(ViewIds.view).getHeight();
        if (width != 0 && height != 0) {
            loadRoomView(width, height, replayUrl);
        } else {
            // Not laid out yet: measure again once the view has been laid out
            View roomView = findCachedView(ViewIds.view);
            if (roomView != null) {
                // Copied into a final local because replayUrl is reassigned inside the try block
                // and so cannot be captured by the runnable.
                final String pageUrl = replayUrl;
                // The posted runnable runs after the pending layout pass, so the sizes read inside
                // it are the measured ones.
                roomView.post(new Runnable() {
                    @Override
                    public final void run() {
                        int laidOutWidth = PlaybackActivity.this.findCachedView(ViewIds.view).getWidth();
                        int laidOutHeight = PlaybackActivity.this.findCachedView(ViewIds.view).getHeight();
                        PlaybackActivity.this.loadRoomView(laidOutWidth, laidOutHeight, pageUrl);
                    }
                });
            }
        }
    }

    public static final void start(Activity activity, LessonEntity entity) {
        activity.startActivity(new Intent(activity, PlaybackActivity.class).putExtra("EXTRA_LESSON_ENTITY", entity));
    }

    /**
     * Makes only the chosen web view visible and loads it; the other keeps its layout visibility.
     * For example, 1920x900 gives 1800 <= 1920 and picks view 1, while 1600x1000 gives 2000 > 1600
     * and picks view 2.
     */
    public final void loadRoomView(int width, int height, String url) {
        ClassRoomWebView webView;
        // A room at least twice as wide as it is high uses the first web view
        if (width >= height * 2) {
            webView = (ClassRoomWebView) findCachedView(ViewIds.class_room_web_view_1);
            if (webView != null) {
                webView.setVisibility(View.VISIBLE);
            }

            webView = (ClassRoomWebView) findCachedView(ViewIds.class_room_web_view_1);
            if (webView == null) {
                return;
            }
        } else {
            webView = (ClassRoomWebView) findCachedView(ViewIds.class_room_web_view_2);
            if (webView != null) {
                webView.setVisibility(View.VISIBLE);
            }

            webView = (ClassRoomWebView) findCachedView(ViewIds.class_room_web_view_2);
            if (webView == null) {
                return;
            }
        }
        // url may be null when the room URL was empty or could not be parsed, and loadPage
        // receives it as is.
        webView.loadPage(this, url);
    }

    /**
     * Looks views up once and caches them by id in a map created on first use. A null lookup is
     * stored too, but because get then returns null, that id is looked up again on the next call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    public final void showCloseButton() {
        ImageButton closeButton = (AppCompatImageButton) findCachedView(ViewIds.ib_close);
        if (closeButton != null) {
            closeButton.setVisibility(View.VISIBLE);
        }

        // Removing the pending hide first makes each call restart the 3000 ms countdown instead of
        // queueing another, so repeated touches keep the button visible.
        handler.removeCallbacks(hideCloseButtonRunnable);
        handler.postDelayed(hideCloseButtonRunnable, 3000L);
    }
}
