package app.ui.callback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import app.widget.StringIds;
import app.widget.ToastHelper;
import cn.galnovia.app.activity.WebViewActivity;

import java.util.ArrayList;

/**
 * Once permission is granted, inserts the image at imagePath into the media store and toasts on
 * success.
 */
public final class SaveWebImagePermission implements j.k.a.b.a_2 {
    public final WebViewActivity activity;
    public final String imagePath;

    public SaveWebImagePermission(WebViewActivity activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    // Called when the permissions are granted
    @Override
    public void b(int requestCode, ArrayList<String> permissions) {
        if (permissions == null) {
            m.g.b.f.a("permissions");
            throw null;
        }

        // Decode the file in the background and insert it into the media store
        l.a.f observable = j.b.a.a.a_2.a(l.a.f.c(imagePath)
                .b(l.a.s.a_2.b_3)
                .a(new l.a.o.c() {
                    @Override
                    public Object apply(Object o) {
                        // The emitted value is only null-checked; decoding reads the imagePath
                        // field, which is the same string.
                        if (((String) o) == null) {
                            m.g.b.f.a("it");
                            throw null;
                        }
                        // decodeFile returns null for a missing or undecodable file; the next
                        // step's null check then stops the chain before any insert.
                        return BitmapFactory.decodeFile(imagePath);
                    }
                })
                .a(new l.a.o.c() {
                    @Override
                    public Object apply(Object o) {
                        Bitmap bitmap = (Bitmap) o;

                        if (bitmap == null) {
                            m.g.b.f.a("it");
                            throw null;
                        }

                        Context context = activity.getApplicationContext();
                        m.g.b.f.a(context, "applicationContext");
                        // The app name becomes the title; the description is the current time in
                        // milliseconds as a decimal string.
                        String title = context.getString(StringIds.app_name);
                        m.g.b.f.a(title, "context.getString(R.string.app_name)");
                        String currentTimeMillis = String.valueOf(System.currentTimeMillis());
                        String insertImage = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, currentTimeMillis);
                        m.g.b.f.a(insertImage, "MediaStore.Images.Media.\u2026pName, currentTimeMillis)");
                        return insertImage;
                    }
                }), "Observable.just(filePath\u2026dSchedulers.mainThread())");

        l.a.r.a_2.a(observable, PrintErrorAction.INSTANCE, NoOpSubscribeAction.INSTANCE, new m.g.a.l_2<String, m.e>() {
            @Override
            public m.e invoke(String path) {
                // The insertImage result arrives as path but is not used.
                ToastHelper.showToast(activity.getApplicationContext(), "保存成功");
                return m.e.a;
            }
        });
    }

    // Called when some permissions are missing
    @Override
    public void a(int requestCode, ArrayList<String> lacksPermissions) {
        // On denial nothing is saved and no message is shown.
        if (lacksPermissions == null) {
            m.g.b.f.a("lacksPermissions");
            throw null;
        }
    }
}
