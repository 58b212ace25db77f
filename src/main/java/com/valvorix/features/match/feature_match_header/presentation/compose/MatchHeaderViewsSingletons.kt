/*
 * Holds three fixed composable row contents, each drawing an icon from DrawableIds, an 8 dp gap
 * and a title from StringResourceIds styled with AppTypography.dropdownMenuItem and the
 * dropdownMenuText theme colour. Because they are vals on an object, each lambda is created once
 * and can be passed wherever a RowScope content slot is expected.
 */
package com.valvorix.features.match.feature_match_header.presentation.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.getColor
import compose.AppTypography
import compose.ThemeColors

internal object MatchHeaderViewsSingletons {
    /**
     * Content for the first entry. The icon has no content description, so accessibility relies on
     * the title Text beside it.
     */
    val lambda1: @Composable RowScope.() -> Unit = {
        Image(
            imageVector = ImageVector.vectorResource(DrawableIds.firstMenuItemIcon),
            contentDescription = null,
        )
        Spacer(Modifier.size(8.dp))
        Text(
            text = stringResource(StringResourceIds.firstMenuItemTitle),
            style = AppTypography.dropdownMenuItem(),
            color = getColor(ThemeColors.dropdownMenuText()),
        )
    }
    /**
     * Same layout as lambda1 with the second icon and title. Keep the spacer and styling in step
     * across all three so the rows line up.
     */
    val lambda2: @Composable RowScope.() -> Unit = {
        Image(
            imageVector = ImageVector.vectorResource(DrawableIds.secondMenuItemIcon),
            contentDescription = null,
        )
        Spacer(Modifier.size(8.dp))
        Text(
            text = stringResource(StringResourceIds.secondMenuItemTitle),
            style = AppTypography.dropdownMenuItem(),
            color = getColor(ThemeColors.dropdownMenuText()),
        )
    }
    /**
     * Third entry, built the same way from thirdMenuItemIcon and thirdMenuItemTitle.
     */
    val lambda3: @Composable RowScope.() -> Unit = {
        Image(
            imageVector = ImageVector.vectorResource(DrawableIds.thirdMenuItemIcon),
            contentDescription = null,
        )
        Spacer(Modifier.size(8.dp))
        Text(
            text = stringResource(StringResourceIds.thirdMenuItemTitle),
            style = AppTypography.dropdownMenuItem(),
            color = getColor(ThemeColors.dropdownMenuText()),
        )
    }
}
