package com.valvorix.core.core_ads.domain

import com.valvorix.common.common_models.domain.ads.AdCommentChatNativeBannerModel

/** Loads the comments and chat native banner; null when there is no fill. */
interface AdFetchSource {
    suspend fun fetchAll(): AdCommentChatNativeBannerModel?
}
