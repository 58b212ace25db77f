/*
 * Turns a custom-format native ad into a betting-odds model by reading an image, a gift colour and
 * a URL under fixed asset keys, with a separate image and colour for the dark variant. Missing
 * image or text assets become empty strings. Colours go through the private parser, which turns a
 * bad value into null. The returned model keeps the native ad so its click lambda can report a
 * click later.
 */
package com.valvorix.core.core_ads.mapper

import android.graphics.Color
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.valvorix.common.common_models.domain.ads.AdBettingOddsModel
import com.valvorix.common.common_utils.logger.Logger

class BettingOddsAdMapper {

    fun map(adUnitId: String, nativeAd: NativeCustomFormatAd): AdBettingOddsModel {
        val image = nativeAd.getImage(IMAGE_ASSET_KEY)?.uri?.toString().orEmpty()
        val giftColor = nativeAd.getText(GIFT_COLOUR_ASSET_KEY)?.toString().getColorOrNull()
        val imageDark = nativeAd.getImage(IMAGE_DARK_ASSET_KEY)?.uri?.toString().orEmpty()
        val giftColorDark = nativeAd.getText(GIFT_COLOUR_DARK_ASSET_KEY)?.toString().getColorOrNull()
        val url = nativeAd.getText(URL_ASSET_KEY)?.toString().orEmpty()

        return AdBettingOddsModel(
            id = adUnitId,
            url = url,
            image = image,
            imageDark = imageDark,
            giftColor = giftColor,
            giftColorDark = giftColorDark,
            onClickAd = {
                // Clicks the first asset the ad offers
                nativeAd.availableAssetNames?.firstOrNull()?.let { nativeAd.performClick(it) }
            },
        )
    }

    /**
     * Any exception from Color.parseColor is logged with the raw text and gives null. For example,
     * "#FF0000" yields 0xFFFF0000, while "not-a-colour" yields null.
     */
    private fun String?.getColorOrNull(): Int? = try {
        Color.parseColor(this)
    } catch (ex: Exception) {
        Logger.error("Ads betting odds ad error mapping color $this. Message: ${ex.message}")
        null
    }

    companion object {
        const val IMAGE_ASSET_KEY = "image"
        const val GIFT_COLOUR_ASSET_KEY = "gift_colour"
        const val IMAGE_DARK_ASSET_KEY = "image_dark"
        const val GIFT_COLOUR_DARK_ASSET_KEY = "gift_colour_dark"
        const val URL_ASSET_KEY = "URL"
    }
}
