/*
 * Keeps the login session id as a plain string in the private SharedPreferences file LOGIN_CACHE,
 * with one lazily built instance per process obtained through Companion.getInstance.
 */
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Login Cache
 */
public final class LoginCache {
    /**
     * volatile lets the unlocked null check in the factory see a completely built instance.
     */
    public static volatile LoginCache instance;
    public final SharedPreferences preferences;

    public LoginCache(Context context, DefaultConstructorMarker marker) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("LOGIN_CACHE", 0);
        this.preferences = sharedPreferences;
        new Gson();
    }

    public final synchronized String getSessionId() {
        // Returns null until saveSessionId has stored a value; saving null removes the key.
        return this.preferences.getString("KEY_SESSION_ID", null);
    }

    public final synchronized void saveSessionId(String sessionId) {
        this.preferences.edit().putString("KEY_SESSION_ID", sessionId).apply();
    }

    public static final class LoginCacheFactory {
        public LoginCacheFactory(DefaultConstructorMarker marker) {
        }

        /**
         * Double-checked locking on the single Companion object; the context of the first call
         * wins and a null context throws.
         */
        public final LoginCache getInstance(Context context) {
            if (context != null) {
                if (LoginCache.instance == null) {
                    synchronized(this) {
                        if (LoginCache.instance == null) {
                            LoginCache.instance = new LoginCache(context, (DefaultConstructorMarker)null);
                        }
                    }
                }

                return LoginCache.instance;
            } else {
                Intrinsics.checkParameterIsNotNull(context, "context");
                throw null;
            }
        }
    }

    public static final LoginCache.LoginCacheFactory Companion = new LoginCache.LoginCacheFactory(null);
}
