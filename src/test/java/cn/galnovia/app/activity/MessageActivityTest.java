/*
 * Opens the notices list from the mine tab, opens the first notice, and checks that it is marked
 * read in the list and that the unread count on the mine tab drops. The count is read through
 * `MineFragmentTest.unreadCount`, the list through the activity's adapter, and the detail screen
 * is returned by `startNext`.
 */
package cn.galnovia.app.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import app.home.fragment.MineFragmentTest;
import app.ids2.ViewIds;
import cn.galnovia.app.AppTestBase;

import java.time.Duration;

import org.junit.Test;

/** Notices from the mine tab: the list, one opened and marked read, the unread count lower. */
public class MessageActivityTest extends AppTestBase {

    @Test
    public void openingANoticeMarksItReadAndLowersTheUnreadCount() {
        signIn();
        Activity main = MineFragmentTest.openMineTab();
        // The account starts with 4 unread notices, and the first row shows the unread mark.
        waitFor(() -> MineFragmentTest.unreadCount(main).equals("4"));
        main.findViewById(ViewIds.setting_item_message_notification).performClick();
        MessageActivity list = (MessageActivity) startNext(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the pull-down animation
        waitFor(() -> list.adapter.getData().size() == 4);
        RecyclerView rows = list.findViewById(ViewIds.recycler_view);
        // Row 0 as laid out by the list's layout manager; it is the row tapped below.
        View first = rows.getLayoutManager().findViewByPosition(0);
        assertEquals(View.VISIBLE, first.findViewById(ViewIds.iv_unread).getVisibility());

        first.performClick();
        MessageDetailsActivity details = (MessageDetailsActivity) startNext(list);
        assertEquals(list.adapter.getItem(0).getTitle(), ((TextView) details.findViewById(ViewIds.tv_title)).getText().toString());
        // Opening the details marks the notice read on the backend, and the list's item reflects
        // it once that completes.
        waitFor(() -> list.adapter.getItem(0).getRead());
        details.finish();
        // Restarting the list as the user returns lets it refresh and hide the unread mark.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(list); // back on the list
        settle(50);
        assertEquals(View.GONE, rows.getLayoutManager().findViewByPosition(0).findViewById(ViewIds.iv_unread).getVisibility());

        // Back on the mine tab the count is asked again.
        list.finish();
        // Switching to home and back to the mine tab makes it ask for the count again, now 3.
        main.findViewById(ViewIds.group_bottom_navigation_tab_home).performClick();
        main.findViewById(ViewIds.group_bottom_navigation_tab_mine).performClick();
        waitFor(() -> MineFragmentTest.unreadCount(main).equals("3"));
    }
}
