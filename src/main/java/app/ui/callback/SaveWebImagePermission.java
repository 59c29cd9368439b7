/*
 * Listener for the web view's save-image permission request. Once it is granted, the stored file
 * path is decoded to a Bitmap on the io scheduler and inserted into the image media store. The
 * entry is titled with the app name and described by the current millisecond time. Results pass
 * through CommonHelper.observeOnMainThread, a success shows a fixed toast, and errors go to
 * PrintErrorAction, which only prints them. A denial does nothing.
 */
package app.ui.callback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import app.widget.ToastHelper;
import cn.galnovia.app.R;
import cn.galnovia.app.activity.WebViewActivity;

import com.kongqw.permissionslibrary.listener.OnRequestPermissionsListener;

import core.common.helper.util.CommonHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SaveWebImagePermission implements OnRequestPermissionsListener {
    public final WebViewActivity activity;
    /**
     * Used by the decode step directly; the emitted copy is only null-checked.
     */
    public final String imagePath;

    public SaveWebImagePermission(WebViewActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    // Called when the permissions are granted
    @Override
    public void onPermissionsAuthorized(int requestCode, ArrayList<String> permissions) {
        // A null imagePath is not caught here; Observable.just throws on it from this method
        // before anything is subscribed.
        if (permissions == null) {
            Intrinsics.checkParameterIsNotNull(permissions, "permissions");
            throw null;
        }

        // Decode the file in the background and insert it into the media store
        Observable observable = CommonHelper.observeOnMainThread(Observable.just(imagePath)
                .subscribeOn(Schedulers.io())
                .map(new Function() {
                    @Override
                    public Object apply(Object o) {
                        if (((String) o) == null) {
                            Intrinsics.checkParameterIsNotNull(o, "it");
                            throw null;
                        }
                        // BitmapFactory.decodeFile returns null when the file is missing or cannot
                        // be decoded, and the following step rejects that null.
                        return BitmapFactory.decodeFile(imagePath);
                    }
                })
                .map(new Function() {
                    @Override
                    public Object apply(Object o) {
                        Bitmap bitmap = (Bitmap) o;

                        // Throwing inside map turns a failed decode into an onError signal handled
                        // by PrintErrorAction.
                        if (bitmap == null) {
                            Intrinsics.checkParameterIsNotNull(bitmap, "it");
                            throw null;
                        }

                        Context context = activity.getApplicationContext();
                        Intrinsics.checkExpressionValueIsNotNull(context, "applicationContext");
                        String title = context.getString(R.string.app_name);
                        Intrinsics.checkExpressionValueIsNotNull(title, "context.getString(R.string.app_name)");
                        // For example, a clock value of 98765 ms becomes the description "98765".
                        String currentTimeMillis = String.valueOf(System.currentTimeMillis());
                        // Returns the new entry's URI string, or null on failure; a null throws at
                        // the next check and is routed to onError.
                        String insertImage = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, currentTimeMillis);
                        Intrinsics.checkExpressionValueIsNotNull(insertImage, "MediaStore.Images.Media.\u2026pName, currentTimeMillis)");
                        return insertImage;
                    }
                }), "Observable.just(filePath\u2026dSchedulers.mainThread())");

        // The handlers are given in subscribeBy's order: onError, onComplete, then onNext. The
        // Disposable it returns is not stored here.
        SubscribersKt.subscribeBy(observable, PrintErrorAction.INSTANCE, NoOpSubscribeAction.INSTANCE, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String path) {
                // The URI string is ignored; only a fixed success message is shown.
                ToastHelper.showToast(activity.getApplicationContext(), "保存成功");
                return Unit.INSTANCE;
            }
        });
    }

    // Called when some permissions are missing
    @Override
    public void onPermissionsNoAuthorization(int requestCode, ArrayList<String> lacksPermissions) {
        // A denial ends here with no message to the user.
        if (lacksPermissions == null) {
            Intrinsics.checkParameterIsNotNull(lacksPermissions, "lacksPermissions");
            throw null;
        }
    }
}
