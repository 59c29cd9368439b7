package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import app.model.Code901Event;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.network.parameter.ParamsBuilder;

import com.sun.net.httpserver.HttpServer;

import io.reactivex.Observable;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Login, then an authenticated call, through ServiceApi against a local HTTP server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceApiTest {
    private volatile String authorization;
    private final AtomicInteger code901Events = new AtomicInteger();

    @Subscribe
    public void onCode901(Code901Event event) {
        code901Events.incrementAndGet();
    }

    @Test
    public void loginTokenIsSentAndEnvelopesReachTheObserver() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/v1/systemManager/logon", ex -> reply(ex, 200,
                "{\"code\":\"200\",\"success\":true,\"message\":\"ok\",\"data\":{\"access_token\":\"tok1\"}}"));
        server.createContext("/api/v1/students/accoutInfo", ex -> {
            authorization = ex.getRequestHeaders().getFirst("Authorization");
            reply(ex, 200, "{\"code\":\"901\",\"success\":false,\"message\":\"expired\",\"data\":null}");
        });
        server.start();
        System.setProperty("galnovia.api.base", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        BaseRetrofitManager.apiRetrofit = null;
        EventBus.getDefault().register(this);
        Context context = RuntimeEnvironment.getApplication();
        try {
            Result<?> login = await(ServiceApi.login(context, new ParamsBuilder().put("username", "13800000000").put("password", "pw")));
            assertTrue(login.response.isSuccess());

            Result<?> account = await(ServiceApi.fetchAccountInfo(context));
            assertEquals("Bearer tok1", authorization);
            // A non-success envelope is still a result: onSuccess gets it, with code and flag.
            assertFalse(account.response.isSuccess());
            assertEquals("901", account.response.getCode());
            assertEquals(1, code901Events.get());

            // An HTTP error (no such path here) ends in onFailure.
            assertTrue(await(ServiceApi.getNotices(context)).error instanceof retrofit2.HttpException);
        } finally {
            EventBus.getDefault().unregister(this);
            server.stop(0);
        }
    }

    private static void reply(com.sun.net.httpserver.HttpExchange ex, int status, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    static final class Result<T> extends BaseObserver<BaseResponse<T>> {
        volatile BaseResponse<T> response;
        volatile Throwable error;
        volatile boolean done;

        Result(Context context) {
            super(context);
        }

        @Override
        public void onSuccess(BaseResponse<T> result) {
            response = result;
        }

        @Override
        public void onFailure(Throwable e) {
            error = e;
        }

        @Override
        public void onFinish() {
            done = true;
        }
    }

    private static <T> Result<T> await(Observable<BaseResponse<T>> observable) throws InterruptedException {
        Result<T> result = new Result<>(RuntimeEnvironment.getApplication());
        observable.subscribe(result);
        for (int i = 0; i < 500 && !result.done; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no answer", result.done);
        return result;
    }
}
