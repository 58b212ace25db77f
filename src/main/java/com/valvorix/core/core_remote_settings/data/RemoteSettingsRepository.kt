/*
 * Loads app settings from Firebase Remote Config and turns them into a RemoteConfigModel. The
 * constructor sets a five-minute minimum fetch interval and in-app defaults. fetchAndActivate
 * suspends until the Firebase fetch completes. RemoteConfigFetchListener then either reads every
 * key through readSettings or resumes with RemoteConfigModel.createDefault() on failure. Every
 * read goes through the shared Firebase.remoteConfig instance rather than a stored field.
 */
package com.valvorix.core.core_remote_settings.data

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.valvorix.common.common_models.domain.remote_settings.BottomNavRemoteSettingsModel
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.core.core_remote_settings.RemoteSettingsDefaults
import com.valvorix.core.core_remote_settings.domain.models.RemoteConfigModel
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class RemoteSettingsRepository : RemoteConfigSource {

	private companion object {}

	init {
		// Neither returned Task is awaited, so the interval and the defaults are applied in the
		// background.
		val rcHelper = Firebase.remoteConfig
		rcHelper.setConfigSettingsAsync(
			remoteConfigSettings {
				// With 300 seconds, a fetch made within five minutes of the last successful one is
				// answered from the cache, not the server.
				minimumFetchIntervalInSeconds = 300
			},
		)
		// Defaults give the getters in readSettings a value for any key the server has not sent.
		rcHelper.setDefaultsAsync(RemoteSettingsDefaults.defaults)
	}

	/**
	 * The failure listener only logs. The completion listener runs for success and failure alike
	 * and is what resumes the coroutine, so a failed fetch shows up as the default model rather
	 * than an exception.
	 */
	override suspend fun fetchAndActivate(): RemoteConfigModel =
		suspendCancellableCoroutine { cont ->
			Firebase.remoteConfig.fetchAndActivate()
				.addOnFailureListener { Logger.error(it) }
				.addOnCompleteListener(RemoteConfigFetchListener(cont, this))
		}

	/**
	 * Built separately and passed as the first constructor argument in readSettings.
	 */
	private fun getBottomNavSettings(): BottomNavRemoteSettingsModel =
		BottomNavRemoteSettingsModel(
			showValuesTab = Firebase.remoteConfig.getBoolean("show_values_bottom_nav_tab"),
		)

	/**
	 * Arguments are positional, so their order must match the RemoteConfigModel constructor. Many
	 * neighbouring ones are Strings, so a swap would still compile but mix up the values.
	 */
	private fun readSettings(): RemoteConfigModel {
		val backEndpoint = Firebase.remoteConfig.getString("back_endpoint")
		val antiDDoSHeader = Firebase.remoteConfig.getString("back_anti_ddos_header")
		val adDisabled = Firebase.remoteConfig.getBoolean("ad_disabled")
		val cfgInterstitialScreenNumbers = Firebase.remoteConfig.getString("cfg_interstitial_screen_numbers")
		// toInt() keeps only the low 32 bits, so a remote value outside the Int range wraps; for
		// example, 4294967297 becomes 1.
		val adNativeNewsFeedFrequency = Firebase.remoteConfig.getLong("ad_native_news_feed_frequency").toInt()
		val adNativePostFeedFrequency = Firebase.remoteConfig.getLong("ad_native_posts_feed_frequency").toInt()
		val statsWidget = Firebase.remoteConfig.getBoolean("feature_stats_widget")
		val cfgAppOpenUnit = Firebase.remoteConfig.getString("cfg_ad_appopen_unit")
		val headerAdBannerUnit = Firebase.remoteConfig.getString("cfg_header_ad_banner_unit")
		val cfgAdNativeUnit = Firebase.remoteConfig.getString("cfg_ad_native_unit")
		val adTeaser = Firebase.remoteConfig.getString("ad_teaser")
		val cfgAdCatfish = Firebase.remoteConfig.getString("cfg_ad_catfish")
		val cfgAdVideoPlayer = Firebase.remoteConfig.getString("cfg_video_player")
		val adComment = Firebase.remoteConfig.getString("ad_comment")
		val cfgCommentBannerPlace = Firebase.remoteConfig.getLong("cfg_comment_banner_place").toInt()
		val adNativeComment = Firebase.remoteConfig.getString("ad_native_comment")
		val adBetWatchUnit = Firebase.remoteConfig.getString("ad_bet_and_watch_unit")
		val shortSubscriptionVip = Firebase.remoteConfig.getString("short_subscription")
		val longSubscriptionVip = Firebase.remoteConfig.getString("long_subscription")
		val cfgSubscribtionPlan = Firebase.remoteConfig.getString("cfg_subscribtion_plan")
		val cfgSubscriptionSettings = Firebase.remoteConfig.getString("cfg_subscribtion_settings")
		val cfgAdBannerUnit = Firebase.remoteConfig.getString("cfg_ad_banner_unit")
		val cfgAdInreadLarge = Firebase.remoteConfig.getString("cfg_ad_inread_large")
		val cfgAdInreadSmall = Firebase.remoteConfig.getString("cfg_ad_inread_small")
		val cfgAdFooter = Firebase.remoteConfig.getString("cfg_ad_footer")
		val onboardingCounter =
			Firebase.remoteConfig.getLong("onboarding_counter").toInt()
		val subscriptionDisabled = Firebase.remoteConfig.getBoolean("subscription_disabled")
		// These three stay Long, unlike the counters above, which are narrowed to Int.
		val facebookDeprication = Firebase.remoteConfig.getLong("facebook_deprecation_date")
		val specialOfferEndTimeStamp = Firebase.remoteConfig.getLong("special_offer_end_date")
		val realPeriodDelayInHours = Firebase.remoteConfig.getLong("real_trial_delay")
		val bottomNavSettings = getBottomNavSettings()
		return RemoteConfigModel(
			bottomNavSettings,
			backEndpoint,
			antiDDoSHeader,
			adDisabled,
			cfgInterstitialScreenNumbers,
			adNativeNewsFeedFrequency,
			adNativePostFeedFrequency,
			statsWidget,
			headerAdBannerUnit,
			adComment,
			cfgAppOpenUnit,
			adTeaser,
			cfgAdNativeUnit,
			cfgAdVideoPlayer,
			cfgAdCatfish,
			cfgCommentBannerPlace,
			adBetWatchUnit,
			adNativeComment,
			shortSubscriptionVip,
			longSubscriptionVip,
			cfgSubscribtionPlan,
			cfgSubscriptionSettings,
			cfgAdBannerUnit,
			cfgAdInreadLarge,
			cfgAdInreadSmall,
			cfgAdFooter,
			onboardingCounter,
			subscriptionDisabled,
			facebookDeprication,
			specialOfferEndTimeStamp,
			realPeriodDelayInHours,
		)
	}

	/**
	 * Holds the continuation and the repository so the Firebase callback can resume the suspended
	 * fetch with a finished model.
	 */
	private class RemoteConfigFetchListener(
		private val cont: CancellableContinuation<RemoteConfigModel>,
		private val repository: RemoteSettingsRepository,
	) : OnCompleteListener<Boolean> {
		override fun onComplete(task: Task<Boolean>) {
			// Resumes only while the caller is still waiting; if the coroutine was cancelled, the
			// result is dropped.
			if (cont.isActive) {
				cont.resume(
					if (task.isSuccessful) {
						repository.readSettings().also {
							Logger.debug("RemoteConfigLoaded : $it")
						}
					} else {
						// When the task carries no exception, a generic RuntimeException is logged
						// so the failure is still recorded.
						Logger.error(task.exception ?: RuntimeException(" Firebase.remoteConfig.fetchAndActivate() failed"))
						RemoteConfigModel.createDefault()
					},
				)
			}
		}
	}
}
