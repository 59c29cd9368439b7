/*
 * Builds the about screen, which opens without a session. The toolbar's back arrow closes the
 * screen with its exit transition. The version line shows the installed package's versionName. One
 * text view carries two clickable titles joined by a single character, and tapping the hotline
 * number first opens a confirmation dialog.
 */
package cn.galnovia.app.activity;

import app.ids.GalnoViaDialog;
import app.ids2.ViewIds;
import app.ui.callback.AboutContractSpan;
import app.ui.callback.AboutPrivacySpan;
import app.ui.callback.ActivityHolder;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.galnovia.app.GalnoViaApplication;
import cn.galnovia.app.R;
import cn.galnovia.network.room.ConfigRepository;

/**
 * About screen: the app version, the service contract and privacy policy links (AboutContractSpan,
 * AboutPrivacySpan) and the service hotline, which is called after a confirmation and the
 * CALL_PHONE permission (ActivityHolder, CallPermissionCallback).
 */
public final class AboutActivity extends BaseActivity {
    public final ConfigRepository configRepository = new ConfigRepository(GalnoViaApplication.getInstance());

    @Override
    public boolean requiresLogin() {
        // Returning false lets BaseActivity run setupContent even when no session id is stored.
        return false;
    }

    @Override
    public void setupContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about);
        Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAfterTransition();
            }
        });

        String versionName = null;
        try {
            // Flag 0 asks for no extra package details, since only versionName is read.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(ViewIds.tv_app_version_name)).setText("V" + versionName);

        // The contract span is set while the builder holds only the first title;
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later out of it.
        SpannableStringBuilder links = new SpannableStringBuilder("《服务协议》");
        links.setSpan(new AboutContractSpan(this), 0, links.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        links.append("和");
        // start is taken after the joining character, so the privacy span covers exactly the
        // second title: 6 characters for the first title plus 1 for the joiner gives start 7, and
        // the span ends at 13.
        int start = links.length();
        links.append("《隐私政策》");
        links.setSpan(new AboutPrivacySpan(this), start, links.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tvLinks = (TextView) findViewById(ViewIds.tv_tip);
        tvLinks.setText(links);
        // LinkMovementMethod is what hands taps on the text to the clickable spans in it.
        tvLinks.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(ViewIds.tv_helper_telephone_number).setOnClickListener(new HotlineClickListener(this));
    }

    /** Asks whether to call the hotline; the confirm button goes on through ActivityHolder. */
    public static final class HotlineClickListener implements View.OnClickListener {
        /**
         * Held so the dialog can use the activity's fragment manager.
         */
        public final AboutActivity activity;

        public HotlineClickListener(AboutActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // The cancel button runs DialogDismissAction and the confirm button runs
            // ActivityHolder, which is given this listener and so reaches the activity through it.
            new GalnoViaDialog(activity.getSupportFragmentManager(), "客服热线", "400-000-0000", null, "取消",
                    DialogDismissAction.INSTANCE, "呼叫", new ActivityHolder(this), null).showDialog();
        }
    }
}
