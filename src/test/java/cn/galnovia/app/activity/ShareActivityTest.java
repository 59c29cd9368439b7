/*
 * Checks sharing an achievement poster. openShare signs in, sets the child's name, takes the trial
 * package, refreshes basic info, then opens ShareListActivity directly and taps its first row to
 * reach ShareActivity. The tests read the poster's text and decode its QR code with ZXing. They
 * send the poster to WeChat chat and timeline through the share sheet and read the requests back
 * from ShareManager.sentRequests. One recreates the screen while the sheet shows, and two save to
 * the gallery with storage granted or denied. tapShare, sent and qrText are package-visible static
 * helpers.
 */
package cn.galnovia.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ServiceApi;
import app.ids.GalnoViaShareDialog;
import app.ids2.ViewIds;
import cn.galnovia.app.AppTestBase;
import cn.galnovia.network.body.UpdateAccountInfoBody;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.social.share.ShareManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;

import java.io.InputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Showing off an achievement: ShareListActivity → ShareActivity's poster → WeChat or the gallery. */
public class ShareActivityTest extends AppTestBase {

    /** A signed-in child with the trial package; the package list's first row opens the poster screen. */
    private static ShareActivity openShare() {
        signIn();
        UpdateAccountInfoBody body = new UpdateAccountInfoBody();
        body.setChildCnName("小明");
        // The name is set before the info fetch below, so the fetched account carries it.
        await(ServiceApi.updateAccountInfo(context(), body));
        await(ServiceApi.requestTrialLesson(context()));
        // Refetching basic info after both changes lets the screens read the new name and package.
        await(ServiceApi.fetchBasicInfo(context()));
        // The list is opened as the mine tab's "晒成就" entry opens it.
        Activity list = start(new Intent(launchMain(), ShareListActivity.class));
        RecyclerView rows = list.findViewById(ViewIds.recycler_view);
        // The rows come from an asynchronous load, so the test waits until the first one has been
        // added before clicking it.
        waitFor(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        ShareActivity share = (ShareActivity) startNext(list);
        // The wait gives the screen time to render its card before a test uses it.
        settle(300);
        return share;
    }

    /** Opens the share sheet (after the screen has rendered its card to a file) and taps one of its buttons. */
    static void tapShare(FragmentActivity activity, View shareButton, int choice) {
        shareButton.performClick();
        // The sheet is a fragment attached later, so the test waits until it can be found by its
        // tag.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(GalnoViaShareDialog.TAG) != null);
        ((GalnoViaShareDialog) activity.getSupportFragmentManager().findFragmentByTag(GalnoViaShareDialog.TAG))
            .getView().findViewById(choice).performClick();
    }

    /** The request handed to WeChat after the given count of earlier ones. */
    static SendMessageToWX.Req sent(int before) {
        // before is the count taken before the tap, so the new request sits at that index: with 2
        // earlier requests, the new one is get(2).
        waitFor(() -> ShareManager.sentRequests.size() > before);
        return (SendMessageToWX.Req) ShareManager.sentRequests.get(before);
    }

    /** The text of the QR code a card shows. */
    static String qrText(View card) throws Exception {
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(ViewIds.iv_qr_code)).getDrawable()).getBitmap();
        // Holds one ARGB int per pixel, width × height of them, filled row by row with a stride of
        // the bitmap width.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        // HybridBinarizer turns the luminance into black and white; QRCodeReader throws when no
        // code is found, hence throws Exception.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void achievementPosterSharesToChatAndTimeline() throws Exception {
        ShareActivity share = openShare();
        assertEquals("小明", ((TextView) share.findViewById(ViewIds.tv_baby_name)).getText().toString());
        assertEquals("体验课", ((TextView) share.findViewById(ViewIds.tv_class_package_title)).getText().toString());
        assertEquals("小明", ((TextView) share.shareCardView.cardView.findViewById(ViewIds.tv_baby_name)).getText().toString());
        // Others scan the card: its link carries no session id.
        assertEquals(backend.apiBaseUrl() + "pages/Share_achievement", qrText(share.shareCardView.cardView));

        // Counted once, before both shares, so sent(before) is the chat request and sent(before +
        // 1) the timeline one.
        int before = ShareManager.sentRequests.size();
        tapShare(share, share.findViewById(ViewIds.btn_share), ViewIds.btn_wechat_session);
        SendMessageToWX.Req chat = sent(before);
        assertEquals(SendMessageToWX.Req.WXSceneSession, chat.scene);
        // The poster goes to WeChat as an image object.
        assertTrue(chat.message.mediaObject instanceof WXImageObject);

        tapShare(share, share.findViewById(ViewIds.btn_share), ViewIds.btn_wechat_timeline);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent(before + 1).scene);
    }

    /** Turning the phone while the share sheet shows rebuilds the screen with its sheet. */
    @Test
    public void shareSheetSurvivesARotation() {
        ShareActivity share = openShare();
        share.findViewById(ViewIds.btn_share).performClick();
        waitFor(() -> share.getSupportFragmentManager().findFragmentByTag(GalnoViaShareDialog.TAG) != null);
        // The activity is rebuilt, and the sheet must come back restored by the fragment manager.
        ShareActivity again = recreate(share);
        assertTrue(again.getSupportFragmentManager().findFragmentByTag(GalnoViaShareDialog.TAG) instanceof GalnoViaShareDialog);
    }

    /** Saving asks for storage first; granted, the poster lands in the gallery as a JPEG. */
    @Test
    public void posterSavesToTheGalleryOnceStorageIsGranted() throws Exception {
        ShareActivity share = openShare();
        // Both storage permissions are granted, so the permission step can pass without a prompt.
        shadowOf(share.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tapShare(share, share.findViewById(ViewIds.btn_share), ViewIds.btn_download);
        // Choosing download first starts a further activity, which startNext runs before the save.
        startNext(share);
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the MediaStore image with id 1, expecting the saved poster to be the first image
        // in the store.
        try (InputStream in = share.getContentResolver().openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1))) {
            byte[] jpeg = in.readAllBytes();
            // A JPEG file begins with the bytes FF D8, its start-of-image marker.
            assertEquals((byte) 0xFF, jpeg[0]);
            assertEquals((byte) 0xD8, jpeg[1]);
        }
    }

    /** Denied storage: the permission screen closes and nothing reaches the gallery. */
    @Test
    public void deniedStorageSavesNothing() {
        ShareActivity share = openShare();
        shadowOf(share.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tapShare(share, share.findViewById(ViewIds.btn_share), ViewIds.btn_download);
        Activity ask = startNext(share);
        // The permission activity requested both storage permissions at once.
        String[] asked = shadowOf(ask).getLastRequestedPermission().requestedPermissions;
        assertEquals(2, asked.length);
        // Feeds that activity a denial of both permissions, with request code 1, as the system
        // would deliver it.
        ask.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        settle(300);
        assertTrue(ask.isFinishing());
        // No insert statement on the content resolver means nothing reached the gallery.
        assertTrue(shadowOf(share.getContentResolver()).getInsertStatements().isEmpty());
        // The save-success toast must not be the latest one shown.
        assertNotEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
