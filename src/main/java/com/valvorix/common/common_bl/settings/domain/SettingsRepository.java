/*
 * Declares the settings store contract: setters taking a boolean, int or String value, and
 * argument-free getters and actions. Every method takes a trailing kotlin.coroutines.Continuation and returns
 * a plain Object, so callers must cast or inspect each result themselves.
 */
package com.valvorix.common.common_bl.settings.domain;

public interface SettingsRepository {

    public abstract Object setAnalyticsEnabled(boolean arg1, kotlin.coroutines.Continuation arg2);
    public abstract Object clearCache(kotlin.coroutines.Continuation arg1);
    public abstract Object fetchSettings(kotlin.coroutines.Continuation arg1);
    public abstract Object refreshSettings(kotlin.coroutines.Continuation arg1);
    public abstract Object setLoggingEnabled(boolean arg1, kotlin.coroutines.Continuation arg2);
    public abstract Object getSettingsVersion(kotlin.coroutines.Continuation arg1);
    public abstract Object setBetaEnabled(boolean arg1, kotlin.coroutines.Continuation arg2);
    public abstract Object getUserPreferences(kotlin.coroutines.Continuation arg1);
    public abstract Object setPersonalizedAds(boolean arg1, kotlin.coroutines.Continuation arg2);
    /**
     * The only setter taking a String; its accepted values are left to the implementation.
     */
    public abstract Object setPreferredLanguage(String arg1, kotlin.coroutines.Continuation arg2);
    public abstract Object loadDefaults(kotlin.coroutines.Continuation arg1);
    /**
     * Takes an int, as setVideoQuality does; no range is fixed by this contract.
     */
    public abstract Object setFontSize(int arg1, kotlin.coroutines.Continuation arg2);
    public abstract Object setHapticsEnabled(boolean arg1, kotlin.coroutines.Continuation arg2);
    public abstract Object getCachedSettings(kotlin.coroutines.Continuation arg1);
    public abstract Object setSyncEnabled(boolean arg1, kotlin.coroutines.Continuation arg2);
    public abstract Object setVideoQuality(int arg1, kotlin.coroutines.Continuation arg2);
    public abstract Object getDeviceSettings(kotlin.coroutines.Continuation arg1);

    /**
     * Like the getters above, takes only the trailing kotlin.coroutines.Continuation argument.
     */
    public abstract Object getAccountSettings(kotlin.coroutines.Continuation arg1);
    public abstract Object getSubscriptionSettings(kotlin.coroutines.Continuation arg1);
}
