/*
 * Stores app-wide flags in the private "CONFIG_CACHE" shared preferences and hands out one shared
 * ConfigCache through Factory.getInstance. The instance is created lazily with double-checked
 * locking on the volatile instance field. The one flag kept records the first-show state of the
 * privacy policy, and it is read and written under the object's lock.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public final class ConfigCache {
	public static volatile ConfigCache instance;
	public static final Factory factory = new Factory();
	public final SharedPreferences _CONFIG_CACHE_PREFERENCES;
	
	public final synchronized void setFirstShowPrivacyPolicy(boolean z) {
		// apply() updates the in-memory preferences at once and writes to disk in the background,
		// so a later read through isFirstShowPrivacyPolicy sees the new value immediately.
		this._CONFIG_CACHE_PREFERENCES.edit().putBoolean("IS_FIRST_SHOW_PRIVACY_POLICY", z).apply();
	}
	
	public final synchronized boolean isFirstShowPrivacyPolicy() {
		// A missing key yields true, so before any call to the setter the policy counts as still
		// due for its first showing.
		return this._CONFIG_CACHE_PREFERENCES.getBoolean("IS_FIRST_SHOW_PRIVACY_POLICY", true);
	}
	
	public ConfigCache(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("CONFIG_CACHE", 0);
		this._CONFIG_CACHE_PREFERENCES = sharedPreferences;
		new Gson();
	}
	
	public static final class Factory {
		public Factory() {
		}
		
		public final ConfigCache getInstance(Context context) {
			ConfigCache configCache = ConfigCache.instance;
			if (configCache == null) {
				synchronized (this) {
					configCache = ConfigCache.instance;
					if (configCache == null) {
						configCache = new ConfigCache(context);
						ConfigCache.instance = configCache;
					}
				}
			}
			return configCache;
		}
	}
}
