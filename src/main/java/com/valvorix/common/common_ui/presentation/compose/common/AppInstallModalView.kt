/*
 * Shows a modal bottom sheet that presents an app from an AppBadgeModel, with its logo, a title
 * and a line of text built from its name, and offers a continue button and a close icon.
 * Visibility is held in a remembered flag that starts true. A dismiss request from the sheet or a
 * tap on the close icon clears the flag and then calls onDismiss, after which nothing is drawn.
 * The continue button passes the model's appUrl to onContinue and leaves the flag unchanged, so
 * the caller decides whether the sheet goes away. The close icon shares a Box with the centered
 * column, so it sits over the top-right corner of the content.
 */
package com.valvorix.common.common_ui.presentation.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.valvorix.common.common_models.domain.AppBadgeModel
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.compose.getColor

import compose.AppTypography
import compose.ThemeColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppInstallModelView(
    appModel: AppBadgeModel,
    onDismiss: () -> Unit,
    onContinue: (String) -> Unit,
) {
    // The flag is remembered per call site, so once cleared the sheet stays hidden while this
    // composable remains in composition. It only shows again if the composable leaves and
    // re-enters composition, which creates a fresh flag set to true.
    var show by remember { mutableStateOf(true) }
    if (show) {
        // Both dismissal paths, this request and the close icon, clear the flag before calling
        // onDismiss. The sheet therefore leaves composition on the next recomposition even if the
        // caller does nothing in onDismiss.
        ModalBottomSheet(
            onDismissRequest = {
                show = false
                onDismiss()
            },
            containerColor = ThemeColors.dialogSurface.getColor(),
            content = {
                Box(
                    modifier = Modifier.padding(horizontal = 16.dp),
                ) {
                    // The children are centered horizontally, and the spacers between them set
                    // fixed gaps of 24, 8, 8, 40 and 30 dp from top to bottom.
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        VerticalSpacer(24.dp)
                        // The logo is requested at 50 by 50, which matches its 50 dp box, and is
                        // clipped to 8 dp corners.
                        RemoteImageView(
                            modifier = Modifier
                                .size(50.dp)
                                .clip(RoundedCornerShape(8.dp)),
                            url = appModel.appLogo,
                            size = RemoteImageSize(50, 50),
                            placeholder = DrawableIds.ic_application_small,
                        )
                        VerticalSpacer(8.dp)
                        Text(
                            text = stringResource(id = StringResourceIds.app_install_title),
                            style = AppTypography.title,
                            color = ThemeColors.titleActive.getColor(),
                        )
                        VerticalSpacer(8.dp)
                        // appModel.appName is passed as the format argument of the string
                        // resource, so the name appears only where the resource has a placeholder
                        // for it. Centered alignment keeps wrapped lines centered under the title.
                        Text(
                            text = stringResource(
                                StringResourceIds.manage_notifications_lower,
                                appModel.appName,
                            ),
                            style = AppTypography.body2,
                            color = ThemeColors.titleActive.getColor(),
                            textAlign = TextAlign.Center,
                        )
                        VerticalSpacer(40.dp)
                        // Modifier order matters here. The 10 dp clip comes before clickable, so
                        // the ripple is bounded by rounded corners, and the 8 dp background is
                        // drawn inside that clip. A click sends appUrl to onContinue but does not
                        // clear the show flag.
                        Row(
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .clip(RoundedCornerShape(10.dp))
                                .clickableWithLightRipple(
                                    onClick = {
                                        onContinue(appModel.appUrl)
                                    },
                                ).background(
                                    color = ThemeColors.accentBrand.getColor(),
                                    shape = RoundedCornerShape(8.dp),
                                )
                                .fillMaxWidth()
                                .height(40.dp),
                        ) {
                            // The icon is decorative, so contentDescription is null, and the row's
                            // click carries the action.
                            Icon(
                                modifier = Modifier.size(20.dp),
                                painter = painterResource(id = DrawableIds.ic_arrow_forward_white),
                                contentDescription = null,
                                tint = ThemeColors.iconsNeutral.getColor(),
                            )
                            HorizontalSpacer(5.dp)
                            Text(
                                text = stringResource(id = StringResourceIds.continue_lower),
                                style = AppTypography.switchLabel,
                                color = ThemeColors.textSupport.getColor(),
                            )
                        }
                        VerticalSpacer(30.dp)
                    }
                    // This icon is declared after the Column so it draws on top of it, pinned to
                    // the Box's top-right corner. Padding comes after the background and click, so
                    // the whole 30 dp square is shaded and tappable while the glyph draws in the
                    // inner 18 dp (30 − 2 × 6).
                    Icon(
                        painter = painterResource(DrawableIds.ic_delete_x),
                        tint = ThemeColors.iconDescriptive.getColor(),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .size(30.dp)
                            .background(
                                shape = RoundedCornerShape(8.dp),
                                color = ThemeColors.bgInputs.getColor(),
                            ).clickableWithLightRipple(
                                shape = RoundedCornerShape(4.dp),
                                onClick = {
                                    show = false
                                    onDismiss()
                                },
                            ).padding(6.dp),
                    )
                }
            },
        )
    }
}
