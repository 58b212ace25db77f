package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.Result

/** What SubscriptionsNetworkSourceImpl serves; the network component hands it out under this type. */
interface NotificationSettingsSource {
    suspend fun changeMatchSubscriptionStatus(matchId: String, isSubscribed: Boolean, locale: String): Result<Boolean>
}
