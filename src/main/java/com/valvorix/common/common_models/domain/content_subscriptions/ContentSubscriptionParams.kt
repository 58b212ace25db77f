package com.valvorix.common.common_models.domain.content_subscriptions

data class ContentSubscriptionParams(
    val isSubscribed: Boolean,
)
