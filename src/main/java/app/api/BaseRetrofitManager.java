package app.api;

import app.core.api.converter.ResponseConverterFactory;

import j.h.b.j_2;

import java.util.concurrent.TimeUnit;

import app.util.internal.e;
import n.x;

import q.o_2;
import q.q_2;
import q.r.a.h_2;

// 提供两个基础地址不同的 Retrofit 单例
public class BaseRetrofitManager {

    public static o_2 apiRetrofit = null;
    public static o_2 adminRetrofit = null;
    /**
     * Both getters lock on this one provider, so building one instance blocks the other.
     */
    public static final RetrofitProvider provider;
    public static final String TAG;

    public static final class RetrofitProvider {

        /**
         * Built once under the lock and cached. Later calls return the same object.
         */
        public final o_2 getApiRetrofit() {
            if(apiRetrofit == null){
                synchronized(this) {
                    if(apiRetrofit == null) {
                        String TAG = BaseRetrofitManager.TAG;

                        x.b builder = new x.b();
                        builder.n_3 = SafeHostnameVerifier.instance;
                        builder.v = true;
                        // All three of these calls use 15 seconds.
                        builder.a(15L, TimeUnit.SECONDS);
                        builder.c(15L,TimeUnit.SECONDS);
                        builder.b(15L, TimeUnit.SECONDS);
                        o_2.b retrofitConfig = new o_2.b();
                        x client = new x(builder);
                        // Both base addresses end with a slash, and ApiService paths have none in
                        // front.
                        String baseUrl = "https://api.app.example/";
                        retrofitConfig.a(baseUrl);
                        retrofitConfig.a(client);
                        h_2 callAdapterFactory = h_2.a();
                        q_2.a(callAdapterFactory, "factory == null");
                        retrofitConfig.e.add(callAdapterFactory);
                        // Mask 1 makes the first argument take its default, so the null passed
                        // here is not used.
                        ResponseConverterFactory converterFactory = ResponseConverterFactory.Companion.create$default(ResponseConverterFactory.Companion, null, 1);
                        q_2.a(converterFactory, "factory == null");
                        retrofitConfig.d.add(converterFactory);
                        o_2 retrofitBuilder = retrofitConfig.a();
                        apiRetrofit = retrofitBuilder;
                    }
                }
            }

            return apiRetrofit;
        }

        /**
         * Same client setup as getApiRetrofit. Only the base address and the factory added to d
         * differ.
         */
        public final o_2 getAdminRetrofit() {
        if(adminRetrofit == null) {
            synchronized(this) {
                if(adminRetrofit == null) {
                    String TAG = BaseRetrofitManager.TAG;

                    x.b builder = new x.b();
                    builder.n_3 = SafeHostnameVerifier.instance;
                    builder.v = true;
                    builder.a(15L, TimeUnit.SECONDS);
                    builder.c(15L,TimeUnit.SECONDS);
                    builder.b(15L, TimeUnit.SECONDS);
                    o_2.b retrofitConfig = new o_2.b();
                    x client = new x(builder);
                    String baseUrl = "https://admin.app.example/";
                    retrofitConfig.a(baseUrl);
                    retrofitConfig.a(client);
                    h_2 callAdapterFactory = h_2.a();
                    q_2.a(callAdapterFactory, "factory == null");
                    retrofitConfig.e.add(callAdapterFactory);
                    j_2 gson = new j_2();
                    q.s.a.a_2 converterFactory = new q.s.a.a_2(gson);
                    q_2.a(converterFactory, "factory == null");
                    retrofitConfig.d.add(converterFactory);
                    o_2 retrofitBuilder = retrofitConfig.a();
                    adminRetrofit = retrofitBuilder;
                }
            }
        }

        return adminRetrofit;
        }

        public RetrofitProvider(e marker) {
        }

    }

    static {
        RetrofitProvider retrofitProvider = new RetrofitProvider(null);
        provider = retrofitProvider;
        String simpleName = BaseRetrofitManager.class.getSimpleName();
        TAG = simpleName;

    }
}
