package cn.galnovia.app.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ServiceApi;
import app.ids.GalnoViaShareDialog;
import app.ids2.ViewIds;
import cn.galnovia.app.AppTestBase;
import cn.galnovia.network.body.UpdateAccountInfoBody;
import com.social.share.ShareManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ShareActivityTest extends AppTestBase {

    private ShareActivity openShare() {
        signIn();
        UpdateAccountInfoBody body = new UpdateAccountInfoBody();
        body.setChildCnName("小明");
        await(ServiceApi.updateAccountInfo(context(), body));
        await(ServiceApi.requestTrialLesson(context()));
        await(ServiceApi.fetchBasicInfo(context()));
        Activity main = launchMain();
        Activity list = start(new Intent(main, ShareListActivity.class));
        RecyclerView rv = list.findViewById(ViewIds.recycler_view);
        waitFor(() -> rv.getChildCount() > 0 && rv.getAdapter().getItemCount() > 0);
        rv.getChildAt(0).performClick();
        ShareActivity share = (ShareActivity) startNext(list);
        settle(300);
        return share;
    }

    private GalnoViaShareDialog shareDialog(ShareActivity share) {
        share.findViewById(ViewIds.btn_share).performClick();
        waitFor(() -> share.getSupportFragmentManager().findFragmentByTag(GalnoViaShareDialog.TAG) != null);
        return (GalnoViaShareDialog) share.getSupportFragmentManager().findFragmentByTag(GalnoViaShareDialog.TAG);
    }

    @Test
    public void achievementPosterSharesToChat() {
        ShareActivity share = openShare();
        System.out.println("name=" + ((TextView) share.findViewById(ViewIds.tv_baby_name)).getText()
            + " title=" + ((TextView) share.findViewById(ViewIds.tv_class_package_title)).getText()
            + " time=" + ((TextView) share.findViewById(ViewIds.tv_total_study_time)).getText()
            + " card name=" + ((TextView) share.shareCardView.cardView.findViewById(ViewIds.tv_baby_name)).getText());
        ImageView qr = share.shareCardView.cardView.findViewById(ViewIds.iv_qr_code);
        System.out.println("qr=" + qr.getDrawable());
        int before = ShareManager.sentRequests.size();
        shareDialog(share).getView().findViewById(ViewIds.btn_wechat_timeline).performClick();
        waitFor(() -> ShareManager.sentRequests.size() > before);
        SendMessageToWX.Req req = (SendMessageToWX.Req) ShareManager.sentRequests.get(before);
        System.out.println("scene=" + req.scene + " " + req.message.mediaObject);
    }

    @Test
    public void saveToGallery() {
        ShareActivity share = openShare();
        shadowOf(share.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        shareDialog(share).getView().findViewById(ViewIds.btn_download).performClick();
        startNext(share);
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        java.util.List<org.robolectric.shadows.ShadowContentResolver.InsertStatement> ins = shadowOf(share.getContentResolver()).getInsertStatements();
        for (org.robolectric.shadows.ShadowContentResolver.InsertStatement i : ins) {
            System.out.println("INS " + i.getUri() + " " + i.getContentValues());
        }
        android.net.Uri u = android.net.Uri.parse("content://media/external/images/media/1");
        try (java.io.InputStream in = share.getContentResolver().openInputStream(u)) {
            System.out.println("BMP " + android.graphics.BitmapFactory.decodeStream(in));
        } catch (Exception e) { e.printStackTrace(System.out); }
    }
}
