package com.valvorix.common.common_models.domain.content_subscriptions

/** Another name the callers use for BlogInfoModel. */
typealias BlogsInfo = BlogInfoModel
