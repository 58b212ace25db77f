package com.valvorix.common.common_ui.presentation.compose.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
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

/**
 * Item with a leading icon. Unlike the delete item, it uses the regular menu text colour, not the
 * highlighted one.
 */
internal val ReportMenuItemContent: @Composable RowScope.() -> Unit = {
    Image(
        imageVector = ImageVector.vectorResource(id = DrawableIds.ic_icons_24_line_ad),
        contentDescription = null,
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(
        text = stringResource(id = StringResourceIds.dropdownItem4Label),
        color = ThemeColors.menuItemTextColor().getColor(),
        style = AppTypography.menuItemTextStyle(),
    )
}
