/*
 * Hosts an in-app web page whose URL and title arrive as extras, and offers two share flows that
 * the page triggers through the custom share listener. The constructor starts loading a config
 * value that becomes the QR content of an off-screen share card. setupContent builds the AgentWeb
 * view for the URL. onWebpageShare shows a share dialog that uses the user's avatar as the
 * thumbnail for a link share, and onPosterShare renders the card to a bitmap, saves it off the
 * main thread and opens a share dialog with the result. requestSavePermission routes a storage
 * permission request through the permissions library.
 */
package cn.galnovia.app.activity;

import app.cache.AccountCache;
import app.ids2.ViewIds;
import app.ui.callback.SaveWebImagePermission;
import app.ui.callback.WebViewShareAction;
import app.image.CachedPathLoader;
import app.image.CachedPathLoader2;
import app.image.FileBitmapDecoder;
import app.image.PathBitmapDecoder;
import app.image.SessionBitmapSaver;
import app.image.ShareUtils;
import app.image.TimelineBitmapSaver;
import app.ids.GalnoViaShareDialog;
import app.ids.BitmapFileSaverRetry;
import app.ids.BitmapRecycleAction2;
import app.ids.BitmapRecycleErrorHandler;
import app.ids.LoggingStringForwarder;
import app.ids.ShareCard2View;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import cn.galnovia.app.GalnoViaApplication;
import cn.galnovia.app.R;
import cn.galnovia.network.entity.StudentBasicEntity;
import cn.galnovia.network.room.ConfigRepository;
import cn.galnovia.ui.GalnoViaWebView;

import com.just.agentweb.AgentWeb;
import com.kongqw.permissionslibrary.RequestPermissionsActivity;
import com.kongqw.permissionslibrary.XPermissionsManager;

import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 应用内置网页打开
 */
public final class WebViewActivity extends BaseActivity implements GalnoViaWebView.OnCustomShareListener  {
    public HashMap _$_findViewCache;

    /**
     * Title and URL come from the start extras; url must be non-empty or the screen finishes.
     */
    public String title;
    public String url;
    /**
     * Created in the constructor and used there to read the config entry for KEY_RECEIVE.
     */
    public final ConfigRepository configRepository;
    /**
     * Share card that holds the QR code and is drawn into the poster bitmap; the config result and
     * onPosterShare both set its QR content, so whichever runs last decides it.
     */
    public final ShareCard2View screenshotHelper;


    @Override
    public boolean requiresLogin() {
        return false;
    }

    // Requests storage access through the permissions library; SaveWebImagePermission receives the result
    public static final void requestSavePermission(WebViewActivity activity, String imageUrl) {
        if (activity == null) {
            throw null;
        }
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        permissions.add("android.permission.READ_EXTERNAL_STORAGE");
        SaveWebImagePermission permissionCallback = new SaveWebImagePermission(activity, imageUrl);
        Application application = XPermissionsManager.mApplication;
        // Nothing is requested if the permissions library has no application set. Otherwise the
        // callback is stored in a static field, so a second request replaces the first one's
        // callback.
        if (application != null) {
            XPermissionsManager.mOnRequestPermissionsListener = permissionCallback;
            Intent intent = new Intent(application, RequestPermissionsActivity.class);
            // The request screen is started from the application context, which Android allows
            // only with the new-task flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 1 and the two storage permissions travel as extras to the library's
            // request screen.
            intent.putExtra("EXTRA_REQUEST_CODE", 1);
            intent.putStringArrayListExtra("EXTRA_PERMISSIONS", permissions);
            application.startActivity(intent);
        }
    }

    @Override
    public void setupContent(Bundle intent) {
        setContentView(R.layout.activity_web_view);
        AppCompatImageButton ib_back = (AppCompatImageButton) _$_findCachedViewById(ViewIds.ib_back);
        if (ib_back != null) {
            ib_back.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    finishAfterTransition();
                }
            }));
        }

        url = getIntent().getStringExtra("EXTRA_URL");
        String url = this.url;
        // Without a URL there is nothing to load, so the screen closes at once, with no
        // transition, before the title or web view are set up.
        if (url == null || url.length() == 0) {
            finish();
            return;
        }

        title = getIntent().getStringExtra("EXTRA_TITLE");

        AppCompatTextView tv_title = (AppCompatTextView) _$_findCachedViewById(ViewIds.tv_title);
        if (tv_title != null) {
            tv_title.setText(title);
        }

        // This registration comes before the null checks below, so the layout must contain the web
        // view.
        lifecycleRegistry.addObserver((GalnoViaWebView) _$_findCachedViewById(ViewIds.bingo_talk_web_view));

        GalnoViaWebView webView = (GalnoViaWebView) _$_findCachedViewById(ViewIds.bingo_talk_web_view);
        if (webView != null) {
            webView.setOnCustomShareListener(this);
        }

        webView = (GalnoViaWebView) _$_findCachedViewById(ViewIds.bingo_talk_web_view);
        if (webView != null) {
            String pageUrl = this.url;
            // AgentWeb attaches inside the custom web view at match-parent size in both directions
            // (-1), uses its default progress indicator and security check, installs the view's
            // own client and settings, then loads pageUrl.
            webView.agentWeb = AgentWeb.with(this).setAgentWebParent(webView, new LinearLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator().setSecurityType(AgentWeb.SecurityType.DEFAULT_CHECK)
                    .setWebViewClient(webView.new BingoWebViewClient()).setAgentWebWebSettings(webView.new AgentSettingsConfig())
                    .createAgentWeb().ready()
                    .go(pageUrl);
        }

    }

    @Override
    public void onWebpageShare(String url) {
        // Sharing needs both a page URL and the cached student's avatar URL, which serves as the
        // share thumbnail; if either is missing, no dialog appears.
        if (url == null || url.length() == 0) {
            return;
        }

        AccountCache.AccountCacheFactory cacheFactory = AccountCache.factory;
        Context applicationContext = this.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");

        StudentBasicEntity student = cacheFactory.getInstance(applicationContext).getStudentBasic();
        String avatarUrl;
        if (student != null) {
            avatarUrl = student.getAvatar();
        } else {
            avatarUrl = null;
        }

        if (avatarUrl == null || avatarUrl.length() == 0) {
            return;
        }

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");

        // Called with the dialog and the chosen target. Ordinal 1 uses the timeline saver and 0
        // the session saver. Other targets do nothing and still return normally.
        final class DialogHandler extends Lambda<Unit> implements Function2<GalnoViaShareDialog, GalnoViaShareDialog.ShareTarget, Unit> {
            @Override
            public Unit invoke(GalnoViaShareDialog first, GalnoViaShareDialog.ShareTarget second) {
                GalnoViaShareDialog bingoShareDialog = (GalnoViaShareDialog) first;

                GalnoViaShareDialog.ShareTarget shareScene = (GalnoViaShareDialog.ShareTarget) second;

                if (bingoShareDialog == null) {
                    Intrinsics.checkParameterIsNotNull(bingoShareDialog, "galnoViaShareDialog");
                    throw null;
                } else if (shareScene == null) {
                    Intrinsics.checkParameterIsNotNull(shareScene, "shareScene");
                    throw null;
                } else {
                    switch (shareScene.ordinal()) {
                        case 1: {
                            ShareUtils shareUtils = ShareUtils.INSTANCE;
                            WebViewActivity context = WebViewActivity.this;
                            String shareUrl = url;
                            String thumb = avatarUrl;

                            if (context == null) {
                                Intrinsics.checkParameterIsNotNull(context, "context");
                                throw null;
                            } else if (shareUrl == null) {
                                Intrinsics.checkParameterIsNotNull(shareUrl, "url");
                                throw null;
                            } else if (thumb == null) {
                                Intrinsics.checkParameterIsNotNull(thumb, "thumb");
                                throw null;
                            } else {
                                // A single-item source starts the chain on the io scheduler; the
                                // value is mapped by CachedPathLoader2 and then PathBitmapDecoder
                                // before the result reaches TimelineBitmapSaver.
                                Observable bmpObserver = Observable.just("").subscribeOn(Schedulers.io()).map(new CachedPathLoader2(context, thumb)).map(PathBitmapDecoder.INSTANCE);

                                // The saver also receives the page URL and two fixed text
                                // arguments.
                                TimelineBitmapSaver saver = new TimelineBitmapSaver(context, shareUrl,
                                        "Lingora\u4e50\u8bed\u82f1\u8bed\u5b9a\u52361v1\u5c11\u513f\u82f1\u8bed\u79c1\u6559\u8bfe\u514d\u8d39\u9886\uff01",
                                        "\u9886\u53d6\u4ef7\u503c228\u5143\u8d85\u503c\u5317\u7f8e\u5916\u6559\u4f53\u9a8c\u8bfe\uff01");

                                ShareUtils.TimelineShareComplete completeAction = ShareUtils.TimelineShareComplete.INSTANCE;

                                // In this subscribeBy form, the arguments are the error handler,
                                // the completion handler and the per-item handler, here the saver.
                                SubscribersKt.subscribeBy(bmpObserver, ShareUtils.TimelineShareError.INSTANCE, completeAction, saver);
                                // The dialog closes right after subscribing, while loading and
                                // saving continue on the background scheduler.
                                bingoShareDialog.dismiss();
                            }
                            break;
                        }
                        case 0: {
                            ShareUtils shareUtils = ShareUtils.INSTANCE;
                            WebViewActivity context = WebViewActivity.this;
                            String shareUrl = url;
                            String thumb = avatarUrl;
                            if (context == null) {
                                Intrinsics.checkParameterIsNotNull(context, "context");
                                throw null;
                            } else if (shareUrl == null) {
                                Intrinsics.checkParameterIsNotNull(shareUrl, "url");
                                throw null;
                            } else if (thumb == null) {
                                Intrinsics.checkParameterIsNotNull(thumb, "thumb");
                                throw null;
                            } else {
                                // Same chain as the timeline case, but with CachedPathLoader and
                                // FileBitmapDecoder, ending in SessionBitmapSaver.
                                Observable bmpObserver = Observable.just("").subscribeOn(Schedulers.io()).map(new CachedPathLoader(context, thumb)).map(FileBitmapDecoder.INSTANCE);
                                SessionBitmapSaver saver = new SessionBitmapSaver(context, shareUrl,
                                        "Lingora\u4e50\u8bed\u82f1\u8bed\u5b9a\u52361v1\u5c11\u513f\u82f1\u8bed\u79c1\u6559\u8bfe\u514d\u8d39\u9886\uff01",
                                        "\u9886\u53d6\u4ef7\u503c228\u5143\u8d85\u503c\u5317\u7f8e\u5916\u6559\u4f53\u9a8c\u8bfe\uff01");
                                ShareUtils.SessionShareComplete completeAction = ShareUtils.SessionShareComplete.INSTANCE;

                                SubscribersKt.subscribeBy(bmpObserver, ShareUtils.SessionShareError.INSTANCE, completeAction, saver);
                                bingoShareDialog.dismiss();
                            }
                            break;
                        }
                    }

                    return Unit.INSTANCE;
                }
            }

            DialogHandler() {
                // Arity 2 matches the dialog and target arguments.
                super(2);
            }
        }

        DialogHandler dialogHandler = new DialogHandler();

        // This dialog is created with false and the target handler above; the poster flow passes
        // true instead.
        GalnoViaShareDialog referralDialog = new GalnoViaShareDialog(fragmentManager, false, (Function2) dialogHandler, null);
        referralDialog.showDialog();

    }



    /**
     * Both extras are put even when null; setupContent then closes the screen if the URL is null
     * or empty.
     */
    public static final void start(Activity activity, String url, String title) {
        if (activity == null) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            throw null;
        }else {
            Intent intent = new Intent(activity, WebViewActivity.class);
            Intent withExtras = intent.putExtra("EXTRA_URL", url).putExtra("EXTRA_TITLE", title);
            activity.startActivity(withExtras);
        }
    }

    /**
     * Runs at construction, before onCreate, so the config request is already under way when the
     * page starts loading.
     */
    public WebViewActivity() {
        GalnoViaApplication application = GalnoViaApplication.getInstance();
        this.configRepository = new ConfigRepository(application);
        GalnoViaApplication cardApplication = GalnoViaApplication.getInstance();
        ShareCard2View shareCard = new ShareCard2View(cardApplication);
        // The application instance is passed because the activity has no context attached yet.
        // Errors go to ErrorLogger, completion goes to NoOpAction, and the first entry's key value
        // reaches the card through ConfigCallback.
        Observable configInfoByKeyNo = configRepository.getConfigInfoByKeyNo(GalnoViaApplication.getInstance(), ConfigRepository.KeyNo.KEY_RECEIVE);
        SubscribersKt.subscribeBy(configInfoByKeyNo, ErrorLogger.INSTANCE, NoOpAction.INSTANCE, new ConfigCallback(shareCard));

        this.screenshotHelper = shareCard;

    }


    /**
     * Share Poster
     */
    @Override
    public void onPosterShare(String url) {

        // The page URL becomes the card's QR content before the card is drawn.
        this.screenshotHelper.showQrCode(url);
        ShareCard2View shareCard = this.screenshotHelper;
        final class _ScreenshotResultListener extends Lambda<Unit> implements Function1<String, Unit> {
            @Override
            public Unit invoke(String value) {
                // The incoming string is treated as the saved screenshot path and handed to
                // WebViewShareAction for the dialog's targets.
                String screenshotPath = (String) value;
                FragmentManager fragmentManager = WebViewActivity.this.getSupportFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
                WebViewShareAction shareTokenAction = new WebViewShareAction(WebViewActivity.this,screenshotPath);
                // true is passed here, unlike the link share in onWebpageShare.
                GalnoViaShareDialog bingoShareDialog = new GalnoViaShareDialog(fragmentManager, true, shareTokenAction, null);
                bingoShareDialog.showDialog();
                return Unit.INSTANCE;
            }
            public _ScreenshotResultListener() {
                super(1);
            }
        }

        _ScreenshotResultListener listener = new _ScreenshotResultListener();
        View view = shareCard.cardView;
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        // The bitmap size comes from the card view's layout params, so both must be positive pixel
        // sizes; createBitmap rejects zero or negative values such as MATCH_PARENT (-1).
        int width = view.getLayoutParams().width;
        view = shareCard.cardView;
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        int height = view.getLayoutParams().height;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Drawing happens on the calling thread; only the saving step moves to the io scheduler.
        shareCard.cardView.draw(canvas);

        // BitmapFileSaverRetry maps the bitmap on the io scheduler. Its string result goes to
        // LoggingStringForwarder, which is built around the listener that opens the share dialog,
        // and the error and completion handlers each receive the bitmap.
        Observable bitmapObservable = Observable.just(bitmap).subscribeOn(Schedulers.io()).map(new BitmapFileSaverRetry(shareCard));
        SubscribersKt.subscribeBy(bitmapObservable, new BitmapRecycleErrorHandler(bitmap), new BitmapRecycleAction2(bitmap), new LoggingStringForwarder(listener));
    }

    /**
     * Same lazy id-to-view cache as the other screens; a lookup that finds nothing is stored as
     * null and searched again on the next call.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }


}
