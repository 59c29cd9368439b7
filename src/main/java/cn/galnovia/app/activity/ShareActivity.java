package cn.galnovia.app.activity;

import app.cache.AccountCache;
import app.common.main.ViewIds;
import app.ui.callback.SharePermissionCallback;
import app.ui.callback.ShareSceneFunction;
import app.ui.callback.StoragePermissionCallback;
import app.media.MediaPathParser;
import app.ids.BitmapErrorHandler;
import app.ids.BitmapFileSaver;
import app.ids.BitmapRecycleAction;
import app.ids.ImageIds;
import app.common.ui.PathResultConsumer;
import app.ids.ShareCardView;
import app.common.ui.ShareDialog;
import app.common.ui.UiViewIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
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

import cn.galnovia.app.GalnoViaApplication;
import cn.galnovia.app.R;
import cn.galnovia.network.entity.ClassPackageEntity;
import cn.galnovia.network.entity.StudentBasicEntity;
import cn.galnovia.network.room.ConfigRepository;
import cn.galnovia.ui.AvatarView;

import com.kongqw.permissionslibrary.RequestPermissionsActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public final class ShareActivity extends BaseActivity {
    public ClassPackageEntity classPackageEntity;
    public HashMap viewCache;

    @Override
    public void setupContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_share);

        a((Toolbar) findCachedView(ViewIds.toolbar));
        Toolbar toolbar = (Toolbar) findCachedView(ViewIds.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new ShareActivityClickListener(0, this));
        }

        Serializable serializableExtra = getIntent().getSerializableExtra("EXTRA_CLASS_PACKAGE_ENTITY");
        classPackageEntity = serializableExtra instanceof ClassPackageEntity ? (ClassPackageEntity) serializableExtra : null;
        if (classPackageEntity == null) {
            finishAfterTransition();
            return;
        }
        shareCardView.setClassPackageEntity(classPackageEntity);

        Context applicationContext = getApplicationContext();
        StudentBasicEntity studentBasicEntity = AccountCache.Companion.getInstance(applicationContext).getStudentBasic();
        if (studentBasicEntity != null) {
            AvatarView iv_avatar = (AvatarView) findCachedView(ViewIds.iv_avatar);
            if (iv_avatar != null) iv_avatar.loadAvatar(studentBasicEntity.getAvatar());
            TextView tv_baby_name = (AppCompatTextView) findCachedView(ViewIds.tv_baby_name);
            if (tv_baby_name != null) tv_baby_name.setText(studentBasicEntity.getChildCnName());
            TextView tv_total_bingo = (AppCompatTextView) findCachedView(ViewIds.tv_total_bingo);
            if (tv_total_bingo != null) {
                String giftAmountText = studentBasicEntity.getGiftAmount();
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
        if (tv_class_package_title != null) tv_class_package_title.setText(classPackageEntity.getLevel());
        ImageView iv_cover = (AppCompatImageView) findCachedView(ViewIds.iv_cover);
        String cover = classPackageEntity.getCover();
        if (cover == null || cover.length() == 0) {
            iv_cover.setBackgroundResource(ImageIds.default_cover_2);
        } else {
            j.d.a.b.a(iv_cover)
                    .a(cover)
                    .c(ImageIds.default_cover_2)
                    .a(ImageIds.default_cover_2)
                    .c()
                    .a(iv_cover);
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
            formatArgs[0] = courseProgress * 0.5;
            j.b.a.a.a_2.a(formatArgs, 1, "%s小时", "java.lang.String.format(format, *args)", tv_total_study_time);
        }
        TextView tv_total_study_class = (AppCompatTextView) findCachedView(ViewIds.tv_total_study_class);
        if (tv_total_study_class != null) {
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
                Function1<String, Unit> showShareDialog = new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String pathName) {
                        i.k.a.i_2 fragmentManager = ShareActivity.this.i();
                        ShareSceneFunction sceneFunction = new ShareSceneFunction(this, pathName);
                        new ShareDialog(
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
                int measuredWidth = cardView.getMeasuredWidth();
                Bitmap bitmap = Bitmap.createBitmap(measuredWidth, shareCard.cardView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                shareCard.cardView.draw(canvas);
                l.a.f savedImage = j.b.a.a.a_2.a(l.a.f.c(bitmap).b(l.a.s.a_2.b_3).a(new BitmapFileSaver(shareCard)),
                        "Observable.just(createBi\u2026dSchedulers.mainThread())");
                PathResultConsumer pathConsumer = new PathResultConsumer(showShareDialog);
                BitmapRecycleAction recycleAction = new BitmapRecycleAction(bitmap);
                l.a.r.a_2.a(savedImage, new BitmapErrorHandler(bitmap), recycleAction, pathConsumer);
            }
        });
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    public final ConfigRepository configRepository = new ConfigRepository(GalnoViaApplication.getInstance());

    public final ShareCardView shareCardView = new ShareCardView(GalnoViaApplication.getInstance());

    {
        l.a.r.a_2.a(configRepository.getConfigInfoByKeyNo(GalnoViaApplication.getInstance(), ConfigRepository.KeyNo.KEY_SHARE_ACHIEVEMENT),
                ShareErrorLogger.INSTANCE, EmptyResultAction.INSTANCE, new ShareQrCodeCallback(shareCardView, this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // picked cover image
        if (requestCode == 188) {
            String selectedImagePath = j.l.a.a.a0.a_2.a(MediaPathParser.extractPaths(data));
            if (selectedImagePath.isEmpty()) {
                return;
            }

            View sharedCardView = shareCardView.cardView;
            if (sharedCardView != null) {
                ImageView iv_cover = (AppCompatImageView) sharedCardView.findViewById(UiViewIds.iv_cover);
                if (iv_cover != null) {
                    if (selectedImagePath.isEmpty()) {
                        iv_cover.setBackgroundResource(ImageIds.default_cover_2);
                    } else {
                        j.d.a.b.a(iv_cover)
                            .a(selectedImagePath)
                            .c(ImageIds.default_cover_2)
                            .a(ImageIds.default_cover_2)
                            .c()
                            .a(iv_cover);
                    }
                }
            }

            ImageView iv_cover = (AppCompatImageView) findCachedView(ViewIds.iv_cover);
            if (selectedImagePath.isEmpty()) {
                iv_cover.setBackgroundResource(ImageIds.default_cover_2);
            } else {
                j.d.a.b.a(iv_cover)
                        .a(selectedImagePath)
                        .c(ImageIds.default_cover_2)
                        .a(ImageIds.default_cover_2)
                        .c()
                        .a(iv_cover);
            }
        }
    }

    public static final void requestCameraAndStoragePermission(ShareActivity shareActivity) {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("android.permission.CAMERA");
        arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
        arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
        SharePermissionCallback callback = new SharePermissionCallback(shareActivity);
        Application application = j.k.a.a_2.a;
        if (application != null) {
            j.k.a.a_2.b = callback;
            Intent intent = new Intent(application, RequestPermissionsActivity.class);
            intent.setFlags(268435456);
            intent.putExtra("EXTRA_REQUEST_CODE", 0);
            intent.putStringArrayListExtra("EXTRA_PERMISSIONS", arrayList);
            application.startActivity(intent);
        }
    }

    public static final void requestStoragePermission(ShareActivity shareActivity, String path) {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
        arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
        StoragePermissionCallback callback = new StoragePermissionCallback(shareActivity, path);
        Application application = j.k.a.a_2.a;
        if (application != null) {
            j.k.a.a_2.b = callback;
            Intent intent = new Intent(application, RequestPermissionsActivity.class);
            intent.setFlags(268435456);
            intent.putExtra("EXTRA_REQUEST_CODE", 1);
            intent.putStringArrayListExtra("EXTRA_PERMISSIONS", arrayList);
            application.startActivity(intent);
        }
    }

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
