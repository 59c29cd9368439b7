/*
 * Drives the class tab against the test backend. One test signs in, pays for a course, and books
 * eleven 1v1 lessons and one open class. It then checks that the lesson list pages by ten, asks
 * again for a page refused for an expired session, and falls back to one page on refresh, and that
 * the open class list shows the booked class. The other test checks the signed-out prompt and its
 * login button.
 */
package app.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ServiceApi;
import app.cache.LoginCache;
import app.ids2.ViewIds;
import cn.galnovia.app.activity.LessonTestBase;
import cn.galnovia.app.activity.LoginActivity;
import cn.galnovia.app.activity.MainActivity;
import cn.galnovia.network.body.CreateOrderBody;
import cn.galnovia.network.body.ScheduleOpenClassBody;
import cn.galnovia.network.entity.LessonEntity;
import cn.galnovia.network.parameter.ParamsBuilder;
import cn.galnovia.ui.GalnoViaRefreshView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

/** The class tab: my 1v1 lessons and my booked open classes, paged; the login prompt when signed out. */
public class MainClassFragmentTest extends LessonTestBase {

    @Test
    public void listsMyLessonsPagedAndMyOpenClasses() {
        signIn();
        CreateOrderBody order = new CreateOrderBody();
        order.setCourseId("1");
        // The created order's number is marked paid on the backend before any booking is made.
        backend.markOrderPaid(await(ServiceApi.createOrder(context(), order)).response.data.getNum());
        // Eleven lessons are one more than a page of ten, so a second page holds exactly one row.
        for (int i = 0; i < 11; i++) {
            book("1", 48, 14 * 24);
        }
        // The booked open class is the second entry on the first page of open courses.
        String openId = await(ServiceApi.getOpenCourses(context(), new ParamsBuilder().put("pageNumber", "1")
                .put("pageSize", "10"))).response.data.getContent().get(1).getId();
        assertTrue(await(ServiceApi.scheduleOpenClass(context(), new ScheduleOpenClassBody(openId))).response.isSuccess());

        MainActivity main = openClassTab();
        RecyclerView list = lessonList(main, 0, 10);
        assertRowsWrap(list);
        BaseQuickAdapter<?, ?> lessons = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // A swipe up and a pull down reach the page as the refresh view's listener calls.
        ClassListFragment page = (ClassListFragment) main.classFragment.getChildFragmentManager().getFragments().get(0);
        GalnoViaRefreshView refresh = page.getView().findViewById(ViewIds.bingo_talk_refresh_view);
        // A refused page (here an expired session) is asked for again by the next swipe.
        LoginCache session = LoginCache.Companion.getInstance(context());
        String token = session.getSessionId();
        // An unknown session id makes the next page request come back as 901, and BaseActivity's
        // handler then clears the session, which is what waitFor watches for.
        session.saveSessionId("expired");
        page.onLoadMore(refresh);
        waitFor(() -> session.getSessionId() == null);
        // With the token restored, the next swipe asks for the same page again; 11 rows prove the
        // one-row second page was appended.
        session.saveSessionId(token);
        page.onLoadMore(refresh);
        waitFor(() -> lessons.getData().size() == 11);
        // A pull-down reloads from the first page, so the list drops back to 10 rows.
        page.onRefresh(refresh);
        waitFor(() -> lessons.getData().size() == 10);
        Object open = ((BaseQuickAdapter<?, ?>) lessonList(main, 1, 1).getAdapter()).getData().get(0);
        assertEquals(openId, ((LessonEntity) open).getId());
    }

    @Test
    public void signedOutShowsTheLoginPrompt() {
        MainActivity main = openClassTab();
        View view = main.classFragment.getView();
        assertEquals(View.VISIBLE, view.findViewById(ViewIds.cl_logout_view).getVisibility());
        // Signed out, the prompt shows and the signed-in group is hidden.
        assertEquals(View.GONE, view.findViewById(ViewIds.group_login).getVisibility());
        view.findViewById(ViewIds.btn_login).performClick();
        // The shadow records the started intent instead of launching it, so its target class can
        // be compared.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
