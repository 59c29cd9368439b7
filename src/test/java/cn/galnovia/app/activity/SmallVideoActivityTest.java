/*
 * Checks the short-video screen reached from the home tab: category tabs and their lists come from
 * the backend, an empty category shows the adapter's empty view, and tapping a video opens the
 * player, which counts the play and advances the position. Helpers open the screen, select a tab,
 * wait until the pager has resumed that tab's fragment, and then read the adapter's data rather
 * than its rows. The main looper's clock is advanced by hand wherever the refresh or the player
 * moves with time.
 */
package cn.galnovia.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.ids2.ViewIds;
import app.lesson.adapter.SmallVideoAdapter;

import cn.galnovia.app.AppTestBase;
import cn.galnovia.network.entity.SmallVideoEntity;
import cn.galnovia.ui.GalnoViaRefreshView;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

/** Short videos from the home tab's entry: category tabs, their lists, and the player. */
public class SmallVideoActivityTest extends AppTestBase {

    /** Opens short videos from the home tab, as a user does. */
    private static SmallVideoActivity open() {
        Activity main = launchMain();
        main.findViewById(ViewIds.iv_action4).performClick();
        return (SmallVideoActivity) startNext(main);
    }

    /** The list of the tab at index, once it has loaded. */
    private static RecyclerView showTab(SmallVideoActivity activity, int index) {
        ((TabLayout) activity.findViewById(ViewIds.tab_layout)).getTabAt(index).select();
        ViewPager pager = activity.findViewById(ViewIds.view_pager);
        // Selecting a tab only starts the pager's move; the fragment must also be resumed before
        // its view and list can be read.
        waitFor(() -> pager.getCurrentItem() == index && page(activity, index) != null);
        // The list's pull-to-refresh animates on the main looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return page(activity, index).findViewById(ViewIds.recycler_view);
    }

    /** The view of the tab's page, once the pager has resumed its fragment. */
    private static View page(SmallVideoActivity activity, int index) {
        // "android:switcher:<pager id>:<index>" is the tag FragmentPagerAdapter gives the
        // fragments it adds, so a page is found without holding the adapter.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + ViewIds.view_pager + ":" + index);
        // Null until the fragment is resumed, so waitFor in showTab keeps polling instead of
        // reading a half-built page.
        return f == null || !f.isResumed() ? null : f.getView();
    }

    private static List<SmallVideoEntity> shown(RecyclerView list) {
        // Reads the adapter's data, not the views, so the count holds whether or not rows are laid
        // out.
        return ((SmallVideoAdapter) list.getAdapter()).getData();
    }

    @Test
    public void categoriesFromTheBackendEachWithItsList() {
        SmallVideoActivity activity = open();
        TabLayout tabs = activity.findViewById(ViewIds.tab_layout);
        // Four tabs, one per backend category; the first two names are checked in order.
        waitFor(() -> tabs.getTabCount() == 4);
        assertEquals("启蒙", tabs.getTabAt(0).getText().toString());
        assertEquals("基础", tabs.getTabAt(1).getText().toString());

        RecyclerView list = showTab(activity, 1);
        waitFor(() -> shown(list).size() == 5);
        // Every video of the second category has its category as a title prefix, showing the list
        // was loaded for the selected tab.
        for (SmallVideoEntity video : shown(list)) {
            assertTrue(video.getTitle(), video.getTitle().startsWith("基础·"));
        }
    }

    @Test
    public void anEmptyCategoryShowsNoVideos() {
        SmallVideoActivity activity = open();
        TabLayout tabs = activity.findViewById(ViewIds.tab_layout);
        waitFor(() -> tabs.getTabCount() == 4);
        RecyclerView list = showTab(activity, 3);
        // Index 3 is a category with no videos; settle(500) gives the request time to come back
        // empty.
        settle(500);
        assertEquals(0, shown(list).size());
        assertTrue(((SmallVideoAdapter) list.getAdapter()).hasEmptyView());
        // The empty view counts as the adapter's one item, so getItemCount is 1 while the data
        // list is empty.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void playAVideoCountsThePlayAndMovesThePosition() {
        SmallVideoActivity activity = open();
        waitFor(() -> ((TabLayout) activity.findViewById(ViewIds.tab_layout)).getTabCount() == 4);
        RecyclerView list = showTab(activity, 2);
        waitFor(() -> shown(list).size() == 5);
        SmallVideoEntity video = shown(list).get(0);
        // play_count is a string in the entity, parsed so the count after one play can be
        // computed.
        long before = Long.parseLong(video.getPlay_count());
        // Robolectric plays no real media; registering 60000 ms as this url's duration lets the
        // player show 01:00 as the total.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(video.getUrl(), new HashMap<String, String>()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        SmallVideoPlayerActivity player = (SmallVideoPlayerActivity) startNext(activity);
        // The player must receive the tapped video itself in its intent, checked by its url.
        SmallVideoEntity sent = (SmallVideoEntity) player.getIntent().getSerializableExtra("EXTRA_SMALL_VIDEO_ENTITY");
        assertEquals(video.getUrl(), sent.getUrl());
        TextView count = player.findViewById(ViewIds.tv_small_video_watch_count);
        // For example, a play_count of 41 before the tap must show as "42次" once the player's
        // count request succeeds.
        waitFor(() -> ((before + 1) + "次").contentEquals(count.getText()));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TextView progress = player.findViewById(ViewIds.tv_play_progress);
        // Three seconds on the clock move playback; the pattern accepts 00:03 to 00:09 of 01:00,
        // since the position may run past three.
        waitFor(() -> progress.getText().toString().matches("00:0[3-9]/01:00"));

        // Back on the list, a pull to refresh shows the count the backend now holds.
        ((GalnoViaRefreshView) page(activity, 2).findViewById(ViewIds.refresh_view)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The refresh replaces the entity objects, so a different object at index 0 marks fresh
        // data, whose count must be one higher.
        waitFor(() -> shown(list).get(0) != video);
        assertEquals(String.valueOf(before + 1), shown(list).get(0).getPlay_count());
    }
}
