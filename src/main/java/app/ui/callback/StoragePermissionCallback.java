/*
 * Listener for the share screen's storage permission request, holding the path of the poster to
 * save. When the permissions are granted, the file is decoded and inserted into the media store
 * off the main thread. The stream then goes through CommonHelper.observeOnMainThread, and a toast
 * reports success; errors go to PrintErrorAction.
 */
package app.ui.callback;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import app.widget.ToastHelper;
import cn.galnovia.app.R;
import cn.galnovia.app.activity.ShareActivity;

import com.kongqw.permissionslibrary.listener.OnRequestPermissionsListener;

import core.common.helper.util.CommonHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The share screen's save choice: once the storage permissions are granted, inserts the poster at
 * imagePath into the media store and toasts on success. A denial saves nothing.
 */
public final class StoragePermissionCallback implements OnRequestPermissionsListener {
    public final ShareActivity activity;
    public final String imagePath;

    public StoragePermissionCallback(ShareActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public void onPermissionsAuthorized(int requestCode, ArrayList<String> permissions) {
        // subscribeOn(Schedulers.io()) keeps the decode and the insert, both of which touch
        // storage, off the calling thread.
        Observable<String> saved = Observable.just(imagePath).subscribeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String path) {
                        Context context = activity.getApplicationContext();
                        // The image is titled with the app name and described with the current
                        // time in milliseconds. insertImage returns null when the insert fails,
                        // and RxJava turns a null from map into an error, so no success toast
                        // follows.
                        return MediaStore.Images.Media.insertImage(context.getContentResolver(),
                                BitmapFactory.decodeFile(path), context.getString(R.string.app_name),
                                String.valueOf(System.currentTimeMillis()));
                    }
                });
        // The completion action does nothing; only an emitted value leads to the toast.
        SubscribersKt.subscribeBy(CommonHelper.observeOnMainThread(saved, "Observable.just(filePath\u2026dSchedulers.mainThread())"),
                PrintErrorAction.INSTANCE, NoOpSubscribeAction.INSTANCE, new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String uri) {
                        // The returned URI is not used; the toast only confirms the save.
                        ToastHelper.showToast(activity.getApplicationContext(), "保存成功");
                        return Unit.INSTANCE;
                    }
                });
    }

    /**
     * The missing permissions are ignored: no message and no second request.
     */
    @Override
    public void onPermissionsNoAuthorization(int requestCode, ArrayList<String> lacksPermissions) {
    }
}
