/*
 * Renders the premium promo strip as one full-width row: the promo text, a subscribe pill and a
 * close icon, all coloured from ThemeColors. It keeps no state of its own. Each click lambda goes
 * straight to its target, so the caller decides what subscribing and closing do.
 */
package com.valvorix.common.common_ui.presentation.compose.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.compose.getColor
import compose.AppTypography
import compose.ThemeColors

/**
 * The premium offer shown in place of the sticky (catfish) ad banner: a line of text, a subscribe
 * button and a close icon.
 */
@Composable
fun CatfishPremiumPromoBannerView(
    onSubscribeClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // The background comes before the padding, so it covers the padded area. spacedBy puts 8dp
    // between each pair of the three children.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeColors.cardBackground.getColor())
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // weight(1f) gives the text all the width left once the button and icon are measured, so
        // long text wraps instead of pushing them out of the row.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.catfish_premium_promo_text),
            style = AppTypography.body,
            color = ThemeColors.textPrimary.getColor(),
        )
        // Background and ripple come before padding, so both cover the whole pill including its 12
        // by 6 dp padding. The ripple gets the same 8dp rounded shape as the background.
        Text(
            modifier = Modifier
                .background(ThemeColors.accent.getColor(), RoundedCornerShape(8.dp))
                .clickableWithLightRipple(shape = RoundedCornerShape(8.dp), onClick = onSubscribeClick)
                .padding(horizontal = 12.dp, vertical = 6.dp),
            text = stringResource(R.string.catfish_premium_promo_button),
            style = AppTypography.button,
            color = ThemeColors.buttonText.getColor(),
        )
        // The close icon's tap target is the 24dp size set first. It is tinted with iconTint and
        // has a content description for accessibility services.
        Image(
            modifier = Modifier
                .size(24.dp)
                .clickableWithLightRipple(onClick = onCloseClick),
            painter = painterResource(DrawableIds.ic_close),
            contentDescription = stringResource(R.string.close),
            colorFilter = ColorFilter.tint(ThemeColors.iconTint.getColor()),
        )
    }
}
