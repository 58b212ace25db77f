/*
 * Two composables that share the bottom-rounded main background: a padded button that shows the
 * full-table text and passes taps to the caller's handler, and an 8dp full-width strip with the
 * same background.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.common.RoundedButton
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

@Composable
fun FullTableButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Background comes before the 8dp padding, so it also fills the padded margin around the
    // button; the caller's modifier is applied first of all.
    Box(
        modifier = modifier
            .applyMainBackground(BackgroundMainType.BOTTOM_ROUNDED)
            .padding(8.dp),
    ) {
        RoundedButton(
            text = stringResource(StringResourceIds.fullTable),
            onClick = onClick,
        )
    }
}

@Composable
fun TableRoundedButtonSpace(
    modifier: Modifier = Modifier,
) {
    // Paints an 8dp tall, full-width band with the bottom-rounded background and no content.
    Spacer(
        modifier = modifier
            .height(8.dp)
            .fillMaxWidth()
            .applyMainBackground(BackgroundMainType.BOTTOM_ROUNDED),
    )
}
