/*
 * Edits the child's profile reached from the mine tab: avatar upload through PictureSelector,
 * names, gender, birthday and save. Afterwards the server's account data and the mine tab must
 * both show the changes. `openProfile` returns the edit screen and passes the main activity back
 * through a one-element array, so a test can check the mine tab after the edit screen closes.
 * `openSelector` and `picked` stand in for the picture selector's round trip: the first yields the
 * selector intent, and the second the result that is fed back with `receiveResult`.
 */
package cn.galnovia.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.api.ServiceApi;
import app.ids2.ViewIds;
import cn.galnovia.app.AppTestBase;
import cn.galnovia.network.entity.AccountEntity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Editing the child's profile from the mine tab: avatar, names, gender, birthday, save. */
public class EditPersonalInformationActivityTest extends AppTestBase {

    /** Signs in, starts the app, opens the mine tab and its profile entry; the form is filled from the server. */
    private static EditPersonalInformationActivity openProfile(Activity[] main) {
        // `signIn` returns the phone number, which the filled form must show.
        String phone = signIn();
        main[0] = app.home.fragment.MineFragmentTest.openMineTab();
        main[0].findViewById(ViewIds.cl_personal_information).performClick();
        EditPersonalInformationActivity edit = (EditPersonalInformationActivity) startNext(main[0]);
        // The form is filled from the server; a phone field that matches means the load has
        // finished.
        waitFor(() -> phone.equals(((TextView) edit.findViewById(ViewIds.et_phone_number)).getText().toString()));
        return edit;
    }

    /** Taps the avatar and grants the permissions: the picture selector is started for its result. */
    private static Intent openSelector(EditPersonalInformationActivity edit) {
        // Granting first means the permission step started by the avatar tap passes. After
        // `startNext` runs it, the selector is started for a result.
        shadowOf(edit.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        edit.findViewById(ViewIds.avatar_view).performClick();
        startNext(edit);
        ShadowActivity.IntentForResult selector = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), selector.intent.getComponent().getClassName());
        // The selector is started for a result with request code 188; results fed back must go to
        // that same intent.
        assertEquals(188, selector.requestCode);
        return selector.intent;
    }

    /** PictureSelector's result for one cropped picture. */
    private static Intent picked(String cutPath) {
        LocalMedia media = new LocalMedia();
        media.setPath(cutPath);
        media.setCutPath(cutPath);
        // One picture whose path and cropped path are the same, wrapped in a list as
        // PictureSelector's result intent carries it.
        return PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)));
    }

    @Test
    public void editAndSaveRefreshesTheMineTab() throws IOException {
        Activity[] main = new Activity[1];
        EditPersonalInformationActivity edit = openProfile(main);
        File png = new File(edit.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The file begins with the PNG signature bytes, so it exists and can be uploaded as
            // the avatar.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        }
        shadowOf(edit).receiveResult(openSelector(edit), Activity.RESULT_OK, picked(png.getPath()));
        // A set head URL shows the upload has completed and its address was stored in the account
        // body.
        waitFor(() -> edit.accountBody.getChildHeadUrl() != null);

        ((EditText) edit.findViewById(ViewIds.et_baby_en_name)).setText("Tom");
        ((EditText) edit.findViewById(ViewIds.et_baby_cn_name)).setText("汤姆");
        edit.findViewById(ViewIds.rb_boy).performClick();
        edit.findViewById(ViewIds.tv_baby_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in `updateDate`, so month 4 is May and the field shows 2016-05-20.
        picker.updateDate(2016, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(10);
        assertEquals("2016-05-20", ((TextView) edit.findViewById(ViewIds.tv_baby_birthday)).getText().toString());

        edit.findViewById(ViewIds.btn_save).performClick();
        // Saving closes the screen once the server accepts it; then the server's account data is
        // read back.
        waitFor(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        AccountEntity saved = await(ServiceApi.fetchAccountInfo(context())).response.getData();
        assertEquals("MALE", saved.getChildGender());
        // The stored avatar URL must point at an uploaded avatar file.
        assertTrue(saved.getChildHeadUrl().contains("/files/avatar-"));

        // ProfileUpdateEvent made the mine tab load the new summary.
        waitFor(() -> "汤姆".equals(((TextView) main[0].findViewById(ViewIds.tv_baby_cn_name)).getText().toString()));
        // Both names reach the mine tab without reopening it.
        assertEquals("Tom", ((TextView) main[0].findViewById(ViewIds.tv_baby_en_name)).getText().toString());
    }

    @Test
    public void noUsableAvatarPickedUploadsNothing() {
        EditPersonalInformationActivity edit = openProfile(new Activity[1]);
        // A cancelled selector changes nothing; a picked file that is gone asks to pick again.
        shadowOf(edit).receiveResult(openSelector(edit), Activity.RESULT_CANCELED, null);
        // A cancelled pick shows no toast at all.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        settle(700); // PictureSelector's DoubleUtils ignores a second tap within 600 ms
        // The picked path names a file that was never written, so the avatar can't be uploaded.
        shadowOf(edit).receiveResult(openSelector(edit), Activity.RESULT_OK, picked(new File(edit.getCacheDir(), "gone.png").getPath()));
        settle(200);
        assertEquals("请重新选择头像上传", ShadowToast.getTextOfLatestToast());
        // No head URL is set, so nothing was uploaded.
        assertEquals(null, edit.accountBody.getChildHeadUrl());
    }
}
