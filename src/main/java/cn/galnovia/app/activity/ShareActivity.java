/*
 * Shows a shareable summary for one class package and turns it into an image to share. The package
 * arrives as an intent extra, and setupContent fills the on-screen views from it and from the
 * cached student record. It also hands the package to a ShareCardView, whose cardView is the
 * layout that gets rendered. While the activity is constructed, a config lookup starts, and
 * ShareQrCodeCallback draws its result as a QR code onto that card. The share button draws the
 * card into a bitmap, maps it off the main thread and opens a share dialog with the resulting
 * path, while a cover path returned to onActivityResult is applied to both the card and the
 * screen.
 */
package cn.galnovia.app.activity;

import app.cache.AccountCache;
import app.ids2.ViewIds;
import app.ui.callback.SharePermissionCallback;
import app.ui.callback.ShareSceneFunction;
import app.ui.callback.StoragePermissionCallback;
import app.media.MediaPathParser;
import app.ids.BitmapErrorHandler;
import app.ids.BitmapFileSaver;
import app.ids.BitmapRecycleAction;
import app.ids.ImageIds;
import app.ids.GalnoViaShareDialog;
import app.ids.LoggingStringListener;
import app.ids.ShareCardView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;

import cn.galnovia.app.GalnoViaApplication;
import cn.galnovia.app.R;
import cn.galnovia.network.entity.ClassPackageEntity;
import cn.galnovia.network.entity.StudentBasicEntity;
import cn.galnovia.network.room.ConfigRepository;
import cn.galnovia.ui.AvatarView;

import com.bumptech.glide.Glide;
import com.kongqw.permissionslibrary.RequestPermissionsActivity;
import com.kongqw.permissionslibrary.XPermissionsManager;

import core.common.helper.util.CommonHelper;

import io.reactivex.Observable;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class ShareActivity extends BaseActivity {
    /**
     * Set from the intent extra in setupContent; it stays null when the extra is absent or is not
     * a ClassPackageEntity, and in that case the activity finishes before any other use.
     */
    public ClassPackageEntity classPackageEntity;
    /**
     * View lookups keyed by id, created on first use by findCachedView.
     */
    public HashMap viewCache;

    /**
     * Builds the screen; every view lookup goes through findCachedView, so repeated lookups of the
     * same id reuse the first result.
     */
    @Override
    public void setupContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_share);

        setSupportActionBar((Toolbar) findCachedView(ViewIds.toolbar));
        Toolbar toolbar = (Toolbar) findCachedView(ViewIds.toolbar);
        if (toolbar != null) {
            // Action 0 of ShareActivityClickListener finishes this activity.
            toolbar.setNavigationOnClickListener(new ShareActivityClickListener(0, this));
        }

        Serializable serializableExtra = getIntent().getSerializableExtra("EXTRA_CLASS_PACKAGE_ENTITY");
        // Anything other than a ClassPackageEntity, including a missing extra, becomes null here.
        classPackageEntity = serializableExtra instanceof ClassPackageEntity ? (ClassPackageEntity) serializableExtra : null;
        if (classPackageEntity == null) {
            // Nothing below may run without a package, so the activity leaves at once.
            finishAfterTransition();
            return;
        }
        // The card receives the package before anything is rendered from it.
        shareCardView.setClassPackageEntity(classPackageEntity);

        Context applicationContext = getApplicationContext();
        // When no student record is cached, the avatar, name and gift-total views keep their
        // layout defaults.
        StudentBasicEntity studentBasicEntity = AccountCache.factory.getInstance(applicationContext).getStudentBasic();
        if (studentBasicEntity != null) {
            AvatarView iv_avatar = (AvatarView) findCachedView(ViewIds.iv_avatar);
            if (iv_avatar != null) iv_avatar.loadAvatar(studentBasicEntity.getAvatar());
            TextView tv_baby_name = (AppCompatTextView) findCachedView(ViewIds.tv_baby_name);
            if (tv_baby_name != null) tv_baby_name.setText(studentBasicEntity.getChildCnName());
            TextView tv_total_bingo = (AppCompatTextView) findCachedView(ViewIds.tv_total_bingo);
            if (tv_total_bingo != null) {
                String giftAmountText = studentBasicEntity.getGiftAmount();
                // A null or non-numeric gift amount shows as 0; for example "12" shows 12, while
                // "abc" prints the parse error and shows 0.
                int giftAmount = 0;
                if (giftAmountText != null) {
                    try {
                        giftAmount = Integer.parseInt(giftAmountText);
                    }catch (Exception e){
                        e.printStackTrace();
                        giftAmount = 0;
                    }
                }
                tv_total_bingo.setText(String.valueOf(giftAmount));
            }
        }

        //课程信息
        TextView tv_class_package_title = (AppCompatTextView) findCachedView(ViewIds.tv_class_package_title);
        // The package level is used as the title text.
        if (tv_class_package_title != null) tv_class_package_title.setText(classPackageEntity.getLevel());
        ImageView iv_cover = (AppCompatImageView) findCachedView(ViewIds.iv_cover);
        String cover = classPackageEntity.getCover();
        // A null or empty cover URL shows the default cover as a background; otherwise Glide loads
        // the URL center-cropped and falls back to the same default while loading or on failure.
        if (cover == null || cover.length() == 0) {
            iv_cover.setBackgroundResource(ImageIds.default_cover_2);
        } else {
            Glide.with(iv_cover)
                    .load(cover)
                    .placeholder(ImageIds.default_cover_2)
                    .error(ImageIds.default_cover_2)
                    .centerCrop()
                    .into(iv_cover);
        }
        AppCompatTextView tv_total_study_time = (AppCompatTextView) findCachedView(ViewIds.tv_total_study_time);
        if (tv_total_study_time != null) {
            Object[] formatArgs = new Object[1];
            String courseProgressText = classPackageEntity.getCourseProgress();
            int courseProgress = 0;
            if (courseProgressText != null) {
                try {
                    courseProgress = Integer.parseInt(courseProgressText);
                }catch (Exception e){
                    e.printStackTrace();
                    courseProgress = 0;
                }
            }
            // Each progress unit counts as half an hour and the resulting double is formatted with
            // %s, so "7" shows 3.5小时, "4" shows 2.0小时 and an unparseable value shows 0.0小时.
            formatArgs[0] = courseProgress * 0.5;
            tv_total_study_time.setText(String.format("%s小时", Arrays.copyOf(formatArgs, 1)));
        }
        TextView tv_total_study_class = (AppCompatTextView) findCachedView(ViewIds.tv_total_study_class);
        if (tv_total_study_class != null) {
            // The same progress value is parsed again and shown as a plain count; on a parse
            // failure the variable keeps its initial 0.
            String courseProgressText = classPackageEntity.getCourseProgress();
            int courseProgress = 0;
            if (courseProgressText != null) {
                try {
                    courseProgress = Integer.parseInt(courseProgressText);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            tv_total_study_class.setText(String.valueOf(courseProgress));
        }
        //点选封面
        FrameLayout cv_cover = (CardView) findCachedView(ViewIds.cv_cover);
        // Tapping the cover card (action 1) and tapping the change-cover hint (action 2) both
        // start the camera and storage permission request.
        if (cv_cover != null) cv_cover.setOnClickListener(new ShareActivityClickListener(1, this));
        //更换封面
        TextView tv_change_cover_tip = (AppCompatTextView) findCachedView(ViewIds.tv_change_cover_tip);
        if (tv_change_cover_tip != null) tv_change_cover_tip.setOnClickListener(new ShareActivityClickListener(2, this));
        //分享
        Button btn_share = (AppCompatButton) findCachedView(ViewIds.btn_share);
        if (btn_share != null) btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ShareCardView shareCard = ShareActivity.this.shareCardView;
                // Receives the saved image path and opens the share dialog with a
                // ShareSceneFunction bound to this activity and that path.
                Function1<String, Unit> showShareDialog = new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String pathName) {
                        FragmentManager fragmentManager = ShareActivity.this.getSupportFragmentManager();
                        ShareSceneFunction sceneFunction = new ShareSceneFunction(ShareActivity.this, pathName);
                        new GalnoViaShareDialog(
                                fragmentManager,
                                true,
                                sceneFunction,
                                null
                        ).showDialog();
                        return Unit.INSTANCE;
                    }
                };
                // render the card into a bitmap
                View cardView = shareCard.cardView;
                // The card must already have a non-zero measured size, because Bitmap.createBitmap
                // rejects a zero width or height; drawing into the canvas copies the card's
                // current content, including its QR code and cover.
                int measuredWidth = cardView.getMeasuredWidth();
                Bitmap bitmap = Bitmap.createBitmap(measuredWidth, shareCard.cardView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                shareCard.cardView.draw(canvas);
                // BitmapFileSaver maps the bitmap on an io thread, and the result is observed on
                // the main thread, where the dialog is shown.
                Observable savedImage = CommonHelper.observeOnMainThread(Observable.just(bitmap).subscribeOn(Schedulers.io()).map(new BitmapFileSaver(shareCard)),
                        "Observable.just(createBi\u2026dSchedulers.mainThread())");
                LoggingStringListener pathConsumer = new LoggingStringListener(showShareDialog);
                BitmapRecycleAction recycleAction = new BitmapRecycleAction(bitmap);
                // subscribeBy takes onError, onComplete and onNext in that order, so the path
                // reaches the dialog through pathConsumer and both terminal handlers are given the
                // bitmap.
                SubscribersKt.subscribeBy(savedImage, new BitmapErrorHandler(bitmap), recycleAction, pathConsumer);
            }
        });
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    /**
     * Created during construction; the initializer block below subscribes to its config query.
     */
    public final ConfigRepository configRepository = new ConfigRepository(GalnoViaApplication.getInstance());

    /**
     * The off-screen card that is rendered for sharing; it must be initialized before the
     * initializer block below, which passes it to ShareQrCodeCallback.
     */
    public final ShareCardView shareCardView = new ShareCardView(GalnoViaApplication.getInstance());

    private Disposable configDisposable;

    {
        // Runs in the constructor after the field initializers above it, so shareCardView is
        // already non-null here. The first config entry for KEY_SHARE_ACHIEVEMENT becomes the
        // card's QR code, errors are only printed, and completion does nothing.
        configDisposable = SubscribersKt.subscribeBy(configRepository.getConfigInfoByKeyNo(GalnoViaApplication.getInstance(), ConfigRepository.KeyNo.KEY_SHARE_ACHIEVEMENT),
                ShareErrorLogger.INSTANCE, EmptyResultAction.INSTANCE, new ShareQrCodeCallback(shareCardView, this));
    }

    @Override
    public void onDestroy() {
        // Disposing stops a late config result from reaching ShareQrCodeCallback, which holds this
        // activity and its card.
        if (configDisposable != null) {
            configDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // picked cover image
        if (requestCode == 188) {
            // All extracted paths are joined with no separator; an empty result returns early and
            // leaves both covers unchanged.
            String selectedImagePath = TextUtils.join("", MediaPathParser.extractPaths(data));
            if (selectedImagePath.isEmpty()) {
                return;
            }

            // The cover inside the rendered card is updated as well as the on-screen one, so the
            // shared bitmap shows the same picked image.
            View sharedCardView = shareCardView.cardView;
            if (sharedCardView != null) {
                ImageView iv_cover = (AppCompatImageView) sharedCardView.findViewById(ViewIds.iv_cover);
                if (iv_cover != null) {
                    if (selectedImagePath.isEmpty()) {
                        iv_cover.setBackgroundResource(ImageIds.default_cover_2);
                    } else {
                        Glide.with(iv_cover)
                            .load(selectedImagePath)
                            .placeholder(ImageIds.default_cover_2)
                            .error(ImageIds.default_cover_2)
                            .centerCrop()
                            .into(iv_cover);
                    }
                }
            }

            ImageView iv_cover = (AppCompatImageView) findCachedView(ViewIds.iv_cover);
            if (selectedImagePath.isEmpty()) {
                iv_cover.setBackgroundResource(ImageIds.default_cover_2);
            } else {
                Glide.with(iv_cover)
                        .load(selectedImagePath)
                        .placeholder(ImageIds.default_cover_2)
                        .error(ImageIds.default_cover_2)
                        .centerCrop()
                        .into(iv_cover);
            }
        }
    }

    /**
     * Registers SharePermissionCallback as the permission library's single static listener,
     * replacing any earlier one. It then launches the library's request activity with request code
     * 0 and the camera plus storage permissions. Nothing happens when the library has no
     * Application set.
     */
    public static final void requestCameraAndStoragePermission(ShareActivity shareActivity) {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("android.permission.CAMERA");
        arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
        arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
        SharePermissionCallback callback = new SharePermissionCallback(shareActivity);
        Application application = XPermissionsManager.mApplication;
        if (application != null) {
            XPermissionsManager.mOnRequestPermissionsListener = callback;
            Intent intent = new Intent(application, RequestPermissionsActivity.class);
            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed because the activity is
            // started from an Application context rather than from an Activity.
            intent.setFlags(268435456);
            intent.putExtra("EXTRA_REQUEST_CODE", 0);
            intent.putStringArrayListExtra("EXTRA_PERMISSIONS", arrayList);
            application.startActivity(intent);
        }
    }

    /**
     * Same flow as requestCameraAndStoragePermission but for storage only, using request code 1
     * and a StoragePermissionCallback that carries the given path.
     */
    public static final void requestStoragePermission(ShareActivity shareActivity, String path) {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
        arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
        StoragePermissionCallback callback = new StoragePermissionCallback(shareActivity, path);
        Application application = XPermissionsManager.mApplication;
        if (application != null) {
            XPermissionsManager.mOnRequestPermissionsListener = callback;
            Intent intent = new Intent(application, RequestPermissionsActivity.class);
            intent.setFlags(268435456);
            intent.putExtra("EXTRA_REQUEST_CODE", 1);
            intent.putStringArrayListExtra("EXTRA_PERMISSIONS", arrayList);
            application.startActivity(intent);
        }
    }

    /**
     * Looks up a view once and caches it by id; a null lookup is stored too, but because get then
     * returns null again, it is retried on every call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
