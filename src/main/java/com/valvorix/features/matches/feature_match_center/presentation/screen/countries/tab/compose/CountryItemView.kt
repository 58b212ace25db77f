/*
 * CountryItemView draws one tappable country row: a circular remote flag icon followed by the
 * country name, vertically centred. Tapping anywhere in the row hands the row's model back through
 * onCountryClick. CountryIcon is the shared 24dp circular image that TopCountriesWidget also uses
 * for its compact items.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpacer
import com.valvorix.common.common_ui.presentation.compose.common.ImageSize
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImage
import com.valvorix.common.common_ui.presentation.compose.extensions.simpleClickable
import com.valvorix.common.common_ui.presentation.compose.extensions.backgroundMain
import com.valvorix.common.common_ui.presentation.compose.themeColor
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.ui_model.CountryUIModel
import compose.AppColors
import compose.AppTypography

@Composable
@Suppress("detekt.MagicNumber")
internal fun CountryItemView(modifier: Modifier = Modifier, model: CountryUIModel, onCountryClick: (CountryUIModel) -> Unit) {
    // Modifier order matters: the first 8dp padding sits outside the background as a margin, while
    // the padding after simpleClickable sits inside it. That makes the whole padded area
    // clickable, and background and click feedback share one backgroundMainType.
    Row(
        modifier = modifier.fillMaxWidth().wrapContentHeight()
            .padding(horizontal = 8.dp)
            .backgroundMain(model.backgroundMainType)
            .simpleClickable(backgroundType = model.backgroundMainType, onClick = {
                onCountryClick(model)
            }).padding(
                horizontal = 8.dp,
                vertical = 12.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Together with the inner 8dp padding, this puts the icon 24dp in from the background
        // edge.
        HorizontalSpacer(16.dp)
        CountryIcon(
            iconUrl = model.iconUrl
        )
        HorizontalSpacer(8.dp)
        Text(
            text = model.name,
            color = themeColor(AppColors.textMain),
            style = AppTypography.body
        )
    }
}

@Composable
internal fun CountryIcon(modifier: Modifier = Modifier, iconUrl: String) {
    // The image is fixed at 24dp and clipped to a circle, and the same 24 by 24 figures are passed
    // as ImageSize.
    RemoteImage(
        modifier.size(24.dp).clip(CircleShape),
        iconUrl,
        ImageSize(24, 24)
    )
}
