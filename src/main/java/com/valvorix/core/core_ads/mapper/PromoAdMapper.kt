/*
 * Builds a comment-chat native banner model from a custom-format ad and passes the caller's target
 * position through unchanged. Asset keys are matched exactly and differ in case from the other
 * mappers, such as "Logo" rather than "logo".
 */
package com.valvorix.core.core_ads.mapper

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.valvorix.common.common_models.domain.ads.AdCommentChatNativeBannerModel
import com.valvorix.common.common_models.domain.extensions.stringOrEmpty

class PromoAdMapper {

    fun map(
        nativeAd: NativeCustomFormatAd,
        targetPosition: Int,
    ): AdCommentChatNativeBannerModel {
        // A click is forwarded only if "Logo" appears among the ad's available assets. Otherwise
        // the lambda does nothing.
        return AdCommentChatNativeBannerModel(
            icon = nativeAd.getImage(LOGO_ASSET_KEY)?.uri.stringOrEmpty(),
            text = nativeAd.getText(MAIN_TEXT_ASSET_KEY).stringOrEmpty(),
            title = nativeAd.getText(TITLE_ASSET_KEY).stringOrEmpty(),
            buttonText = nativeAd.getText(CTA_TEXT_ASSET_KEY).stringOrEmpty(),
            targetPosition = targetPosition,
            onClick = {
                nativeAd.availableAssetNames?.firstOrNull { it == LOGO_ASSET_KEY }?.let { nativeAd.performClick(it) }
            },
        )
    }

    private companion object {
        const val LOGO_ASSET_KEY = "Logo"
        const val MAIN_TEXT_ASSET_KEY = "mainText"
        const val TITLE_ASSET_KEY = "Title"
        const val CTA_TEXT_ASSET_KEY = "CTA_Text"
    }
}
