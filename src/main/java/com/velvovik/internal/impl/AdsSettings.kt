/*
 * Holds the runtime mediation settings: mute state, loading mode, consent and ad intervals.
 * Negative defaults mean unset, and the getters turn them into 0 for intervals and 2 for loading
 * mode. saveRemoteSettings copies non-negative intervals from a RemoteConfig and marks each one in
 * changedFlags. It then either persists a loading mode set through setLoadingMode or restores the
 * saved one from shared preferences.
 */
package com.velvovik.internal.impl

import android.content.Context
import android.util.Log
import com.velvovik.internal.AdRequestListener
import com.velvovik.internal.RemoteConfig
import com.velvovik.internal.consent.printLog
import com.velvovik.internal.logError
import com.velvovik.internal.services.Session
import com.cleversolutions.ads.MediationSettings

internal class AdsSettings : MediationSettings, AdRequestListener {

    override fun getLogTag() = "AdsSettings"

    // Bit flags of the intervals received from remote settings: 1 banner, 2 interstitial, 4 trial ad free
    @JvmField
    var changedFlags = 0

    /**
     * Null counts as consent. Only an explicit false makes hasConsent return false.
     */
    @JvmField
    var consentStatus: Boolean? = null
    @JvmField
    var muted = false
    @JvmField
    var bannerRefreshInterval = -1
    @JvmField
    var interstitialInterval = -1
    @JvmField
    var trialAdFreeInterval = -1
    @JvmField
    var loadMode = -1
    @JvmField
    var pendingIds: MutableSet<Any> = HashSet()

    override fun getPendingIds(): MutableSet<Any> = pendingIds

    /**
     * The unset value -1 reads as 0 seconds. Remote values of 0 or more are returned as they are.
     */
    override val interstitialSeconds: Int
        get() = if (interstitialInterval < 0) 0 else interstitialInterval

    override val trialAdFreeSeconds: Int
        get() = if (trialAdFreeInterval < 0) 0 else trialAdFreeInterval

    override val debugMode: Boolean
        get() = Session.debugMode

    override fun hasConsent() = consentStatus != false

    override fun setMuted(enable: Boolean) {
        // Networks are told only when the value actually changes, so repeated calls with the same
        // value do nothing.
        if (muted != enable) {
            muted = enable
            Session.networks.setMuted(enable)
            if (Session.debugMode) {
                printLog("AdsSettings", ": ", "Mute = $enable", 3, "CAS.AI")
            }
        }
    }

    override fun isMuted() = muted

    override fun setLoadingMode(mode: Int) {
        // Any int is stored as given. The log treats 5 as manual and every other value as auto
        // cache.
        loadMode = mode
        if (Session.debugMode) {
            printLog(
                "AdsSettings", ": ",
                "Loading mode = " + (if (mode == 5) "Manual" else "Auto cache $mode"),
                3, "CAS.AI"
            )
        }
    }

    override fun getLoadingMode() = if (loadMode < 0) 2 else loadMode

    fun saveRemoteSettings(data: RemoteConfig) {
        // With no context available the whole method does nothing, so the intervals and loading
        // mode stay unchanged.
        Session.contextService.get()?.let {
            try {
                val prefs = it.getSharedPreferences("com.cleversolutions.ads.file", Context.MODE_PRIVATE)
                val editor = prefs.edit()
                // A value of -1 from RemoteConfig means not sent, and 0 is accepted. For example,
                // an interstitial interval of 0 sets interstitialInterval to 0 and adds flag 2.
                if (data.bannerRefreshInterval > -1) {
                    bannerRefreshInterval = data.bannerRefreshInterval
                    changedFlags = changedFlags or 1
                    if (Session.debugMode) {
                        Log.println(
                            Log.DEBUG, "CAS.AI",
                            "AdsSettings [Remote Settings] Banner Ads refresh interval changed to ${data.bannerRefreshInterval} sec"
                        )
                    }
                }
                if (data.interstitialInterval > -1) {
                    interstitialInterval = data.interstitialInterval
                    changedFlags = changedFlags or 2
                    if (Session.debugMode) {
                        Log.println(
                            Log.DEBUG, "CAS.AI",
                            "AdsSettings [Remote Settings] Interstitial Ads interval changed to ${data.interstitialInterval} sec"
                        )
                    }
                }
                if (data.trialAdFreeInterval > -1) {
                    trialAdFreeInterval = data.trialAdFreeInterval
                    changedFlags = changedFlags or 4
                    if (Session.debugMode) {
                        Log.println(
                            Log.DEBUG, "CAS.AI",
                            "AdsSettings [Remote Settings] Trial Ad Free interval changed to ${data.trialAdFreeInterval} sec"
                        )
                    }
                }
                // A mode set earlier wins and is saved. Otherwise the stored mode is loaded, and
                // it stays -1 if none was saved. For example, setLoadingMode(5) before this call
                // writes 5 to pref_load_mode.
                if (loadMode > -1) {
                    editor.putInt("pref_load_mode", loadMode)
                } else {
                    loadMode = prefs.getInt("pref_load_mode", -1)
                }
                editor.apply()
            } catch (ex: Throwable) {
                // Any failure, including one in the preference editor, is only logged. Intervals
                // applied before the failure keep their new values.
                logError(ex, "Edit CAS Prefs failed: ", "CAS.AI", ex)
            }
        }
    }
}
