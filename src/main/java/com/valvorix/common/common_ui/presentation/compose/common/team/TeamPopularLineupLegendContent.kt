/*
 * Draws two legend entries as separate Rows in a FlowRow scope, so the caller's FlowRow can wrap
 * them when space runs short. Each entry pairs an 8 by 4 dp rounded marker with a caption label.
 * Colours are resolved from ThemeColors through getColor, and labels come from the shared string
 * resources.
 */
package com.valvorix.common.common_ui.presentation.compose.common.team

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.getColor
import compose.AppTypography
import compose.ThemeColors

// Legend of the lineup view: an outlined marker and a filled marker, each with its label
@OptIn(ExperimentalLayoutApi::class)
internal val TeamPopularLineupLegendContent: @Composable FlowRowScope.() -> Unit = {
    Row(
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding comes before size, so each marker takes 16 by 4 dp of room and shows an 8 by 4
        // dp shape. The 8 dp corner radius is more than half the 4 dp height, so the corners are
        // capped and the shape becomes a pill.
        Box(
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .size(8.dp, 4.dp)
                .border(
                    1.dp,
                    ThemeColors.strokeColor().getColor(),
                    RoundedCornerShape(8.dp)
                )
                .background(
                    ThemeColors.fillColor().getColor(),
                    RoundedCornerShape(8.dp)
                )
        )
        Text(
            text = stringResource(R.string.team_lineup_legend_outlined),
            color = ThemeColors.textColor().getColor(),
            style = AppTypography.caption()
        )
    }
    Row(
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The filled marker keeps the same padding, size and shape but has no border, only the
        // accent colour.
        Box(
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .size(8.dp, 4.dp)
                .background(
                    ThemeColors.accentColor().getColor(),
                    RoundedCornerShape(8.dp)
                )
        )
        // Both labels use the same text colour and caption style, so only the marker tells the two
        // entries apart.
        Text(
            text = stringResource(R.string.team_lineup_legend_filled),
            color = ThemeColors.textColor().getColor(),
            style = AppTypography.caption()
        )
    }
}
