/*
 * Lazily builds and caches two Retrofit instances, one per base URL, through the RetrofitProvider
 * created in the static initializer. Both share one OkHttp setup: the platform default hostname
 * check, retry on connection failure, and 15-second connect, write and read timeouts. Each base
 * URL is read from a system property with a fixed default, so it can be overridden before the
 * first call. The two differ in their Gson converter: the api instance uses the app's own factory
 * and the admin instance uses Retrofit's stock one. Later calls reuse the cached instance without
 * rereading the property.
 */
package app.api;

import app.gson.converter.GsonConverterFactory;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

// 提供两个基础地址不同的 Retrofit 单例
public class BaseRetrofitManager {

    /**
     * Public and null until first requested; a non-null value skips the builder in the matching
     * getter.
     */
    public static Retrofit apiRetrofit = null;
    public static Retrofit adminRetrofit = null;
    public static final RetrofitProvider provider;
    public static final String TAG;

    /**
     * Both getters synchronize on the provider itself, so a first api build and a first admin
     * build through the shared instance run one at a time.
     */
    public static final class RetrofitProvider {

        public final Retrofit getApiRetrofit() {
            if(apiRetrofit == null){
                synchronized(this) {
                    // Checked again inside the lock because another thread may have finished the
                    // build while this one waited.
                    if(apiRetrofit == null) {
                        String TAG = BaseRetrofitManager.TAG;

                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        builder.hostnameVerifier(SafeHostnameVerifier.instance);
                        builder.retryOnConnectionFailure(true);
                        builder.connectTimeout(15L, TimeUnit.SECONDS);
                        builder.writeTimeout(15L,TimeUnit.SECONDS);
                        builder.readTimeout(15L, TimeUnit.SECONDS);
                        Retrofit.Builder retrofitConfig = new Retrofit.Builder();
                        OkHttpClient client = builder.build();
                        // Relative endpoint paths such as api/v1/students/register are appended to
                        // this value, and Retrofit rejects a base URL whose path does not end in a
                        // slash.
                        String baseUrl = System.getProperty("galnovia.api.base", "https://api.app.example/");
                        retrofitConfig.baseUrl(baseUrl);
                        retrofitConfig.client(client);
                        RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
                        retrofitConfig.addCallAdapterFactory(callAdapterFactory);
                        // create() with no argument builds a default Gson.
                        GsonConverterFactory converterFactory = GsonConverterFactory.Companion.create();
                        retrofitConfig.addConverterFactory(converterFactory);
                        Retrofit retrofitBuilder = retrofitConfig.build();
                        apiRetrofit = retrofitBuilder;
                    }
                }
            }

            return apiRetrofit;
        }

        /**
         * Same client setup as getApiRetrofit. Only the base address and the converter factory
         * differ.
         */
        public final Retrofit getAdminRetrofit() {
        if(adminRetrofit == null) {
            synchronized(this) {
                if(adminRetrofit == null) {
                    String TAG = BaseRetrofitManager.TAG;

                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.hostnameVerifier(SafeHostnameVerifier.instance);
                    builder.retryOnConnectionFailure(true);
                    builder.connectTimeout(15L, TimeUnit.SECONDS);
                    builder.writeTimeout(15L,TimeUnit.SECONDS);
                    builder.readTimeout(15L, TimeUnit.SECONDS);
                    Retrofit.Builder retrofitConfig = new Retrofit.Builder();
                    OkHttpClient client = builder.build();
                    String baseUrl = System.getProperty("galnovia.admin.base", "https://admin.app.example/");
                    retrofitConfig.baseUrl(baseUrl);
                    retrofitConfig.client(client);
                    RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
                    retrofitConfig.addCallAdapterFactory(callAdapterFactory);
                    Gson gson = new Gson();
                    retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create(gson);
                    retrofitConfig.addConverterFactory(converterFactory);
                    Retrofit retrofitBuilder = retrofitConfig.build();
                    adminRetrofit = retrofitBuilder;
                }
            }
        }

        return adminRetrofit;
        }

        public RetrofitProvider(DefaultConstructorMarker marker) {
        }

    }

    static {
        // Runs once when the class loads, so provider and TAG are set before any static access
        // reads them.
        RetrofitProvider retrofitProvider = new RetrofitProvider(null);
        provider = retrofitProvider;
        String simpleName = BaseRetrofitManager.class.getSimpleName();
        TAG = simpleName;

    }
}
