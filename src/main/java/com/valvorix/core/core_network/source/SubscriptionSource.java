/*
 * One suspending call by subscription id, yielding a PlayerInformationDataModel or returning the
 * suspension marker.
 */
package com.valvorix.core.core_network.source;

import com.valvorix.common.common_models.domain.player.PlayerInformationDataModel;

import kotlin.coroutines.Continuation;

public interface SubscriptionSource {
    Object loadSubscription(String subscriptionId, Continuation<? super PlayerInformationDataModel> continuation);
}
