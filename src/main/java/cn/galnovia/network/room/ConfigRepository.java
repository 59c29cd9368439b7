/*
 * Keeps config entries in a local Room table through ConfigDao and looks them up by the string key
 * carried by a KeyNo constant. getConfigInfoByKeyNo runs the DAO query on the io scheduler and
 * passes the Observable through CommonHelper.observeOnMainThread. When the query finds no rows, it
 * also starts a separate request through ServiceApi.fetchDefaultData. insertOrUpdateConfig works
 * synchronously on the calling thread. dropTable schedules its DAO call and returns at once.
 */
package cn.galnovia.network.room;

import app.api.ServiceApi;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.galnovia.network.entity.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import core.common.helper.util.CommonHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 获取config信息的仓库
 */
public final class ConfigRepository {

    /**
     * Obtained once in the constructor from the database returned by GalnoViaDatabase.getDatabase,
     * and used by every method here.
     */
    public final ConfigDao mConfigDao;

    /**
     * Each constant carries the exact string stored as the config key, so the string values, not
     * the constant names, must match the rows saved in the table.
     */
    public enum KeyNo {

        /**
         * Receive：开通
         * Foreign：合作品牌
         * Curriculum：课程介绍
         * Invite：推荐奖励
         * ShangQiao:商务合作
         * PRIVATE:用户隐私
         * CONTRACT:用户协议
         */
        KEY_RECEIVE("Receive"),
        KEY_FOREIGN("Foreign"),
        KEY_CURRICULUM("Curriculum"),
        KEY_INVITE("Invite"),
        KEY_ABOUT_VIDEO("About_video"),
        KEY_SHARE_ACHIEVEMENT("Share_achievement"),
        KEY_PRIVATE("PRIVATE"),
        CONTRACT("CONTRACT"),
        KEY_SHANG_QIAO("ShangQiao");

        public final String key;

        KeyNo(final String key) {
            this.key = key;
        }

        public final String getKey() {
            return key;
        }
    }


    /**
     * Only the database's DAO is kept; the context itself is not stored.
     */
    public ConfigRepository(@NonNull final Context context) {
        mConfigDao = GalnoViaDatabase.Companion.getDatabase(context).configDao();
    }

    /**
     * 根据key获取config信息
     *
     * @param context 上下文
     * @param keyNo   取值类型
     */
    public final Observable<List<ConfigInfo>> getConfigInfoByKeyNo(@NonNull final Context context, @NonNull final KeyNo keyNo) {
        // The single dummy item from just("") only triggers the chain, and subscribeOn(io) moves
        // the DAO query off the subscribing thread; nothing runs until the caller subscribes.
        return CommonHelper.observeOnMainThread(Observable.just("")
                .subscribeOn(Schedulers.io())
                .map(new Function() {
                    @Override
                    public Object apply(Object it) {
                        return mConfigDao.getConfigByKey(keyNo.getKey());
                    }
                })
                .doOnNext(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        final List<ConfigInfo> configInfoList = (List<ConfigInfo>) o;
                        // firstOrNull is null for an empty list, so a key with no stored rows
                        // triggers the remote fetch; doOnNext still passes the empty list on to
                        // the subscriber.
                        if (CollectionsKt.firstOrNull(configInfoList) == null) {
                            // 拉取远程
                            final Observable cacheObservable = ServiceApi.fetchDefaultData(context);
                            // The fetch is subscribed here on its own, separate from the returned
                            // Observable, so the caller's subscriber receives only the local query
                            // result.
                            SubscribersKt.subscribeBy(cacheObservable, new Function1<Throwable, Unit>() {
                                @Override
                                public Unit invoke(Throwable throwable) {
                                    // A failed fetch is only printed; it does not reach the
                                    // caller's stream.
                                    throwable.printStackTrace();
                                    return Unit.INSTANCE;
                                }
                            }, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    return Unit.INSTANCE;
                                }
                            }, new Function1<BaseResponse<ArrayList<ConfigInfo>>, Unit>() {
                                // The success callback returns without using the response.
                                @Override
                                public Unit invoke(BaseResponse<ArrayList<ConfigInfo>> response) {
                                    return Unit.INSTANCE;
                                }
                            });
                        }
                    }
                }), "Observable.just(\"\")\n    \u2026dSchedulers.mainThread())");
    }


    /**
     * 插入config--room
     *
     * @param configInfo 插入config信息
     */
    public final void insertOrUpdateConfig(@NonNull final ConfigInfo configInfo) {
        // Both the lookup and the write run synchronously on the caller's thread. A null or empty
        // result inserts; any existing row for the same key leads to an update instead.
        final List<ConfigInfo> configByKey = mConfigDao.getConfigByKey(configInfo.getKeyNo());
        if (configByKey == null || configByKey.isEmpty())
            mConfigDao.insertConfig(configInfo);
        else
            mConfigDao.updateConfig(configInfo);
    }

    /**
     * 清楚表
     */
    public final void dropTable() {
        // subscribe() is called here, so the call returns before the table is cleared on the io
        // thread, and no error handler is attached.
        CommonHelper.observeOnMainThread(Observable.just("")
                        .subscribeOn(Schedulers.io())
                        .map(new Function() {
                            @Override
                            public Object apply(Object it) {
                                mConfigDao.dropTable();
                                return Unit.INSTANCE;
                            }
                        }), "Observable.just(\"\")\n    \u2026dSchedulers.mainThread())")
                .subscribe();
    }

}
