/*
 * Wraps the ApiService endpoints in single-request RxJava chains for the rest of the app. Nearly
 * every method emits one item with Observable.just and moves subscription to Schedulers.io(). It
 * then flatMaps that item into a request on a fresh ApiService proxy from
 * BaseRetrofitManager.provider and passes the result to CommonHelper.observeOnMainThread.
 * Authorized calls put the string from getAuthToken into the chain; it is read from LoginCache
 * when the method is called, not when the chain is subscribed. login stores the returned access
 * token in that cache. The account, basic-info and default-data calls write their results to
 * AccountCache or ConfigRepository as side effects.
 */
package app.api;

import android.content.Context;

import cn.galnovia.network.body.CancelOrderBody;
import cn.galnovia.network.body.CancelScheduledLessonBody;
import cn.galnovia.network.body.ChangePasswordBody;
import cn.galnovia.network.body.CreateOrderBody;
import cn.galnovia.network.body.DeleteOrderBody;
import cn.galnovia.network.body.GetCaptchaBody;
import cn.galnovia.network.body.RegisterBody;
import cn.galnovia.network.body.ResetPasswordBody;
import cn.galnovia.network.body.ScheduleOpenClassBody;
import cn.galnovia.network.body.SubmitCommentBody;
import cn.galnovia.network.body.UpdateAccountInfoBody;
import cn.galnovia.network.entity.AccountEntity;
import cn.galnovia.network.entity.ClassPackageEntity;
import cn.galnovia.network.entity.CommentListInfo;
import cn.galnovia.network.entity.CompletedLessonsListInfo;
import cn.galnovia.network.entity.GetCaptchaEntity;
import cn.galnovia.network.entity.LessonDetailsEntity;
import cn.galnovia.network.entity.LessonEntity;
import cn.galnovia.network.entity.LessonStatusEntity;
import cn.galnovia.network.entity.LessonsListInfo;
import cn.galnovia.network.entity.LoginInfo;
import cn.galnovia.network.entity.MessageListInfo;
import cn.galnovia.network.entity.OrderEntity;
import cn.galnovia.network.entity.OrderListInfo;
import cn.galnovia.network.entity.PreviewImageEntity;
import cn.galnovia.network.entity.ScheduleTeacherListInfo;
import cn.galnovia.network.entity.StoreLessonsListInfo;
import cn.galnovia.network.entity.StudentBasicEntity;
import cn.galnovia.network.entity.UploadAvatarInfo;
import cn.galnovia.network.entity.WechatPaymentInfo;
import cn.galnovia.network.entity.base.BaseResponse;
import cn.galnovia.network.parameter.ParamsBuilder;
import cn.galnovia.network.room.ConfigInfo;
import cn.galnovia.network.room.ConfigRepository;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.cache.AccountCache;
import app.cache.LoginCache;

import core.common.helper.util.CommonHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The static methods do the work. The singleton instance exists only to reach getAuthToken, the
 * one instance method declared here.
 */
public final class ServiceApi extends BaseRetrofitManager {
    public static final ServiceApi instance = new ServiceApi();

    /** Returns the "Bearer" authorization value for the stored token, or an empty string when there is none. */
    public final String getAuthToken(Context context) {
        // The token is read every time this method runs, on the caller's thread. For example, a
        // stored id abc gives the concatenation "Bearer abc". A null or empty id gives an empty
        // string, and callers still send that value.
        String token = LoginCache.Companion.getInstance(context).getSessionId();
        return token == null || token.length() == 0 ? "" : CommonHelper.concat("Bearer ", token);
    }

    /**
     * The empty string is only a trigger: FetchStringMapper ignores it, and no token is sent.
     */
    public static final Observable<BaseResponse<String>> getVerifyCodeImage() {
        // flatMap is called with delayErrors false and unbounded concurrency. With a single item,
        // that means one request per subscription. Each subscriber gets its own request because
        // just replays the item to every subscriber.
        Observable observable = Observable.just("").subscribeOn(Schedulers.io()).flatMap(FetchStringMapper.INSTANCE, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(\"\")\n    …dSchedulers.mainThread())");
    }

    /**
     * Logs in without a token. On a successful response with data, it saves the access token so
     * that later getAuthToken calls send it.
     */
    public static final Observable<BaseResponse<LoginInfo>> login(final Context context, final ParamsBuilder builder) {
        // Null arguments throw here synchronously, before any Observable is built, rather than
        // reaching subscribers as onError.
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (builder == null) {
            Intrinsics.checkParameterIsNotNull(builder, "params");
            throw null;
        }
        // doOnNext sits before observeOnMainThread, so the token is saved on the thread the
        // request emits on. The save happens before any downstream subscriber sees the response.
        Observable observable = Observable.just(builder).subscribeOn(Schedulers.io()).flatMap(LoginMapper.INSTANCE, false, Integer.MAX_VALUE).doOnNext(new Consumer<BaseResponse<LoginInfo>>() {
            public final void onResponse(BaseResponse<LoginInfo> baseResponse) {
                // Failed responses, or responses without data, leave the stored token as it was.
                if (baseResponse.isSuccess()) {
                    LoginInfo data = baseResponse.getData();
                    if (data != null) {
                        LoginCache.Companion.getInstance(context).saveSessionId(data.getAccess_token());
                    }
                }
            }

            @Override
            public void accept(BaseResponse<LoginInfo> baseResponse) {
                onResponse(baseResponse);
            }
        });
        return CommonHelper.observeOnMainThread(observable, "Observable.just(params)\n…dSchedulers.mainThread())");
    }

    /**
     * The caller's body is the stream item, and GetCaptchaMapper sends it without a token. The
     * same object is sent at subscription, so edits made to it before subscribing are included.
     */
    public static final Observable<BaseResponse<GetCaptchaEntity>> getVerifyCode(final GetCaptchaBody getCaptchaBody) {
        if (getCaptchaBody == null) {
            Intrinsics.checkParameterIsNotNull(getCaptchaBody, "param");
            throw null;
        }
        Observable observable = Observable.just(getCaptchaBody).subscribeOn(Schedulers.io()).flatMap(GetCaptchaMapper.INSTANCE, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(param)\n …dSchedulers.mainThread())");
    }

    /**
     * Sends the registration body with no token through RegisterMapper. Nothing is cached, even on
     * success.
     */
    public static final Observable<BaseResponse<Object>> register(RegisterBody registerBody) {
        if (registerBody == null) {
            Intrinsics.checkParameterIsNotNull(registerBody, "param");
            throw null;
        }
        Observable observable = Observable.just(registerBody).subscribeOn(Schedulers.io()).flatMap(RegisterMapper.INSTANCE, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(param)\n …dSchedulers.mainThread())");
    }

    /**
     * The body goes through ResetPasswordMapper unchanged, and no token is attached.
     */
    public static final Observable<BaseResponse<Object>> resetPassword(ResetPasswordBody resetPasswordBody) {
        if (resetPasswordBody == null) {
            Intrinsics.checkParameterIsNotNull(resetPasswordBody, "param");
            throw null;
        }
        Observable observable = Observable.just(resetPasswordBody).subscribeOn(Schedulers.io()).flatMap(ResetPasswordMapper.INSTANCE, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(param)\n …dSchedulers.mainThread())");
    }

    /**
     * Fetches through GetLessonMapper with the token. The token is fixed when this method is
     * called, so subscribing after a later login still sends the earlier value.
     */
    public static final Observable<BaseResponse<LessonEntity>> getLatestOpenCourse(final Context context) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        Observable observable = Observable.just(instance.getAuthToken(context)).subscribeOn(Schedulers.io()).flatMap(GetLessonMapper.INSTANCE, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(getAutho…dSchedulers.mainThread())");
    }

    /**
     * Returns scheduled lessons through GetLessonsMapper, which calls getScheduledLessons with the
     * token.
     */
    public static final Observable<BaseResponse<ArrayList<LessonEntity>>> getLessonList(final Context context) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        Observable observable = Observable.just(instance.getAuthToken(context)).subscribeOn(Schedulers.io()).flatMap(GetLessonsMapper.INSTANCE, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(getAutho…dSchedulers.mainThread())");
    }

    /**
     * Unlike getLessonList, this also sends query parameters. params.build() runs inside apply,
     * that is, at subscription on the io scheduler, so edits to the builder made before
     * subscribing are included.
     */
    public static final Observable<BaseResponse<ArrayList<LessonEntity>>> getLessons(final Context context, final ParamsBuilder params) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (params == null) {
            Intrinsics.checkParameterIsNotNull(params, "params");
            throw null;
        }
        Observable observable = Observable.just(instance.getAuthToken(context)).subscribeOn(Schedulers.io()).flatMap(new Function<String, Observable<BaseResponse<ArrayList<LessonEntity>>>>() {
            @Override
            public final Observable<BaseResponse<ArrayList<LessonEntity>>> apply(String str) {
                String str2 = str;
                if (str2 == null) {
                    Intrinsics.checkParameterIsNotNull(str2, "it");
                    throw null;
                }
                return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).getLessons(str2, params.build());
            }
        }, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(getAutho…dSchedulers.mainThread())");
    }

    /**
     * Sends only the token to the trial-lesson endpoint through GetLessonsByIdMapper. The response
     * data is untyped.
     */
    public static final Observable<BaseResponse<Object>> requestTrialLesson(Context context) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        Observable observable = Observable.just(instance.getAuthToken(context)).subscribeOn(Schedulers.io()).flatMap(GetLessonsByIdMapper.INSTANCE, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(getAutho…dSchedulers.mainThread())");
    }

    /**
     * Fetches the notice list through GetMessagesMapper. getUnreadCount calls this whole method
     * again for its count.
     */
    public static final Observable<BaseResponse<MessageListInfo>> getNotices(final Context context) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        Observable observable = Observable.just(instance.getAuthToken(context)).subscribeOn(Schedulers.io()).flatMap(GetMessagesMapper.INSTANCE, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(getAutho…dSchedulers.mainThread())");
    }

    /**
     * The outer token only triggers the flatMap. The flatMap calls getNotices, which reads the
     * token a second time on the io thread and brings its own scheduling. UnreadCountMapper then
     * turns the response into a count. For example, three notices with one unread emit 1, and a
     * response with no data emits 0.
     */
    public static final Observable<Integer> getUnreadCount(final Context context) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        Observable observable = Observable.just(instance.getAuthToken(context)).subscribeOn(Schedulers.io()).flatMap(new Function<String, Observable<BaseResponse<MessageListInfo>>>() {
            @Override
            public final Observable<BaseResponse<MessageListInfo>> apply(String it) {
                if (it == null) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    throw null;
                }
                return ServiceApi.getNotices(context);
            }
        }, false, Integer.MAX_VALUE).map(UnreadCountMapper.INSTANCE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(getAutho…dSchedulers.mainThread())");
    }

    /**
     * Fetches class packages through GetClassPackagesMapper, which calls getLearningProgress with
     * the token.
     */
    public static final Observable<BaseResponse<ArrayList<ClassPackageEntity>>> getLearningProgress(final Context context) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        Observable observable = Observable.just(instance.getAuthToken(context)).subscribeOn(Schedulers.io()).flatMap(GetClassPackagesMapper.INSTANCE, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(getAutho…dSchedulers.mainThread())");
    }

    /**
     * Loads dictionary entries without a token. It writes each entry into a ConfigRepository that
     * is created when this method is called, not at subscription.
     */
    public static final Observable<BaseResponse<ArrayList<ConfigInfo>>> fetchDefaultData(Context context) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        final ConfigRepository configRepository = new ConfigRepository(context);
        // Stores every entry with insertOrUpdateConfig, in list order, whenever data is non-null.
        // isSuccess is not checked at this step. An empty list stores nothing.
        Observable observable = Observable.just("").subscribeOn(Schedulers.io()).flatMap(FetchDefaultMapper.INSTANCE, false, Integer.MAX_VALUE).doOnNext(new Consumer<BaseResponse<ArrayList<ConfigInfo>>>() {
            public final void onResponse(BaseResponse<ArrayList<ConfigInfo>> baseResponse) {
                ArrayList<ConfigInfo> data = baseResponse.getData();
                if (data != null) {
                    Iterator<ConfigInfo> it = data.iterator();
                    while (it.hasNext()) {
                        configRepository.insertOrUpdateConfig(it.next());
                    }
                }
            }

            @Override
            public void accept(BaseResponse<ArrayList<ConfigInfo>> baseResponse) {
                onResponse(baseResponse);
            }
        });
        // No observeOnMainThread step is applied here. Subscribers receive the response on
        // whatever thread the request emits on, after the repository writes have run.
        Intrinsics.checkNotNullExpressionValue(observable, "Observable.just(\"\")\n    …ateConfig(configInfo) } }");
        return (Observable<BaseResponse<ArrayList<ConfigInfo>>>) observable;
    }

    /**
     * Fetches the account using a token captured before the chain is built; the empty item only
     * triggers the request. On success with data, the account is saved to AccountCache before
     * subscribers see it.
     */
    public static final Observable<BaseResponse<AccountEntity>> fetchAccountInfo(final Context context) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        final String authToken = instance.getAuthToken(context);
        Observable observable = Observable.just("").subscribeOn(Schedulers.io()).flatMap(new Function<String, Observable<BaseResponse<AccountEntity>>>() {
            @Override
            public final Observable<BaseResponse<AccountEntity>> apply(String it) {
                if (it == null) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    throw null;
                }
                return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).getAccountInfo(authToken);
            }
        }, false, Integer.MAX_VALUE).doOnNext(new Consumer<BaseResponse<AccountEntity>>() {
            public final void onResponse(BaseResponse<AccountEntity> baseResponse) {
                AccountEntity data;
                BaseResponse<AccountEntity> baseResponse2 = baseResponse;
                if (!baseResponse2.isSuccess() || (data = baseResponse2.getData()) == null) {
                    return;
                }
                AccountCache.factory.getInstance(context).saveAccount(data);
            }

            @Override
            public void accept(BaseResponse<AccountEntity> baseResponse) {
                onResponse(baseResponse);
            }
        });
        return CommonHelper.observeOnMainThread(observable, "Observable.just(\"\")\n    …dSchedulers.mainThread())");
    }

    /**
     * Same shape as fetchAccountInfo, but for student basic info, which is saved with
     * saveStudentBasic. A failed response or null data skips the save.
     */
    public static final Observable<BaseResponse<StudentBasicEntity>> fetchBasicInfo(final Context context) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        final String authToken = instance.getAuthToken(context);
        Observable observable = Observable.just("").subscribeOn(Schedulers.io()).flatMap(new Function<String, Observable<BaseResponse<StudentBasicEntity>>>() {
            @Override
            public final Observable<BaseResponse<StudentBasicEntity>> apply(String it) {
                if (it == null) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    throw null;
                }
                return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).getBasicInfo(authToken);
            }
        }, false, Integer.MAX_VALUE).doOnNext(new Consumer<BaseResponse<StudentBasicEntity>>() {
            public final void onResponse(BaseResponse<StudentBasicEntity> baseResponse) {
                StudentBasicEntity data;
                BaseResponse<StudentBasicEntity> baseResponse2 = baseResponse;
                if (!baseResponse2.isSuccess() || (data = baseResponse2.getData()) == null) {
                    return;
                }
                AccountCache.factory.getInstance(context).saveStudentBasic(data);
            }

            @Override
            public void accept(BaseResponse<StudentBasicEntity> baseResponse) {
                onResponse(baseResponse);
            }
        });
        return CommonHelper.observeOnMainThread(observable, "Observable.just(\"\")\n    …dSchedulers.mainThread())");
    }

    /**
     * Requests a WeChat Pay order from the token and the built params. The response is passed
     * through without any caching.
     */
    public static final Observable<BaseResponse<WechatPaymentInfo>> getWechatPayOrder(final Context context, final ParamsBuilder params) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (params == null) {
            Intrinsics.checkParameterIsNotNull(params, "params");
            throw null;
        }
        Observable observable = Observable.just(instance.getAuthToken(context)).subscribeOn(Schedulers.io()).flatMap(new Function<String, Observable<BaseResponse<WechatPaymentInfo>>>() {
            @Override
            public final Observable<BaseResponse<WechatPaymentInfo>> apply(String str) {
                String str2 = str;
                if (str2 == null) {
                    Intrinsics.checkParameterIsNotNull(str2, "it");
                    throw null;
                }
                return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).getWechatPayOrder(str2, params.build());
            }
        }, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(getAutho…dSchedulers.mainThread())");
    }

    /**
     * Works like getWechatPayOrder, but the getAliPayOrder endpoint returns its data as a plain
     * string.
     */
    public static final Observable<BaseResponse<String>> getAliPayOrder(final Context context, final ParamsBuilder params) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (params == null) {
            Intrinsics.checkParameterIsNotNull(params, "params");
            throw null;
        }
        Observable observable = Observable.just(instance.getAuthToken(context)).subscribeOn(Schedulers.io()).flatMap(new Function<String, Observable<BaseResponse<String>>>() {
            @Override
            public final Observable<BaseResponse<String>> apply(String str) {
                String str2 = str;
                if (str2 == null) {
                    Intrinsics.checkParameterIsNotNull(str2, "it");
                    throw null;
                }
                return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).getAliPayOrder(str2, params.build());
            }
        }, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(getAutho…dSchedulers.mainThread())");
    }

    /**
     * Sends the token and built params to getAvailableTeacherCount. The count arrives as the
     * response's Integer data.
     */
    public static final Observable<BaseResponse<Integer>> getAvailableTeacherCount(final Context context, final ParamsBuilder params) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (params == null) {
            Intrinsics.checkParameterIsNotNull(params, "params");
            throw null;
        }
        Observable observable = Observable.just(instance.getAuthToken(context)).subscribeOn(Schedulers.io()).flatMap(new Function<String, Observable<BaseResponse<Integer>>>() {
            @Override
            public final Observable<BaseResponse<Integer>> apply(String str) {
                String str2 = str;
                if (str2 == null) {
                    Intrinsics.checkParameterIsNotNull(str2, "it");
                    throw null;
                }
                return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).getAvailableTeacherCount(str2, params.build());
            }
        }, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(getAutho…dSchedulers.mainThread())");
    }

    /**
     * Sends the token and built params to findLessonNew and returns a lesson status entity.
     */
    public static final Observable<BaseResponse<LessonStatusEntity>> findLessonNew(final Context context, final ParamsBuilder params) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (params == null) {
            Intrinsics.checkParameterIsNotNull(params, "params");
            throw null;
        }
        Observable observable = Observable.just(instance.getAuthToken(context)).subscribeOn(Schedulers.io()).flatMap(new Function<String, Observable<BaseResponse<LessonStatusEntity>>>() {
            @Override
            public final Observable<BaseResponse<LessonStatusEntity>> apply(String str) {
                String str2 = str;
                if (str2 == null) {
                    Intrinsics.checkParameterIsNotNull(str2, "it");
                    throw null;
                }
                return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).findLessonNew(str2, params.build());
            }
        }, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(getAutho…dSchedulers.mainThread())");
    }

    /**
     * Captures the CancelScheduledLessonBody and sends it as is with the token. context is used
     * only to read the token.
     */
    public static final Observable<BaseResponse<Object>> cancelScheduledLesson(Context context, final CancelScheduledLessonBody cancelScheduledLessonBody) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (cancelScheduledLessonBody == null) {
            Intrinsics.checkParameterIsNotNull(cancelScheduledLessonBody, "param");
            throw null;
        }
        Observable observable = Observable.just(instance.getAuthToken(context)).subscribeOn(Schedulers.io()).flatMap(new Function<String, Observable<BaseResponse<Object>>>() {
            @Override
            public final Observable<BaseResponse<Object>> apply(String str) {
                String str2 = str;
                if (str2 == null) {
                    Intrinsics.checkParameterIsNotNull(str2, "it");
                    throw null;
                }
                return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).cancelScheduledLesson(str2, cancelScheduledLessonBody);
            }
        }, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(getAutho…dSchedulers.mainThread())");
    }

    /**
     * Sends the CreateOrderBody unchanged with the token and returns the created OrderEntity.
     * Nothing is stored locally.
     */
    public static final Observable<BaseResponse<OrderEntity>> createOrder(final Context context, final CreateOrderBody createOrderBody) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (createOrderBody == null) {
            Intrinsics.checkParameterIsNotNull(createOrderBody, "params");
            throw null;
        }
        Observable observable = Observable.just(instance.getAuthToken(context)).subscribeOn(Schedulers.io()).flatMap(new Function<String, Observable<BaseResponse<OrderEntity>>>() {
            @Override
            public final Observable<BaseResponse<OrderEntity>> apply(String str) {
                String str2 = str;
                if (str2 == null) {
                    Intrinsics.checkParameterIsNotNull(str2, "it");
                    throw null;
                }
                return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).createOrder(str2, createOrderBody);
            }
        }, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(getAutho…dSchedulers.mainThread())");
    }

    /**
     * Sends the token and built params to getTeacherReviews and returns CommentListInfo.
     */
    public static final Observable<BaseResponse<CommentListInfo>> getTeacherReviews(final Context context, final ParamsBuilder params) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (params == null) {
            Intrinsics.checkParameterIsNotNull(params, "params");
            throw null;
        }
        Observable observable = Observable.just(instance.getAuthToken(context)).subscribeOn(Schedulers.io()).flatMap(new Function<String, Observable<BaseResponse<CommentListInfo>>>() {
            @Override
            public final Observable<BaseResponse<CommentListInfo>> apply(String str) {
                String str2 = str;
                if (str2 == null) {
                    Intrinsics.checkParameterIsNotNull(str2, "it");
                    throw null;
                }
                return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).getTeacherReviews(str2, params.build());
            }
        }, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(getAutho…dSchedulers.mainThread())");
    }

    /**
     * Sends the token and built params to getOrderDetails. The response data is an OrderListInfo.
     */
    public static final Observable<BaseResponse<OrderListInfo>> getOrderDetails(final Context context, final ParamsBuilder params) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (params == null) {
            Intrinsics.checkParameterIsNotNull(params, "params");
            throw null;
        }
        Observable observable = Observable.just(instance.getAuthToken(context)).subscribeOn(Schedulers.io()).flatMap(new Function<String, Observable<BaseResponse<OrderListInfo>>>() {
            @Override
            public final Observable<BaseResponse<OrderListInfo>> apply(String str) {
                String str2 = str;
                if (str2 == null) {
                    Intrinsics.checkParameterIsNotNull(str2, "it");
                    throw null;
                }
                return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).getOrderDetails(str2, params.build());
            }
        }, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(getAutho…dSchedulers.mainThread())");
    }

    /**
     * Sends the token and built params to readNotice. No local state changes, so an updated unread
     * count comes only from a new getUnreadCount call.
     */
    public static final Observable<BaseResponse<Object>> readNotice(final Context context, final ParamsBuilder params) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (params == null) {
            Intrinsics.checkParameterIsNotNull(params, "params");
            throw null;
        }
        Observable observable = Observable.just(instance.getAuthToken(context)).subscribeOn(Schedulers.io()).flatMap(new Function<String, Observable<BaseResponse<Object>>>() {
            @Override
            public final Observable<BaseResponse<Object>> apply(String str) {
                String str2 = str;
                if (str2 == null) {
                    Intrinsics.checkParameterIsNotNull(str2, "it");
                    throw null;
                }
                return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).readNotice(str2, params.build());
            }
        }, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(getAutho…dSchedulers.mainThread())");
    }

    /**
     * Sends a ChangePasswordBody with the token to the service's changePassword endpoint. The
     * stored session token is left unchanged.
     */
    public static final Observable<BaseResponse<Object>> updatePassword(Context context, final ChangePasswordBody changePasswordBody) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (changePasswordBody == null) {
            Intrinsics.checkParameterIsNotNull(changePasswordBody, "param");
            throw null;
        }
        Observable observable = Observable.just(instance.getAuthToken(context)).subscribeOn(Schedulers.io()).flatMap(new Function<String, Observable<BaseResponse<Object>>>() {
            @Override
            public final Observable<BaseResponse<Object>> apply(String str) {
                String str2 = str;
                if (str2 == null) {
                    Intrinsics.checkParameterIsNotNull(str2, "it");
                    throw null;
                }
                return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).changePassword(str2, changePasswordBody);
            }
        }, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(getAutho…dSchedulers.mainThread())");
    }

    /**
     * Uploads an image file as a multipart avatar, with the token captured up front. The body and
     * part are built in doOnNext, on the io thread at subscription, so the file is not touched
     * when this method is called.
     */
    public static final Observable<BaseResponse<UploadAvatarInfo>> uploadImage(Context context, final File file) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (file == null) {
            Intrinsics.checkParameterIsNotNull(file, "file");
            throw null;
        }
        final String authToken = instance.getAuthToken(context);
        // Mutable holders let the doOnNext step hand the body and part to the later flatMap,
        // because anonymous classes can capture only final locals. Every subscription overwrites
        // the same holders.
        final Ref.ObjectRef bodyRef = new Ref.ObjectRef<>();
        bodyRef.element = null;
        final Ref.ObjectRef partRef = new Ref.ObjectRef<>();
        partRef.element = null;
        // doOnNext runs before flatMap receives the same item, so both holders are already filled
        // when the upload request is created.
        Observable observable = Observable.just("").subscribeOn(Schedulers.io()).doOnNext(new Consumer<String>() {
            @Override
            public final void accept(String str) {
                MediaType mediaType = MediaType.parse("image/*");
                File file2 = file;
                // OkHttp reads the file into the request only when the request is written, so the
                // file must still exist at that point.
                bodyRef.element = RequestBody.create(mediaType, file2);
                Ref.ObjectRef partHolder = partRef;
                RequestBody requestBody = (RequestBody) bodyRef.element;
                if (requestBody == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Multipart form-data part carrying the avatar image. The form field name "file"
                // and the filename "avater.jpg" are fixed. The file's own name is never sent.
                partHolder.element = MultipartBody.Part.createFormData("file", "avater.jpg", requestBody);
            }
        }).flatMap(new Function<String, Observable<BaseResponse<UploadAvatarInfo>>>() {
            @Override
            public final Observable<BaseResponse<UploadAvatarInfo>> apply(String str) {
                if (str == null) {
                    Intrinsics.checkParameterIsNotNull(str, "it");
                    throw null;
                }
                // Both the raw body and the part are passed, and the part already wraps that same
                // body.
                return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).uploadAvatar(authToken, (RequestBody) bodyRef.element, (MultipartBody.Part) partRef.element);
            }
        }, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(\"\")\n    …dSchedulers.mainThread())");
    }

    /**
     * Needs no context and sends no token. The params are built when the flatMap runs at
     * subscription.
     */
    public static final Observable<BaseResponse<Boolean>> checkMobile(final ParamsBuilder paramsBuilder) {
        if (paramsBuilder == null) {
            Intrinsics.checkParameterIsNotNull(paramsBuilder, "params");
            throw null;
        }
        Observable observable = Observable.just("").subscribeOn(Schedulers.io()).flatMap(new Function<String, Observable<BaseResponse<Boolean>>>() {
            @Override
            public final Observable<BaseResponse<Boolean>> apply(String str) {
                if (str == null) {
                    Intrinsics.checkParameterIsNotNull(str, "it");
                    throw null;
                }
                return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).checkMobile(paramsBuilder.build());
            }
        }, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(\"\")\n    …dSchedulers.mainThread())");
    }

    /**
     * Sends the token and built params to getPpt and returns a list of preview image entities.
     */
    public static final Observable<BaseResponse<ArrayList<PreviewImageEntity>>> getPpt(final Context context, final ParamsBuilder params) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (params == null) {
            Intrinsics.checkParameterIsNotNull(params, "params");
            throw null;
        }
        Observable observable = Observable.just(instance.getAuthToken(context)).subscribeOn(Schedulers.io()).flatMap(new Function<String, Observable<BaseResponse<ArrayList<PreviewImageEntity>>>>() {
            @Override
            public final Observable<BaseResponse<ArrayList<PreviewImageEntity>>> apply(String str) {
                String str2 = str;
                if (str2 == null) {
                    Intrinsics.checkParameterIsNotNull(str2, "it");
                    throw null;
                }
                return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).getPpt(str2, params.build());
            }
        }, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(getAutho…dSchedulers.mainThread())");
    }

    /**
     * Calls the service's getMinCourseList with the token and built params.
     */
    public static final Observable<BaseResponse<StoreLessonsListInfo>> getStoreLessons(final Context context, final ParamsBuilder params) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (params == null) {
            Intrinsics.checkParameterIsNotNull(params, "params");
            throw null;
        }
        Observable observable = Observable.just(instance.getAuthToken(context)).subscribeOn(Schedulers.io()).flatMap(new Function<String, Observable<BaseResponse<StoreLessonsListInfo>>>() {
            @Override
            public final Observable<BaseResponse<StoreLessonsListInfo>> apply(String str) {
                String str2 = str;
                if (str2 == null) {
                    Intrinsics.checkParameterIsNotNull(str2, "it");
                    throw null;
                }
                return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).getMinCourseList(str2, params.build());
            }
        }, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(getAutho…dSchedulers.mainThread())");
    }

    /**
     * Sends the token and built params to getRecommendList. It returns the same response type as
     * getStoreLessons.
     */
    public static final Observable<BaseResponse<StoreLessonsListInfo>> getRecommendList(final Context context, final ParamsBuilder params) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (params == null) {
            Intrinsics.checkParameterIsNotNull(params, "params");
            throw null;
        }
        Observable observable = Observable.just(instance.getAuthToken(context)).subscribeOn(Schedulers.io()).flatMap(new Function<String, Observable<BaseResponse<StoreLessonsListInfo>>>() {
            @Override
            public final Observable<BaseResponse<StoreLessonsListInfo>> apply(String str) {
                String str2 = str;
                if (str2 == null) {
                    Intrinsics.checkParameterIsNotNull(str2, "it");
                    throw null;
                }
                return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).getRecommendList(str2, params.build());
            }
        }, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(getAutho…dSchedulers.mainThread())");
    }

    /**
     * Sends the token and built params to getFinishedLessonsByCourse and returns
     * CompletedLessonsListInfo.
     */
    public static final Observable<BaseResponse<CompletedLessonsListInfo>> getFinishedLessonsByCourse(final Context context, final ParamsBuilder params) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (params == null) {
            Intrinsics.checkParameterIsNotNull(params, "params");
            throw null;
        }
        Observable observable = Observable.just(instance.getAuthToken(context)).subscribeOn(Schedulers.io()).flatMap(new Function<String, Observable<BaseResponse<CompletedLessonsListInfo>>>() {
            @Override
            public final Observable<BaseResponse<CompletedLessonsListInfo>> apply(String str) {
                String str2 = str;
                if (str2 == null) {
                    Intrinsics.checkParameterIsNotNull(str2, "it");
                    throw null;
                }
                return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).getFinishedLessonsByCourse(str2, params.build());
            }
        }, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(getAutho…dSchedulers.mainThread())");
    }

    /**
     * Sends the token and built params to getAttendanceReport. The response data is typed only as
     * Object, so callers convert it themselves.
     */
    public static final Observable<BaseResponse<Object>> getAttendanceReport(Context context, final ParamsBuilder params) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (params == null) {
            Intrinsics.checkParameterIsNotNull(params, "params");
            throw null;
        }
        Observable observable = Observable.just(instance.getAuthToken(context)).subscribeOn(Schedulers.io()).flatMap(new Function<String, Observable<BaseResponse<Object>>>() {
            @Override
            public final Observable<BaseResponse<Object>> apply(String str) {
                String str2 = str;
                if (str2 == null) {
                    Intrinsics.checkParameterIsNotNull(str2, "it");
                    throw null;
                }
                return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).getAttendanceReport(str2, params.build());
            }
        }, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(getAutho…dSchedulers.mainThread())");
    }

    /**
     * Sends the token and built params to getTeacherList and returns ScheduleTeacherListInfo.
     */
    public static final Observable<BaseResponse<ScheduleTeacherListInfo>> getTeacherList(final Context context, final ParamsBuilder params) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (params == null) {
            Intrinsics.checkParameterIsNotNull(params, "params");
            throw null;
        }
        Observable observable = Observable.just(instance.getAuthToken(context)).subscribeOn(Schedulers.io()).flatMap(new Function<String, Observable<BaseResponse<ScheduleTeacherListInfo>>>() {
            @Override
            public final Observable<BaseResponse<ScheduleTeacherListInfo>> apply(String str) {
                String str2 = str;
                if (str2 == null) {
                    Intrinsics.checkParameterIsNotNull(str2, "it");
                    throw null;
                }
                return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).getTeacherList(str2, params.build());
            }
        }, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(getAutho…dSchedulers.mainThread())");
    }

    /**
     * Sends the token and built params to getLessonDetails and returns a LessonDetailsEntity.
     */
    public static final Observable<BaseResponse<LessonDetailsEntity>> getLessonDetails(final Context context, final ParamsBuilder params) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (params == null) {
            Intrinsics.checkParameterIsNotNull(params, "params");
            throw null;
        }
        Observable observable = Observable.just(instance.getAuthToken(context)).subscribeOn(Schedulers.io()).flatMap(new Function<String, Observable<BaseResponse<LessonDetailsEntity>>>() {
            @Override
            public final Observable<BaseResponse<LessonDetailsEntity>> apply(String str) {
                String str2 = str;
                if (str2 == null) {
                    Intrinsics.checkParameterIsNotNull(str2, "it");
                    throw null;
                }
                return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).getLessonDetails(str2, params.build());
            }
        }, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(getAutho…dSchedulers.mainThread())");
    }

    /**
     * Sends the token and built params to joinLesson, whose response data is a string.
     */
    public static final Observable<BaseResponse<String>> joinLesson(final Context context, final ParamsBuilder params) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (params == null) {
            Intrinsics.checkParameterIsNotNull(params, "params");
            throw null;
        }
        Observable observable = Observable.just(instance.getAuthToken(context)).subscribeOn(Schedulers.io()).flatMap(new Function<String, Observable<BaseResponse<String>>>() {
            @Override
            public final Observable<BaseResponse<String>> apply(String str) {
                String str2 = str;
                if (str2 == null) {
                    Intrinsics.checkParameterIsNotNull(str2, "it");
                    throw null;
                }
                return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).joinLesson(str2, params.build());
            }
        }, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(getAutho…dSchedulers.mainThread())");
    }

    /**
     * Sends the token and built params to getOpenCourses and returns LessonsListInfo.
     */
    public static final Observable<BaseResponse<LessonsListInfo>> getOpenCourses(final Context context, final ParamsBuilder params) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (params == null) {
            Intrinsics.checkParameterIsNotNull(params, "params");
            throw null;
        }
        Observable observable = Observable.just(instance.getAuthToken(context)).subscribeOn(Schedulers.io()).flatMap(new Function<String, Observable<BaseResponse<LessonsListInfo>>>() {
            @Override
            public final Observable<BaseResponse<LessonsListInfo>> apply(String str) {
                String str2 = str;
                if (str2 == null) {
                    Intrinsics.checkParameterIsNotNull(str2, "it");
                    throw null;
                }
                return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).getOpenCourses(str2, params.build());
            }
        }, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(getAutho…dSchedulers.mainThread())");
    }

    /**
     * Books a teacher for a lesson (scheduleTeacher) from query parameters. scheduleOpenClass
     * books an open course through a request body.
     */
    public static final Observable<BaseResponse<Object>> scheduleOpenCourse(final Context context, final ParamsBuilder params) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (params == null) {
            Intrinsics.checkParameterIsNotNull(params, "params");
            throw null;
        }
        Observable observable = Observable.just(instance.getAuthToken(context)).subscribeOn(Schedulers.io()).flatMap(new Function<String, Observable<BaseResponse<Object>>>() {
            @Override
            public final Observable<BaseResponse<Object>> apply(String str) {
                String str2 = str;
                if (str2 == null) {
                    Intrinsics.checkParameterIsNotNull(str2, "it");
                    throw null;
                }
                return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).getScheduleTeacher(str2, params.build());
            }
        }, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(getAutho…dSchedulers.mainThread())");
    }

    /**
     * Sends the CancelOrderBody unchanged with the token. The response carries an OrderEntity.
     */
    public static final Observable<BaseResponse<OrderEntity>> cancelOrder(Context context, final CancelOrderBody cancelOrderBody) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (cancelOrderBody == null) {
            Intrinsics.checkParameterIsNotNull(cancelOrderBody, "params");
            throw null;
        }
        Observable observable = Observable.just(instance.getAuthToken(context)).subscribeOn(Schedulers.io()).flatMap(new Function<String, Observable<BaseResponse<OrderEntity>>>() {
            @Override
            public final Observable<BaseResponse<OrderEntity>> apply(String str) {
                String str2 = str;
                if (str2 == null) {
                    Intrinsics.checkParameterIsNotNull(str2, "it");
                    throw null;
                }
                return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).cancelOrder(str2, cancelOrderBody);
            }
        }, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(getAutho…dSchedulers.mainThread())");
    }

    /**
     * Sends the DeleteOrderBody unchanged with the token. The response also carries an
     * OrderEntity.
     */
    public static final Observable<BaseResponse<OrderEntity>> deleteOrder(Context context, final DeleteOrderBody deleteOrderBody) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (deleteOrderBody == null) {
            Intrinsics.checkParameterIsNotNull(deleteOrderBody, "params");
            throw null;
        }
        Observable observable = Observable.just(instance.getAuthToken(context)).subscribeOn(Schedulers.io()).flatMap(new Function<String, Observable<BaseResponse<OrderEntity>>>() {
            @Override
            public final Observable<BaseResponse<OrderEntity>> apply(String str) {
                String str2 = str;
                if (str2 == null) {
                    Intrinsics.checkParameterIsNotNull(str2, "it");
                    throw null;
                }
                return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).deleteOrder(str2, deleteOrderBody);
            }
        }, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(getAutho…dSchedulers.mainThread())");
    }

    /**
     * Calls the service's scheduleOpenCourse, while ServiceApi.scheduleOpenCourse calls
     * getScheduleTeacher, so the two names cross over.
     */
    public static final Observable<BaseResponse<Object>> scheduleOpenClass(Context context, final ScheduleOpenClassBody scheduleOpenClassBody) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (scheduleOpenClassBody == null) {
            Intrinsics.checkParameterIsNotNull(scheduleOpenClassBody, "param");
            throw null;
        }
        Observable observable = Observable.just(instance.getAuthToken(context)).subscribeOn(Schedulers.io()).flatMap(new Function<String, Observable<BaseResponse<Object>>>() {
            @Override
            public final Observable<BaseResponse<Object>> apply(String str) {
                String str2 = str;
                if (str2 == null) {
                    Intrinsics.checkParameterIsNotNull(str2, "it");
                    throw null;
                }
                return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).scheduleOpenCourse(str2, scheduleOpenClassBody);
            }
        }, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(getAutho…dSchedulers.mainThread())");
    }

    /**
     * Sends the SubmitCommentBody unchanged with the token to submitReview. Nothing is cached.
     */
    public static final Observable<BaseResponse<Object>> submitReview(Context context, final SubmitCommentBody submitCommentBody) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (submitCommentBody == null) {
            Intrinsics.checkParameterIsNotNull(submitCommentBody, "param");
            throw null;
        }
        Observable observable = Observable.just(instance.getAuthToken(context)).subscribeOn(Schedulers.io()).flatMap(new Function<String, Observable<BaseResponse<Object>>>() {
            @Override
            public final Observable<BaseResponse<Object>> apply(String str) {
                String str2 = str;
                if (str2 == null) {
                    Intrinsics.checkParameterIsNotNull(str2, "it");
                    throw null;
                }
                return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).submitReview(str2, submitCommentBody);
            }
        }, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(getAutho…dSchedulers.mainThread())");
    }

    /**
     * Reverses the usual pattern: the body is the stream item, and the token is captured before
     * the chain is built. AccountCache is not touched here; only fetchAccountInfo writes it.
     */
    public static final Observable<BaseResponse<Object>> updateAccountInfo(Context context, final UpdateAccountInfoBody updateAccountInfoBody) {
        if (context == null) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            throw null;
        }
        if (updateAccountInfoBody == null) {
            Intrinsics.checkParameterIsNotNull(updateAccountInfoBody, "params");
            throw null;
        }
        final String authToken = instance.getAuthToken(context);
        Observable observable = Observable.just(updateAccountInfoBody).subscribeOn(Schedulers.io()).flatMap(new Function<UpdateAccountInfoBody, Observable<BaseResponse<Object>>>() {
            @Override
            public final Observable<BaseResponse<Object>> apply(UpdateAccountInfoBody updateAccountInfoBody2) {
                UpdateAccountInfoBody updateAccountInfoBody3 = updateAccountInfoBody2;
                if (updateAccountInfoBody3 == null) {
                    Intrinsics.checkParameterIsNotNull(updateAccountInfoBody3, "it");
                    throw null;
                }
                return BaseRetrofitManager.provider.getApiRetrofit().create(ApiService.class).updateAccountInfo(authToken, updateAccountInfoBody3);
            }
        }, false, Integer.MAX_VALUE);
        return CommonHelper.observeOnMainThread(observable, "Observable.just(params)\n…dSchedulers.mainThread())");
    }
}
