package cn.galnovia.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import app.api.ServiceApi;
import app.ids.GalnoViaShareDialog;
import app.ids2.ViewIds;
import cn.galnovia.app.AppTestBase;
import cn.galnovia.network.body.UpdateAccountInfoBody;
import com.social.share.ShareManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

/** The invite page (home billboard) and its galnovia://share/webpage|poster links. */
public class WebViewShareTest extends AppTestBase {

    /** From the home tab's invite billboard to the invite page, then taps its share link as the web view hands it on. */
    private static WebViewActivity tapInviteLink(String kind) throws Exception {
        signIn();
        // The name and avatar are set, and basic info fetched again, before the page opens, so the
        // poster has them to draw.
        UpdateAccountInfoBody body = new UpdateAccountInfoBody();
        body.setChildHeadUrl(backend.apiBaseUrl() + "img/avatar-1.png");
        body.setChildCnName("小明");
        await(ServiceApi.updateAccountInfo(context(), body));
        await(ServiceApi.fetchBasicInfo(context()));
        Activity main = launchMain();
        main.findViewById(ViewIds.iv_billboard_4).performClick();
        WebViewActivity web = (WebViewActivity) startNext(main);
        WebView view = web.findViewById(ViewIds.bingo_talk_web_view);
        String html;
        // Robolectric's WebView loads nothing, so the page's HTML is read from its URL over HTTP
        // to find the link.
        try (InputStream in = new URL(view.getUrl()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher link = Pattern.compile("href=\"(galnovia://share/" + kind + "[^\"]*)\"").matcher(html);
        assertTrue(link.find());
        Uri uri = Uri.parse(link.group(1));
        // A main-frame GET with a user gesture and no redirect, as a real tap on the link would
        // produce.
        WebResourceRequest tap = new WebResourceRequest() {
            public Uri getUrl() { return uri; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        // True means the client took the link over instead of letting the web view load it, which
        // is what opens the share dialog.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, tap));
        return web;
    }

    @Test
    public void invitePageLinkSharesTheWebpageToChat() throws Exception {
        WebViewActivity web = tapInviteLink("webpage");
        // Requests already sent are counted so that sent(before) picks the one this tap adds.
        int before = ShareManager.sentRequests.size();
        dialog(web).getView().findViewById(ViewIds.btn_wechat_session).performClick();
        SendMessageToWX.Req chat = ShareActivityTest.sent(before);
        assertEquals(SendMessageToWX.Req.WXSceneSession, chat.scene);
        // The page's link goes out as given: no session id for whoever opens it.
        assertEquals(backend.apiBaseUrl() + "pages/Invite", ((WXWebpageObject) chat.message.mediaObject).webpageUrl);
        assertNotNull(chat.message.thumbData);
    }

    @Test
    public void invitePagePosterLinkSharesThePosterToTimeline() throws Exception {
        WebViewActivity web = tapInviteLink("poster");
        int before = ShareManager.sentRequests.size();
        dialog(web).getView().findViewById(ViewIds.btn_wechat_timeline).performClick();
        SendMessageToWX.Req timeline = ShareActivityTest.sent(before);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, timeline.scene);
        assertTrue(timeline.message.mediaObject instanceof WXImageObject);
        // The QR code drawn on the poster card must encode the invite page's address.
        assertEquals(backend.apiBaseUrl() + "pages/Invite", ShareActivityTest.qrText(web.screenshotHelper.cardView));
        // The child's name is on the poster: set, and laid out wide enough to be drawn.
        TextView name = web.screenshotHelper.cardView.findViewById(ViewIds.tv_baby_name);
        assertEquals("小明", name.getText().toString());
        // A width below the measured text width would mean the name is clipped on the poster.
        assertTrue(name.getWidth() >= name.getPaint().measureText("小明"));
    }

    private static GalnoViaShareDialog dialog(WebViewActivity web) {
        waitFor(() -> web.getSupportFragmentManager().findFragmentByTag(GalnoViaShareDialog.TAG) != null);
        return (GalnoViaShareDialog) web.getSupportFragmentManager().findFragmentByTag(GalnoViaShareDialog.TAG);
    }
}
