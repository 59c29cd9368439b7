package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.cache.LoginCache;
import app.model.Code901Event;
import cn.galnovia.app.AppTestBase;
import cn.galnovia.network.parameter.ParamsBuilder;

import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

/** Login, then authenticated calls, through ServiceApi against the backend replacement. */
public class ServiceApiTest extends AppTestBase {
    private final AtomicInteger code901Events = new AtomicInteger();

    @Subscribe
    public void onCode901(Code901Event event) {
        code901Events.incrementAndGet();
    }

    @Test
    public void loginTokenIsSentAndEnvelopesReachTheObserver() {
        String phone = newPhone();
        register(phone, "secret1");
        Result<?> wrong = await(ServiceApi.login(context(), new ParamsBuilder().put("username", phone).put("password", "nope")));
        assertFalse(wrong.response.isSuccess());
        assertEquals("", ServiceApi.instance.getAuthToken(context()));

        assertTrue(await(ServiceApi.login(context(), new ParamsBuilder().put("username", phone).put("password", "secret1"))).response.isSuccess());
        // The stored token goes out as the Bearer header: the account call is answered for this user.
        Result<?> account = await(ServiceApi.fetchAccountInfo(context()));
        assertTrue(account.response.isSuccess());

        // A token the backend doesn't know: a 901 envelope reaches onSuccess and posts Code901Event.
        EventBus.getDefault().register(this);
        try {
            LoginCache.Companion.getInstance(context()).saveSessionId("stale");
            Result<?> expired = await(ServiceApi.fetchAccountInfo(context()));
            assertFalse(expired.response.isSuccess());
            assertEquals("901", expired.response.getCode());
            assertEquals(1, code901Events.get());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
