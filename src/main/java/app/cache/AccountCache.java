/*
 * Stores the account and student-basic records as Gson JSON strings in the private
 * SharedPreferences file DATA_CACHE, one key each. Readers return null when the key is absent or
 * the stored JSON fails to parse; writers serialise and apply, printing rather than propagating
 * any exception. All four accessors synchronise on the cache object, and one process-wide instance
 * is built lazily through factory.getInstance with double-checked locking.
 */
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

import cn.galnovia.network.entity.AccountEntity;
import cn.galnovia.network.entity.StudentBasicEntity;

import com.google.gson.Gson;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Account Cache
 */
public final class AccountCache {
    /**
     * volatile so a thread that skips the factory's lock still sees a fully constructed instance
     * after its null check.
     */
    public static volatile AccountCache instance;
    public final SharedPreferences preferences;
    public final Gson gson;

    public AccountCache(Context context, DefaultConstructorMarker marker) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("DATA_CACHE", 0);
        this.preferences = sharedPreferences;
        this.gson = new Gson();
    }

    public final synchronized AccountEntity getAccount() {
        AccountEntity config = null;
        String json = this.preferences.getString("KEY_ACCOUNT_INFO", null);
        try {
            if (json != null) {
                config = (AccountEntity)this.gson.fromJson(json, AccountEntity.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return config;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * following getAccount already sees the new value.
     */
    public final synchronized void saveAccount(AccountEntity account) {
        try {
            this.preferences.edit().putString("KEY_ACCOUNT_INFO", this.gson.toJson(account)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final synchronized StudentBasicEntity getStudentBasic() {
        StudentBasicEntity config = null;
        String json = this.preferences.getString("KEY_STUDENT_BASIC_INFO", null);
        try {
            if (json != null) {
                config = (StudentBasicEntity)this.gson.fromJson(json, StudentBasicEntity.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return config;
    }

    public final synchronized void saveStudentBasic(StudentBasicEntity student) {
        try {
            this.preferences.edit().putString("KEY_STUDENT_BASIC_INFO", this.gson.toJson(student)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final class AccountCacheFactory {
        public AccountCacheFactory(DefaultConstructorMarker marker) {
        }

        /**
         * Only the first non-null context builds the instance; later contexts are ignored. The
         * lock is the single static factory object, so concurrent first calls still create one
         * instance. A null context throws from the Kotlin null check.
         */
        public final AccountCache getInstance(Context context) {
            if (context != null) {
                if (AccountCache.instance == null) {
                    synchronized(this) {
                        if (AccountCache.instance == null) {
                            AccountCache.instance = new AccountCache(context, (DefaultConstructorMarker)null);
                        }
                    }
                }

                return AccountCache.instance;
            } else {
                Intrinsics.checkParameterIsNotNull(context, "context");
                throw null;
            }
        }
    }

    public static final AccountCache.AccountCacheFactory factory = new AccountCache.AccountCacheFactory(null);
}
