/*
 * Holds the chat screen's ad models; both are nullable and start as null when no ad is set.
 */
package com.valvorix.feature_chat.presentation.screen.chat.state

import com.valvorix.common.common_models.domain.ads.AaBannerModel
import com.valvorix.common.common_models.domain.ads.AdCommentChatNativeBannerModel

data class AdsState(
    val nativeBannerModel: AdCommentChatNativeBannerModel? = null,
    val aaBannerModel: AaBannerModel? = null,
)
