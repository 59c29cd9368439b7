/*
 * Opens settings from the mine tab, reached through MineFragmentTest.openMineTab, and checks three
 * of its entries. A 300 KB file written to the cache directory must show as a nonzero size ending
 * in K, and clearing must bring the label to 0.00K and delete the file. Feedback starts the
 * feedback activity with the signed-in phone as its contact. About shows the version, two
 * clickable policy links to the backend's pages, and a hotline that places a call once confirmed.
 */
package cn.galnovia.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import app.home.fragment.MineFragmentTest;
import app.ids.GalnoViaDialog;
import app.ids2.ViewIds;
import cn.galnovia.app.AppTestBase;

import com.alibaba.sdk.android.feedback.impl.FeedbackActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, opened from the mine tab: cache size and clearing, feedback, the about page. */
public class SettingActivityTest extends AppTestBase {

    private static SettingActivity openSettings() {
        Activity main = MineFragmentTest.openMineTab();
        main.findViewById(ViewIds.setting_item_setting_options).performClick();
        return (SettingActivity) startNext(main);
    }

    private static String cacheSize(SettingActivity setting) {
        // The cache size is the subtitle view inside the clear-cache item, not a view of its own.
        return ((TextView) setting.findViewById(ViewIds.setting_item_clear_cache).findViewById(ViewIds.tv_subtitle)).getText().toString();
    }

    @Test
    public void cacheSizeIsShownAndClearingEmptiesIt() throws IOException {
        signIn();
        File cached = new File(context().getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // Writes 300 × 1024 = 307,200 zero bytes, enough that the shown size cannot read
            // 0.00K.
            out.write(new byte[300 * 1024]);
        }
        SettingActivity setting = openSettings();
        // The size is shown asynchronously, so the test waits for the K suffix before comparing.
        waitFor(() -> cacheSize(setting).endsWith("K"));
        assertNotEquals("0.00K", cacheSize(setting));

        setting.findViewById(ViewIds.setting_item_clear_cache).performClick();
        // The toast appears on the tap itself, while the clearing goes on afterwards, so the size
        // is then polled.
        assertEquals("清除缓存", ShadowToast.getTextOfLatestToast());
        waitFor(() -> cacheSize(setting).equals("0.00K"));
        assertFalse(cached.exists());
    }

    @Test
    public void feedbackOpensTheFeedbackScreenWithTheParentsPhone() {
        // signIn returns the phone number it used, which the feedback screen must get as its
        // contact extra.
        String phone = signIn();
        SettingActivity setting = openSettings();
        setting.findViewById(ViewIds.setting_item_feedback).performClick();
        Intent feedback = shadowOf(setting).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(phone, feedback.getStringExtra(FeedbackActivity.EXTRA_CONTACT));
    }

    @Test
    public void aboutShowsTheVersionPolicyLinksAndHotline() {
        signIn();
        SettingActivity setting = openSettings();
        setting.findViewById(ViewIds.setting_item_about_bingo_talk).performClick();
        AboutActivity about = (AboutActivity) startNext(setting);
        assertEquals("V1.0.0", ((TextView) about.findViewById(ViewIds.tv_app_version_name)).getText().toString());

        TextView links = about.findViewById(ViewIds.tv_tip);
        String[][] pages = {{"服务协议", "CONTRACT"}, {"隐私政策", "PRIVATE"}};
        // The loop pairs spans[i] with pages[i], so the spans must come back in the order the two
        // links appear in the text.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        for (int i = 0; i < spans.length; i++) {
            spans[i].onClick(links);
            // Each span click starts a page activity whose intent carries the link's title and URL
            // as extras.
            Activity page = startNext(about);
            assertEquals(pages[i][0], page.getIntent().getStringExtra("EXTRA_TITLE"));
            // Each URL is the backend's API base URL, then pages/, then that page's key.
            assertEquals(backend.apiBaseUrl() + "pages/" + pages[i][1], page.getIntent().getStringExtra("EXTRA_URL"));
        }

        // The hotline: confirm, grant CALL_PHONE, and the call is placed.
        shadowOf(about.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        about.findViewById(ViewIds.tv_helper_telephone_number).performClick();
        // The wait lets the confirm dialog attach before it is looked up by tag.
        settle(10);
        GalnoViaDialog dialog = (GalnoViaDialog) about.getSupportFragmentManager().findFragmentByTag(GalnoViaDialog.TAG);
        dialog.getView().findViewById(ViewIds.btn_right).performClick();
        // Confirming first starts one activity, which startNext runs; only after that is the call
        // intent the next one recorded.
        startNext(about);
        Intent call = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
    }
}
