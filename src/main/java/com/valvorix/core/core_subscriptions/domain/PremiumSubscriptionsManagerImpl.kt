/*
 * Answers the SubscriptionsManager calls from the billing profile that Adapty returns. Each query
 * fetches the profile again through getProfile, turns Adapty's callback result into a Result2 and
 * maps access levels to products. refreshSubscriptions reduces "any active product" to a flag,
 * saves it in NetworkSettingsLocalSource and sends it through EventMediator. init starts that
 * refresh in a background scope that dispose cancels; the other suspend methods run in the
 * caller's coroutine.
 */
package com.valvorix.core.core_subscriptions.domain

import android.content.Context
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyProfile
import com.adapty.ui.AdaptyUI
import com.adapty.utils.AdaptyResult
import com.valvorix.common.common_bl.user.domain.AddPremiumForCurrentUserInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionModel
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionPaywallViewConfigModel
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionPeriodType
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionProductModel
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.map
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.ui.activities_watcher.ActivitiesWatcher
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.network_settings.NetworkSettingsLocalSource
import com.valvorix.core.core_subscriptions.mapper.SubscriptionsProductMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * Premium as the billing service (Adapty) reports it in the user's profile: a subscription is
 * active only while its access level is. The state is stored in the network settings and
 * announced as "premium_subscription_status_updated", which the ads read.
 */
class PremiumSubscriptionsManagerImpl(
    private val subscriptionsProductMapper: SubscriptionsProductMapper,
    private val remoteConfigSource: RemoteConfigSource,
    private val activitiesWatcher: ActivitiesWatcher,
    private val dispatchers: CoroutineDispatchers,
    private val networkSettingsLocalSource: NetworkSettingsLocalSource,
    private val addPremiumForCurrentUserInteractor: AddPremiumForCurrentUserInteractor,
    private val settingsLocalSource: SettingsLocalSource,
    private val eventMediator: EventMediator,
) : SubscriptionsManager {

    /**
     * Null before init and after dispose; init replaces it.
     */
    private var scope: CoroutineScope? = null

    override fun init(context: Context) {
        // Cancelling the old scope first keeps a repeated init from leaving an earlier refresh
        // running beside the new one.
        scope?.cancel()
        // SupervisorJob keeps a failure in one launched child from cancelling the whole scope.
        scope = CoroutineScope(SupervisorJob() + dispatchers.background).also {
            it.launch { refreshSubscriptions() }
        }
    }

    override fun dispose() {
        scope?.cancel()
        scope = null
    }

    override suspend fun loadSubscriptions(): Result2<List<SubscriptionPeriodType>> =
        getProfile().map { profile ->
            subscriptionsProductMapper.mapSubscriptionPeriodTypes(profile.subscriptions.values.toList())
        }

    /**
     * An empty list of active products gives false. On failure nothing is stored or sent, so the
     * last saved flag stays.
     */
    override suspend fun refreshSubscriptions(): Result2<Boolean> =
        getActiveSubscriptions().map { it.isNotEmpty() }.onSuccessSuspend { isActive ->
            networkSettingsLocalSource.setHasActiveSubscription(isActive)
            // The flag is stored before the event goes out, and listeners match on the
            // PREMIUM_STATUS_EVENT key.
            eventMediator.send(PREMIUM_STATUS_EVENT, isActive)
        }

    override suspend fun clearSubscriptions(): Result2<String> =
        getProfile().map { profile -> profile.profileId }

    /**
     * Checks for any active access level; with shouldSet, only levels that will renew count.
     * Example: one active level with willRenew false gives true for shouldSet false and false for
     * shouldSet true, and no active level gives false either way.
     */
    override suspend fun setAutoRenew(shouldSet: Boolean): Result2<Boolean> =
        getProfile().map { profile ->
            profile.accessLevels.values.any { it.isActive && (!shouldSet || it.willRenew) }
        }

    /**
     * If the id is found among active products, the period comes from that product and isActive is
     * true. If it is not found, the given period stays and isActive becomes false. A profile error
     * comes back as the error.
     */
    override suspend fun saveSubscription(subscription: SubscriptionModel): Result2<SubscriptionModel> =
        findSubscription(subscription.id).map { active ->
            subscription.copy(
                periodType = active?.subscriptionPeriodType ?: subscription.periodType,
                isActive = active != null,
            )
        }

    /**
     * Three calls run in turn (paywall, active products, view configuration); each runs only after
     * the one before succeeds, and the first error becomes the result. Each active product turns
     * into a SubscriptionModel with isActive true.
     */
    override suspend fun updateSubscription(id: String, profileId: String): Result2<SubscriptionPaywallViewConfigModel> =
        getPaywall(id).flatMapSuspend { paywall ->
            getActiveSubscriptions().flatMapSuspend { active ->
                getViewConfiguration(paywall).map { viewConfig ->
                    SubscriptionPaywallViewConfigModel(
                        viewConfig = viewConfig,
                        activeSubscriptions = active.map {
                            SubscriptionModel(id = it.vendorProductId, periodType = it.subscriptionPeriodType, isActive = true)
                        },
                    )
                }
            }
        }

    override suspend fun findSubscription(productId: String): Result2<SubscriptionProductModel?> =
        getActiveSubscriptions().map { active -> active.firstOrNull { it.vendorProductId == productId } }

    /**
     * The mapper decides which access levels count as products; findSubscription and
     * refreshSubscriptions both build on this list.
     */
    override suspend fun getActiveSubscriptions(): Result2<List<SubscriptionProductModel>> =
        getProfile().map { profile -> subscriptionsProductMapper.mapAccessLevels(profile.accessLevels.values.toList()) }

    /**
     * Bridges Adapty's callback into a suspend call on the background dispatcher; the coroutine
     * resumes once, with the converted result.
     */
    private suspend fun getProfile(): Result2<AdaptyProfile> = withContext(dispatchers.background) {
        suspendCancellableCoroutine { cont -> Adapty.getProfile { cont.resume(it.toResult()) } }
    }

    /**
     * Unlike getProfile, this runs on the caller's dispatcher.
     */
    private suspend fun getPaywall(placementId: String): Result2<AdaptyPaywall> =
        suspendCancellableCoroutine { cont -> Adapty.getPaywall(placementId) { cont.resume(it.toResult()) } }

    private suspend fun getViewConfiguration(paywall: AdaptyPaywall): Result2<AdaptyUI.LocalizedViewConfiguration> =
        suspendCancellableCoroutine { cont -> AdaptyUI.getViewConfiguration(paywall) { cont.resume(it.toResult()) } }

    /**
     * Errors are logged here, so each failed Adapty call is logged once before it reaches callers.
     */
    private fun <T> AdaptyResult<T>.toResult(): Result2<T> = when (this) {
        is AdaptyResult.Success -> Result2.Success(value)
        is AdaptyResult.Error -> Result2.Error(error).also { Logger.logError(error) }
    }

    private companion object {
        const val PREMIUM_STATUS_EVENT = "premium_subscription_status_updated"
    }
}
