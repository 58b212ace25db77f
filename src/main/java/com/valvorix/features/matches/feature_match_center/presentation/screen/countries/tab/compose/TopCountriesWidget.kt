/*
 * TopCountriesWidget shows a rounded card with a title above a horizontally scrolling row of
 * countries. Each country is a compact column with the shared CountryIcon above a caption-styled
 * name. A tap on any item forwards that item's CountryUIModel through onCountryClick. One scroll
 * state and one enabled flag are shared by horizontalScroll and nestedHorizontalScroll, so the
 * nested handler can move the row and switch its own scrolling on and off.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.compose

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.common.ImageSize
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImage
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpacer
import com.valvorix.common.common_ui.presentation.compose.extensions.simpleClickable
import com.valvorix.common.common_ui.presentation.compose.extensions.backgroundMain
import com.valvorix.common.common_ui.presentation.compose.extensions.nestedHorizontalScroll
import com.valvorix.common.common_ui.presentation.compose.themeColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.ui_model.CountryUIModel
import com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.ui_model.TopCountriesWidgetUIModel
import compose.AppColors
import compose.AppTypography

@Composable
@Suppress("detekt.MagicNumber")
internal fun TopCountriesWidget(
    modifier: Modifier = Modifier,
    model: TopCountriesWidgetUIModel,
    onCountryClick: (CountryUIModel) -> Unit
) {
    // The outer 8dp padding is a margin outside the rounded background, and the inner 8dp insets
    // the content inside it.
    Column(
        modifier = modifier
            .padding(horizontal = 8.dp)
            .backgroundMain(BackgroundMainType.ROUNDED)
            .padding(8.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = stringResource(R.string.top_countries_widget_title),
            color = themeColor(AppColors.textTitle),
            style = AppTypography.body
        )
        VerticalSpacer(16.dp)
        // Horizontal scrolling flag, shared with the nested scroll handler
        val scrollEnabled = remember { mutableStateOf(true) }
        // The remembered scroll state keeps the scroll position across recompositions. The same
        // instance goes to both scroll modifiers so they agree on position.
        val scrollState = rememberScrollState()
        // Reading scrollEnabled.value here means that when the nested handler changes the flag,
        // this composable recomposes with the new enabled value. The Row has no spacing
        // arrangement, so gaps come only from each item's 12dp horizontal padding, giving 24dp
        // between neighbouring items.
        Row(
            modifier = Modifier
                .horizontalScroll(scrollState, enabled = scrollEnabled.value)
                .nestedHorizontalScroll(scrollState, scrollEnabled)
        ) {
            // Every country is composed eagerly, not lazily, and an empty list leaves an empty row
            // under the title. The lambda's model shadows the widget's model parameter.
            model.countries.forEach { model ->
                CountyItem(
                    model = model,
                    onCountryClick = onCountryClick
                )
            }
        }
    }
}

@Composable
private fun CountyItem(modifier: Modifier = Modifier, model: CountryUIModel, onCountryClick: (CountryUIModel) -> Unit) {
    // Padding comes after simpleClickable, so the 12dp by 2dp padded area also reacts to taps. The
    // model's backgroundMainType is passed to the click handler even though no backgroundMain is
    // drawn on the item.
    Column(
        modifier = modifier
            .simpleClickable(backgroundType = model.backgroundMainType, onClick = {
                onCountryClick(model)
            })
            .padding(horizontal = 12.dp, vertical = 2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CountryIcon(iconUrl = model.iconUrl)
        VerticalSpacer(4.dp)
        // No maxLines is set, and the scrolling row gives unbounded width, so a longer name widens
        // its item.
        Text(
            text = model.name,
            color = themeColor(AppColors.textCaption),
            style = AppTypography.caption
        )
    }
}
