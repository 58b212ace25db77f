/*
 * Lays out a full-screen onboarding sign-in screen. An upper area takes all height left over after
 * a fixed-height bottom panel. It shows a cropped background image under a translucent tint, with
 * the app name, a title and four check-marked feature lines on top. The bottom panel holds the
 * main sign-in button, social sign-in tiles and a skip link. The composable keeps no state of its
 * own: each click is handed straight to a caller-supplied lambda. Only showAlternateAuth changes
 * the layout, by adding or removing the second social tile.
 */
package com.valvorix.features.onboarding.presentation.screen.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valvorix.common.common_resources.R as ResourcesR
import com.valvorix.common.common_strings.R as StringsR
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpacer
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpacer
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.features.onboarding.R
import compose.AppStyle
import compose.Colors

/**
 * The caller passes appName as ready text, while all other labels come from string resources.
 * Every callback is invoked directly from a click handler with no extra checks.
 */
@Composable
fun OnboardingAuthView(
    modifier: Modifier = Modifier,
    onSkipPageClick: () -> Unit,
    onAuthorizeClick: () -> Unit,
    onGoogleAuthClick: () -> Unit,
    onFacebookAuthClick: () -> Unit,
    showAlternateAuth: Boolean,
    appName: String,
) {
    // The two children split the height: the bottom Column has a fixed height and the weighted Box
    // gets whatever remains.
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives this Box the leftover space. For example, on an 800dp tall screen it
        // gets 800 − 192 = 608dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) {
            // Crop scales the image to cover the whole box without distortion, trimming what
            // overflows. The image is decorative, so it has no content description.
            Image(
                modifier = Modifier
                    .fillMaxSize(),
                painter = painterResource(R.drawable.onboarding_auth_background),
                contentDescription = null,
                contentScale = ContentScale.Crop,
            )
            // Later children of a Box draw on top of earlier ones, so this Spacer tints the image.
            // Because alpha comes before background in the chain, the base color is drawn at 65%
            // opacity and the image still shows through.
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(0.65f)
                    .background(Colors.base().getColor()),
            )
            // The text column is drawn above the tint and inset 40dp on both sides.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp),
            ) {
                // Pushes the app name 100dp down from the top of the background area.
                VerticalSpacer(100.dp)
                Text(
                    text = appName,
                    color = Colors.textH1().getColor(),
                    fontSize = 20.sp,
                )
                VerticalSpacer(16.dp)
                // TextAlign.Center centers the lines within the title's own width.
                Text(
                    text = stringResource(id = StringsR.string.onboarding_auth_title),
                    color = Colors.textH1().getColor(),
                    fontSize = 40.sp,
                    textAlign = TextAlign.Center,
                )
                VerticalSpacer(18.dp)
                // One map serves all four feature lines. Each line places a 24sp square
                // placeholder, vertically centered on the text, where the check icon is drawn in
                // the primary color. The key must equal the id passed to appendInlineContent, or
                // the placeholder stays empty.
                val inlineIconContent = mapOf(
                    inlineIconId to InlineTextContent(
                        Placeholder(
                            width = 24.sp,
                            height = 24.sp,
                            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                        )
                    ) {
                        Icon(
                            painter = painterResource(ResourcesR.drawable.ic_check),
                            contentDescription = null,
                            tint = Colors.primary().getColor()
                        )
                    }
                )
                // Each feature line is the inline icon followed by its text. " * " is the
                // alternate text that stands for the icon in the string itself, for example when
                // it is read as plain text.
                buildAnnotatedString {
                    appendInlineContent(id = inlineIconId, alternateText = " * ")
                    append(stringResource(id = StringsR.string.onboarding_auth_feature_1))
                }.let {
                    Text(
                        text = it,
                        color = Colors.textH1().getColor(),
                        inlineContent = inlineIconContent,
                        style = AppStyle.base(),
                    )
                }
                VerticalSpacer(6.dp)
                // Same pattern as the first line; only the string resource differs.
                buildAnnotatedString {
                    appendInlineContent(id = inlineIconId, alternateText = " * ")
                    append(stringResource(id = StringsR.string.onboarding_auth_feature_2))
                }.let {
                    Text(
                        text = it,
                        color = Colors.textH1().getColor(),
                        inlineContent = inlineIconContent,
                        style = AppStyle.base(),
                    )
                }
                VerticalSpacer(6.dp)
                // Same pattern again, with the third feature string.
                buildAnnotatedString {
                    appendInlineContent(id = inlineIconId, alternateText = " * ")
                    append(stringResource(id = StringsR.string.onboarding_auth_feature_3))
                }.let {
                    Text(
                        text = it,
                        color = Colors.textH1().getColor(),
                        inlineContent = inlineIconContent,
                        style = AppStyle.base(),
                    )
                }
                VerticalSpacer(6.dp)
                // The last feature line. No spacer follows it, so the text column ends here.
                buildAnnotatedString {
                    appendInlineContent(id = inlineIconId, alternateText = " * ")
                    append(stringResource(id = StringsR.string.onboarding_auth_feature_4))
                }.let {
                    Text(
                        text = it,
                        color = Colors.textH1().getColor(),
                        inlineContent = inlineIconContent,
                        style = AppStyle.base(),
                    )
                }
            }
        }
        // Fixed at 192dp. The stacked content is 24 + 40 + 8 + 40 + 32 = 144dp plus the skip
        // text's height, which leaves room at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = 192.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            VerticalSpacer(24.dp)
            // Modifier order matters here. Height is set first, then padding(horizontal = 40.dp)
            // inside the full width, so the button spans the width minus 80dp. Zero contentPadding
            // keeps the label from being squeezed inside the 40dp height.
            Button(
                modifier = Modifier
                    .height(40.dp)
                    .padding(horizontal = 40.dp)
                    .fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Colors.primary().getColor(),
                ),
                contentPadding = PaddingValues(0.dp),
                shape = RoundedCornerShape(8.dp),
                onClick = onAuthorizeClick,
                content = {
                    Text(
                        modifier = Modifier,
                        text = stringResource(id = StringsR.string.onboarding_auth_sign_in),
                        color = Colors.textH1().getColor(),
                        fontSize = 16.sp,
                        style = AppStyle.base(),
                    )
                }
            )
            VerticalSpacer(8.dp)
            // Arrangement.Center keeps the tiles centered whether one or two are shown.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
            ) {
                // The Google tile is always shown. clickableWithLightRipple is given the same 8dp
                // rounded shape as the border, so the ripple matches the tile outline.
                Box(
                    modifier = Modifier
                        .height(height = 40.dp)
                        .width(width = 88.dp)
                        .border(
                            width = 1.dp,
                            color = Colors.actionLocked().getColor(),
                            shape = RoundedCornerShape(8.dp)
                        )
                        .clickableWithLightRipple(shape = RoundedCornerShape(8.dp)) {
                            onGoogleAuthClick.invoke()
                        },
                    contentAlignment = Alignment.Center,
                    content = {
                        Image(
                            painter = painterResource(id = ResourcesR.drawable.ic_google),
                            contentDescription = null,
                        )
                    }
                )
                // When false, both the gap and the Facebook tile are skipped, leaving the Google
                // tile centered alone. When true, the pair spans 88 + 8 + 88 = 184dp, centered in
                // the row.
                if (showAlternateAuth) {
                    HorizontalSpacer(8.dp)
                    Box(
                        modifier = Modifier
                            .height(height = 40.dp)
                            .width(width = 88.dp)
                            .border(
                                width = 1.dp,
                                color = Colors.actionLocked().getColor(),
                                shape = RoundedCornerShape(8.dp)
                            )
                            .clickableWithLightRipple(shape = RoundedCornerShape(8.dp)) {
                                onFacebookAuthClick.invoke()
                            },
                        contentAlignment = Alignment.Center,
                        content = {
                            Image(
                                painter = painterResource(id = ResourcesR.drawable.ic_facebook),
                                contentDescription = null,
                            )
                        }
                    )
                }
            }
            VerticalSpacer(32.dp)
            // wrapContentSize comes before the clickable modifier, so the touch target and ripple
            // cover only the text's own bounds, not the panel width.
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .clickableWithLightRipple(shape = RoundedCornerShape(6.dp)) {
                        onSkipPageClick.invoke()
                    },
                text = stringResource(id = StringsR.string.onboarding_auth_skip),
                color = Colors.darkgreyDarkgrey().getColor(),
                style = AppStyle.Body12regular(),
            )
        }
    }
}

/**
 * The shared key that ties each appendInlineContent call to the icon entry in inlineIconContent.
 * It is private, so only this screen uses it.
 */
private const val inlineIconId = "check_icon_id"
