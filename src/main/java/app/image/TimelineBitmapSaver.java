/*
 * Receives a decoded Bitmap and shares it to the Timeline scene through the ShareApi that
 * ShareManager returns for the stored context. File name, folder and remark are fixed at
 * construction and forwarded as given, together with ShareUtils.INSTANCE and two values of 100.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.social.share.ShareApi;
import com.social.share.ShareManager;
import com.social.share.model.ShareScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TimelineBitmapSaver extends Lambda<Unit> implements Function1<Bitmap, Unit> {
    public final Context context;
    public final String fileName;
    public final String folder;
    public final String remark;

    @Override
    public Unit invoke(Bitmap bitmap) {
        ShareApi shareApi = ShareManager.Companion.getInstance(this.context);
        // ShareScene.Timeline is the only argument that differs from SessionBitmapSaver.
        shareApi.shareImage(bitmap, ShareScene.Timeline, this.fileName, this.folder, this.remark, ShareUtils.INSTANCE, 100, 100);
        return Unit.INSTANCE;
    }

    public TimelineBitmapSaver(Context context, String str, String str2, String str3) {
        super(1);
        this.context = context;
        this.fileName = str;
        this.folder = str2;
        this.remark = str3;
    }
}
