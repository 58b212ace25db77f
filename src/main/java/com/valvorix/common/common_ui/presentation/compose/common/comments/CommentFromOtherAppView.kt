/*
 * Renders a rounded, tappable card that points to a comment hosted in another app, with a fixed
 * localized title above that app's logo and name. The background is a vertical gradient: the top
 * color comes from one of the model's two color strings, picked by dark mode and converted by
 * parseColor, and the bottom color is a theme color shared by every such card. A tap only reports
 * model.appUrl through the callback, so what happens next is up to the caller.
 */
package com.valvorix.common.common_ui.presentation.compose.common.comments

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.R
import com.valvorix.common.common_strings.R as StringsR
import com.valvorix.common.common_ui.presentation.compose.common.ImageSize
import com.valvorix.common.common_ui.presentation.compose.common.NetworkImage
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpacer
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithShape
import com.valvorix.common.common_ui.presentation.compose.resolveColor
import com.valvorix.common.common_ui.presentation.extensions.parseColor
import com.valvorix.common.common_ui.presentation.ui_model.comment.CommentFromOtherAppUIModel
import com.valvorix.common.common_utils.ui.dark_mode.isDarkModeEnabled
import compose.AppColors
import compose.AppTypography

/**
 * Card linking to a comment in another app. Tapping anywhere on it passes model.appUrl to onClick.
 */
@Composable
fun CommentFromOtherAppView(
    model: CommentFromOtherAppUIModel,
    onClick: (String) -> Unit
) {
    // The light color applies only when neither the system nor the app is in dark mode
    val backgroundColor = if (!isSystemInDarkTheme() && !isDarkModeEnabled()) {
        // parseColor turns the model's color string into the value that Color is built from, and
        // colorDark is used otherwise.
        Color(model.colorLight.parseColor())
    } else {
        Color(model.colorDark.parseColor())
    }
    // The gradient runs top to bottom, from the app-specific color to the common theme end color.
    val backgroundBrush = Brush.verticalGradient(
        listOf(
            backgroundColor,
            resolveColor(AppColors.otherAppGradientEnd)
        )
    )
    // Modifier order matters here. The horizontal padding comes first, so it stays outside the
    // painted and clickable area. Background and click use the same 8dp rounded shape, so the
    // ripple matches the card. The last padding insets the content without shrinking the touch
    // target.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .background(backgroundBrush, RoundedCornerShape(8.dp))
            .clickableWithShape(shape = RoundedCornerShape(8.dp)) {
                // The URL is passed on exactly as the model holds it, with no checks at this
                // point.
                onClick(model.appUrl)
            }
            .padding(8.dp),
        contentAlignment = Alignment.Center
    ) {
        // The title and the logo row are centered horizontally inside the card.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title comes from string resources, so it is the same for every app and follows
            // the device language.
            Text(
                stringResource(StringsR.string.comment_from_other_app),
                color = resolveColor(AppColors.otherAppText),
                style = AppTypography.otherAppTitleText
            )
            // This 4dp gap separates the title from the logo and name row.
            VerticalSpacer(4.dp)
            // spacedBy puts 8dp between the logo and the app name.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The logo is drawn at 15dp with 2dp rounded corners, matching the ImageSize(15,
                // 15) passed with it.
                NetworkImage(
                    Modifier
                        .size(15.dp)
                        .clip(RoundedCornerShape(2.dp)),
                    model.appLogo,
                    ImageSize(15, 15),
                    R.drawable.ic_image_placeholder
                )
                // The app name uses the same text color as the title but a different text style.
                Text(
                    model.appName,
                    color = resolveColor(AppColors.otherAppText),
                    style = AppTypography.otherAppNameText
                )
            }
        }
    }
}
