package app.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.ids2.ViewIds;
import cn.galnovia.app.AppTestBase;
import cn.galnovia.app.activity.LoginActivity;
import cn.galnovia.app.activity.MainActivity;

import org.junit.Test;

/** The mine tab, reached from the app's start: the child's summary and unread count, or the sign-in entry. */
public class MineFragmentTest extends AppTestBase {

    /** Starts the app and selects the mine tab. */
    public static MainActivity openMineTab() {
        MainActivity main = (MainActivity) launchMain();
        main.findViewById(ViewIds.group_bottom_navigation_tab_mine).performClick();
        settle(100);
        return main;
    }

    public static String unreadCount(Activity main) {
        TextView badge = main.findViewById(ViewIds.setting_item_message_notification).findViewById(ViewIds.tv_unread_count);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    @Test
    public void signedInShowsTheChildAndUnreadCount() {
        signIn();
        MainActivity main = openMineTab();
        assertEquals(View.GONE, main.findViewById(ViewIds.cl_logout_view).getVisibility());
        // A new account has the three notices for everyone and its own welcome notice, all unread.
        waitFor(() -> unreadCount(main).equals("4"));
        main.findViewById(ViewIds.cl_personal_information).performClick();
        assertEquals("cn.galnovia.app.activity.EditPersonalInformationActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedOutShowsTheSignInEntry() {
        MainActivity main = openMineTab();
        assertEquals(View.VISIBLE, main.findViewById(ViewIds.cl_logout_view).getVisibility());
        main.findViewById(ViewIds.btn_login).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
