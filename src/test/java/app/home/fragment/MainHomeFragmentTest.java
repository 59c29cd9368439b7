/*
 * Drives the home tab end to end against the in-process backend. Each test starts the app through
 * launchMain, signs a fresh user in where it needs one, taps a view on the home fragment, and then
 * checks either the activity that tap starts or the intent it carries. The two helpers differ only
 * in what follows the tap: tap builds and resumes the next activity so its fields can be read,
 * while tapForIntent just takes the intent off the shadow's queue. Every wait goes through
 * waitFor, which idles the main looper until the condition holds or twenty seconds pass.
 */
package app.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.api.ServiceApi;
import app.cache.LoginCache;
import app.ids.GalnoViaDialog;
import app.ids2.ViewIds;
import app.ui.GetTrailLessonDialog;

import cn.galnovia.app.AppTestBase;
import cn.galnovia.app.activity.LoginActivity;
import cn.galnovia.app.activity.MainActivity;
import cn.galnovia.app.activity.MediaPlayerActivity;
import cn.galnovia.app.activity.OpenClassDetailsActivity;
import cn.galnovia.app.activity.SmallVideoPlayerActivity;
import cn.galnovia.app.activity.StoreClassDetailsActivity;
import cn.galnovia.app.activity.WebViewActivity;
import cn.galnovia.network.entity.LessonEntity;
import cn.galnovia.network.entity.SmallVideoEntity;
import cn.galnovia.network.entity.StoreLessonsListInfo;
import cn.galnovia.network.body.ScheduleOpenClassBody;
import cn.galnovia.ui.HomePageBanner;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The home tab, from the app's start against the backend replacement. */
public class MainHomeFragmentTest extends AppTestBase {

    /** Taps the view and returns the activity the tap starts, as the system would start it. */
    private static Activity tap(Activity main, View view) {
        // startNext blocks until the click has queued an activity start, then builds that activity
        // with setup(), so the caller gets a created, resumed instance whose intent and fields can
        // be asserted.
        view.performClick();
        return startNext(main);
    }

    /**
     * Like tap, but it stops at the intent: peek waits without consuming, then
     * getNextStartedActivity removes the intent from the queue, so a later tap in the same test
     * waits for its own start instead of reading this one.
     */
    private static Intent tapForIntent(Activity main, View view) {
        view.performClick();
        waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void feedLoadsSignedOutAndPullToRefreshShowsTheBookedLesson() {
        MainActivity main = (MainActivity) launchMain();
        View root = main.homeFragment.requireView();
        HomePageBanner banner = root.findViewById(ViewIds.banner);
        // Waits for exactly three banner entries; if a different count stays in the list, waitFor
        // fails with "timed out" after twenty seconds.
        waitFor(() -> banner.bannerEntityList.size() == 3);
        assertNotNull(findText(root, "一对一外教课·启蒙"));
        assertNotNull(findText(root, "公开课：动物朋友"));
        for (String title : new String[]{"启蒙·字母歌", "启蒙·问候语", "启蒙·数字", "启蒙·颜色"}) {
            assertNotNull(title, findText(root, title));
        }
        // While signed out, the learning schedule card must stay GONE even after the feed has
        // loaded.
        View card = root.findViewById(ViewIds.learning_schedule_card_view);
        assertEquals(View.GONE, card.getVisibility());

        // The fragment loaded while signed out, so signing in changes nothing on screen until
        // onRefresh below reloads the feed; the card must then show the lesson booked here through
        // ServiceApi.
        signIn();
        LessonEntity open = await(ServiceApi.getLatestOpenCourse(context())).response.getData();
        assertTrue(await(ServiceApi.scheduleOpenClass(context(), new ScheduleOpenClassBody(open.getId()))).response.isSuccess());
        main.homeFragment.onRefresh();
        waitFor(() -> card.getVisibility() == View.VISIBLE);
        assertNotNull(findText(card, open.getLessonName()));
        // Tapping the card opens the open class details, and the lesson it passes under
        // EXTRA_LESSON_ENTITY must carry the booked id.
        Activity details = tap(main, card);
        assertTrue(details instanceof OpenClassDetailsActivity);
        assertEquals(open.getId(), ((LessonEntity) details.getIntent().getSerializableExtra("EXTRA_LESSON_ENTITY")).getId());
    }

    @Test
    public void scheduleCardStaysHiddenWhenNothingIsBooked() {
        // Signs in before the launch, so the very first load already runs with a fresh account
        // that has booked nothing.
        signIn();
        MainActivity main = (MainActivity) launchMain();
        View root = main.homeFragment.requireView();
        // The expected state is hidden, so there is no condition to wait for; the looper runs a
        // fixed half second to let the schedule answer arrive before the check.
        settle(500);
        assertEquals(View.GONE, root.findViewById(ViewIds.learning_schedule_card_view).getVisibility());
    }

    @Test
    public void claimTrialLessonShowsTheDialogThenTheServersRefusal() {
        signIn();
        MainActivity main = (MainActivity) launchMain();
        View claim = main.homeFragment.requireView().findViewById(ViewIds.iv_billboard_1);
        // The first tap shows the trial lesson dialog in the home fragment's child fragment
        // manager; btn_bottom dismisses it, and settle lets that transaction run.
        claim.performClick();
        waitFor(() -> main.homeFragment.getChildFragmentManager().findFragmentByTag(GetTrailLessonDialog.TAG) != null);
        GetTrailLessonDialog dialog = (GetTrailLessonDialog) main.homeFragment.getChildFragmentManager().findFragmentByTag(GetTrailLessonDialog.TAG);
        assertNotNull(findText(dialog.requireView(), "知道了"));
        dialog.requireView().findViewById(ViewIds.btn_bottom).performClick();
        settle(100);

        // A second tap for the same account must end in a toast with the server's refusal text,
        // matched exactly against the latest toast.
        claim.performClick();
        waitFor(() -> "您已领取过体验课".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void claimTrialLessonSignedOutOpensLogin() {
        MainActivity main = (MainActivity) launchMain();
        // Signed out, the same billboard starts LoginActivity; only the intent is checked, so the
        // login screen is never built.
        Intent next = tapForIntent(main, main.homeFragment.requireView().findViewById(ViewIds.iv_billboard_1));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void bannerAndBillboardsOpenTheirWebPages() {
        signIn();
        MainActivity main = (MainActivity) launchMain();
        View root = main.homeFragment.requireView();
        HomePageBanner banner = root.findViewById(ViewIds.banner);
        waitFor(() -> banner.bannerEntityList.size() == 3);
        // The banner's first child is taken as its pager, and the pager's first child as the first
        // page.
        ViewGroup pager = (ViewGroup) banner.getChildAt(0);
        WebViewActivity page = (WebViewActivity) tap(main, pager.getChildAt(0));
        // The page url must equal both the entity url and the backend base plus the banner path,
        // which ties the entity url to the in-process backend.
        assertEquals(banner.bannerEntityList.get(0).getUrl(), page.url);
        assertEquals(backend.apiBaseUrl() + "pages/banner-1", page.url);

        page = (WebViewActivity) tap(main, root.findViewById(ViewIds.iv_billboard_2));
        assertEquals(backend.apiBaseUrl() + "pages/Foreign", page.url);
        assertEquals("专属外教介绍", page.title);
        page = (WebViewActivity) tap(main, root.findViewById(ViewIds.iv_billboard_3));
        assertEquals(backend.apiBaseUrl() + "pages/Curriculum", page.url);
        assertEquals("课程体系介绍", page.title);
        page = (WebViewActivity) tap(main, root.findViewById(ViewIds.iv_billboard_4));
        // The invite page url carries, as its token parameter, the session id that signIn stored
        // in LoginCache.
        String token = LoginCache.Companion.getInstance(context()).getSessionId();
        assertEquals(backend.apiBaseUrl() + "pages/Invite?token=" + token, page.url);
        assertEquals("推荐有奖", page.title);
    }

    @Test
    public void aboutVideoOpensThePlayerWithTheConfigUrl() {
        MainActivity main = (MainActivity) launchMain();
        // Runs signed out: the about video card opens MediaPlayerActivity with a media url under
        // the backend base.
        Activity player = tap(main, main.homeFragment.requireView().findViewById(ViewIds.card_view));
        assertTrue(player instanceof MediaPlayerActivity);
        assertEquals(backend.apiBaseUrl() + "files/about_video.mp4", player.getIntent().getStringExtra("EXTRA_MEDIA_URL"));
    }

    @Test
    public void pictureBooksShowsComingSoon() {
        MainActivity main = (MainActivity) launchMain();
        main.homeFragment.requireView().findViewById(ViewIds.iv_action1).performClick();
        // The looper runs a fixed 100 ms, then the dialog is looked up once by GalnoViaDialog.TAG;
        // there is no retry if it appears later.
        settle(100);
        Fragment dialog = main.homeFragment.getChildFragmentManager().findFragmentByTag(GalnoViaDialog.TAG);
        assertNotNull(dialog);
        assertNotNull(findText(dialog.requireView(), "敬请期待"));
    }

    @Test
    public void smallVideoHotClassAndOpenClassOpenTheirScreens() {
        MainActivity main = (MainActivity) launchMain();
        View root = main.homeFragment.requireView();
        // Waiting for the first small video's title makes sure the feed rows exist before their
        // views are tapped.
        waitFor(() -> findText(root, "启蒙·字母歌") != null);

        // The first child of frame1 inside small_video_view is the item tapped; its intent carries
        // the whole SmallVideoEntity, whose play count is compared as the string "21".
        Intent video = tapForIntent(main, ((ViewGroup) root.findViewById(ViewIds.small_video_view).findViewById(ViewIds.frame1)).getChildAt(0));
        assertEquals(SmallVideoPlayerActivity.class.getName(), video.getComponent().getClassName());
        SmallVideoEntity entity = (SmallVideoEntity) video.getSerializableExtra("EXTRA_SMALL_VIDEO_ENTITY");
        assertEquals("启蒙·字母歌", entity.getTitle());
        assertEquals("21", entity.getPlay_count());

        // In hot_class_view the frame1 view itself is tapped, and the intent carries a store
        // lesson entity under EXTRA_STORE_LESSON_ENTITY.
        Intent hot = tapForIntent(main, root.findViewById(ViewIds.hot_class_view).findViewById(ViewIds.frame1));
        assertEquals(StoreClassDetailsActivity.class.getName(), hot.getComponent().getClassName());
        assertEquals("一对一外教课·启蒙", ((StoreLessonsListInfo.StoreLessonEntity) hot.getSerializableExtra("EXTRA_STORE_LESSON_ENTITY")).getTitle());

        // The open class block is reached through constraint_layout, and its intent carries the
        // lesson by name.
        Intent open = tapForIntent(main, root.findViewById(ViewIds.constraint_layout));
        assertEquals(OpenClassDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("公开课：动物朋友", ((LessonEntity) open.getSerializableExtra("EXTRA_LESSON_ENTITY")).getLessonName());
    }
}
