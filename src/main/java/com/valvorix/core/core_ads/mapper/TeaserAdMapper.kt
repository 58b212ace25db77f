/*
 * Maps a custom-format native ad into a teaser model holding a URL, an image, background and text
 * colours, and a button text. Missing strings become empty, and colours that fail to parse become
 * null after being logged.
 */
package com.valvorix.core.core_ads.mapper

import android.graphics.Color
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.valvorix.common.common_models.domain.ads.AdTeaserModel
import com.valvorix.common.common_utils.logger.Logger

class TeaserAdMapper {

    fun map(adUnitId: String, nativeAd: NativeCustomFormatAd): AdTeaserModel {
        val url = nativeAd.getText(URL_ASSET_KEY)?.toString().orEmpty()
        val image = nativeAd.getImage(IMAGE_ASSET_KEY)?.uri?.toString().orEmpty()
        val backgroundColor = nativeAd.getText(BACKGROUND_COLOR_ASSET_KEY)?.toString().getColorOrNull()
        val textColor = nativeAd.getText(TEXT_COLOR_ASSET_KEY)?.toString().getColorOrNull()
        val buttonText = nativeAd.getText(BUTTON_TEXT_ASSET_KEY)?.toString().orEmpty()

        // The button-text asset fills the model's text field, and the image asset fills its logo.
        // A click is reported on "image" only when the ad lists that asset.
        return AdTeaserModel(
            id = adUnitId,
            url = url,
            logo = image,
            backgroundColor = backgroundColor,
            textColor = textColor,
            text = buttonText,
            onClickAd = {
                nativeAd.availableAssetNames?.firstOrNull { it == IMAGE_ASSET_KEY }?.let { nativeAd.performClick(it) }
            },
        )
    }

    /**
     * Any exception from Color.parseColor is logged with the raw text and returns null, so a value
     * like "blue-ish" leaves the colour unset.
     */
    private fun String?.getColorOrNull(): Int? = try {
        Color.parseColor(this)
    } catch (ex: Exception) {
        Logger.error("Ads teaser ad error mapping color $this. Message: ${ex.message}")
        null
    }

    companion object {
        const val URL_ASSET_KEY = "URL"
        const val IMAGE_ASSET_KEY = "image"
        const val BACKGROUND_COLOR_ASSET_KEY = "backgroundColor"
        const val TEXT_COLOR_ASSET_KEY = "textColor"
        const val BUTTON_TEXT_ASSET_KEY = "buttonText"
    }
}
