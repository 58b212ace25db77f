/*
 * Renders one match factoid as a full-width column. It holds a row with up to two 32 dp remote
 * logos, a spacer and the text, and an optional 1 dp divider below. The background comes from the
 * model's main background type, and colors come from ThemeColors through getColor.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpace
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageSize
import com.valvorix.common.common_ui.presentation.compose.common.RemoteImageView
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchFactoidUIModel
import com.valvorix.common.common_ui.presentation.compose.getColor
import compose.AppTypography
import compose.ThemeColors

@Composable
internal fun MatchFactoidItemView(model: MatchFactoidUIModel) {
    // Padding is added after the background, so the background spans the full width while the
    // content is inset by 8 dp on each side.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .applyMainBackground(model.backgroundMainType)
            .padding(horizontal = 8.dp)
    ) {
        Row(
            modifier = Modifier
                .padding(vertical = 16.dp)
        ) {
            // An empty logo URL drops the image entirely instead of keeping its 32 dp slot, so the
            // text moves toward the start.
            if (model.firstLogo.isNotEmpty()) {
                RemoteImageView(
                    modifier = Modifier.size(32.dp),
                    url = model.firstLogo,
                    size = RemoteImageSize(32, 32)
                )
            }
            if (model.secondLogo.isNotEmpty()) {
                RemoteImageView(
                    modifier = Modifier.size(32.dp),
                    url = model.secondLogo,
                    size = RemoteImageSize(32, 32)
                )
            }
            // The spacer is always present, so with no logos the text still begins 8 dp in from
            // the padded edge.
            HorizontalSpace(8.dp)
            Text(
                text = model.text,
                modifier = Modifier,
                color = ThemeColors.textColor.getColor(),
                style = AppTypography.bodyText
            )
        }
        if (model.showSeparator) {
            Divider(
                color = ThemeColors.dividerColor.getColor(),
                thickness = 1.dp
            )
        }
    }
}
