/*
 * Maps a custom-format native ad into a bookmaker widget model from a logo image, a background
 * colour and a button text. Absent text or image assets become empty strings, and a colour that
 * fails to parse is logged and becomes null.
 */
package com.valvorix.core.core_ads.mapper

import android.graphics.Color
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.valvorix.common.common_models.domain.ads.AdBookmakerWidgetModel
import com.valvorix.common.common_utils.logger.Logger

class BookmakerWidgetAdMapper {

    fun map(adUnitId: String, nativeAd: NativeCustomFormatAd): AdBookmakerWidgetModel {
        val image = nativeAd.getImage(LOGO_ASSET_KEY)?.uri?.toString().orEmpty()
        val backgroundColor = nativeAd.getText(BACKGROUND_COLOR_ASSET_KEY)?.toString().getColorOrNull()
        val buttonText = nativeAd.getText(BUTTON_TEXT_ASSET_KEY)?.toString().orEmpty()

        // The click lambda reports a click on the "logo" asset only when the ad lists that name
        // among its available assets. Otherwise a tap does nothing.
        return AdBookmakerWidgetModel(
            id = adUnitId,
            logo = image,
            backgroundColor = backgroundColor,
            buttonText = buttonText,
            onClickAd = {
                nativeAd.availableAssetNames?.firstOrNull { it == LOGO_ASSET_KEY }?.let { nativeAd.performClick(it) }
            },
        )
    }

    private fun String?.getColorOrNull(): Int? = try {
        Color.parseColor(this)
    } catch (ex: Exception) {
        Logger.error("Ads bookmaker widget ad error mapping color $this. Message: ${ex.message}")
        null
    }

    companion object {
        const val LOGO_ASSET_KEY = "logo"
        const val BACKGROUND_COLOR_ASSET_KEY = "backgroundColor"
        const val BUTTON_TEXT_ASSET_KEY = "buttonText"
    }
}
