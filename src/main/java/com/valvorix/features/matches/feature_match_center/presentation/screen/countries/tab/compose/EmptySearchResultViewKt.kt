/*
 * Draws a full-width text row showing the emptySearchResult string.
 */
@file:JvmName("EmptySearchResultViewKt")

package com.valvorix.features.matches.feature_match_center.presentation.screen.countries.tab.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import compose.AppTypography
import compose.ThemeColors

@Composable
fun EmptySearchResultInCountriesView(modifier: Modifier = Modifier) {
    // The caller's modifier leads the chain, followed by fillMaxWidth and the BOTTOM_ROUNDED main
    // background. Colour and style come from the theme's empty-result entries.
    Text(
        text = stringResource(StringResourceIds.emptySearchResult),
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .applyMainBackground(BackgroundMainType.BOTTOM_ROUNDED)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = getColor(ThemeColors.emptyResultTextColor()),
        textAlign = TextAlign.Center,
        style = AppTypography.emptyResultTextStyle(),
    )
}
