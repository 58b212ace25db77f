package com.valvorix.common.common_models.domain.content_subscriptions

enum class ContentSubscriptionResult {
    SUBSCRIBED,
    UNSUBSCRIBED,
    ERROR
}
