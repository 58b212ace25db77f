/*
 * Renders the onboarding page that asks the user to turn on push notifications: a cropped
 * background image dimmed by a translucent theme-coloured layer, a header icon, title and
 * description, an animated stack of three sample notification cards, and a fixed-height footer
 * with an enable button and a skip link. OnboardingPushNotificationsView lays out the page and
 * hands its state and visible flag to NotificationsBlock. NotificationsBlock owns the remembered
 * animation values and feeds them into three NotificationView cards drawn on top of one another.
 * Button and skip taps go straight to the caller's callbacks, and the page holds no state beyond
 * those animation values.
 */
package com.valvorix.features.onboarding.presentation.screen.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpacer
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpacer
import com.valvorix.common.common_ui.presentation.compose.extensions.adaptiveIconPainterResource
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithShape
import com.valvorix.common.common_ui.presentation.compose.themeColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.features.onboarding.OnboardingResourceIds
import com.valvorix.features.onboarding.presentation.screen.state.OnboardingPageItem
import compose.AppTypography
import compose.ThemeColors
import kotlinx.coroutines.delay

/**
 * The visible flag is only passed on to NotificationsBlock, where it starts the card animation,
 * and state supplies each card's icon, title and description. onPushEnableClick and
 * onSkipPageClick are called as given, with nothing limiting repeated taps.
 */
@Composable
internal fun OnboardingPushNotificationsView(
    modifier: Modifier = Modifier,
    state: OnboardingPageItem.NotificationPageItem,
    visible: Boolean,
    onSkipPageClick: () -> Unit,
    onPushEnableClick: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this box all the height left after the fixed 144 dp footer below, so on
        // short screens the illustration area shrinks while the footer keeps its size.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            Image(
                painter = painterResource(OnboardingResourceIds.firstImageId),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // A Box stacks its children in declaration order, so this spacer sits above the image
            // and below the text column. At 65% alpha with the theme background colour, it dims
            // the picture so the text stays readable.
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(0.65f)
                    .background(themeColor(ThemeColors.background))
            )
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A fixed 100 dp gap before the header icon that does not depend on screen height.
                VerticalSpacer(100.dp)
                Image(
                    modifier = Modifier.size(32.dp),
                    painter = painterResource(DrawableIds.headerIcon),
                    contentDescription = null
                )
                VerticalSpacer(16.dp)
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = stringResource(StringResourceIds.onboardingPushTitle),
                    color = themeColor(ThemeColors.textPrimary),
                    textAlign = TextAlign.Center,
                    style = AppTypography.title
                )
                VerticalSpacer(16.dp)
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = stringResource(StringResourceIds.onboardingPushDescription),
                    color = themeColor(ThemeColors.textPrimary),
                    textAlign = TextAlign.Center,
                    style = AppTypography.body
                )
                VerticalSpacer(40.dp)
                NotificationsBlock(
                    state = state,
                    visible = visible
                )
            }
        }
        // The footer is a fixed 144 dp: 24 dp gap, 40 dp button and 32 dp gap, which leaves 48 dp
        // for the skip text and any space below it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(144.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalSpacer(24.dp)
            // Modifier order sets the size. The height is fixed at 40 dp, the 40 dp side padding
            // narrows the space, and fillMaxWidth then fills what remains. contentPadding is
            // zeroed so the label centres in the fixed height without the default inner padding.
            Button(
                modifier = Modifier
                    .height(40.dp)
                    .padding(horizontal = 40.dp)
                    .fillMaxWidth(),
                onClick = onPushEnableClick,
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = themeColor(ThemeColors.accent)
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                Text(
                    text = stringResource(StringResourceIds.pushNotificationsButtonText),
                    color = themeColor(ThemeColors.buttonText)
                )
            }
            VerticalSpacer(32.dp)
            // Skip is plain text made clickable through clickableWithShape with a 6 dp rounded
            // shape, and wrapContentSize keeps it at its measured size instead of stretching
            // across the footer.
            Text(
                text = stringResource(StringResourceIds.skip),
                modifier = Modifier
                    .wrapContentSize()
                    .clickableWithShape(
                        shape = RoundedCornerShape(6.dp),
                        onClick = { onSkipPageClick() }
                    ),
                color = themeColor(ThemeColors.textSecondary),
                style = AppTypography.label
            )
        }
    }
}

/**
 * Draws one sample notification card, with the icon, title and time label in a row and the
 * description below.
 */
@Composable
private fun NotificationView(
    modifier: Modifier = Modifier,
    iconRes: Int,
    title: String,
    description: String
) {
    // Modifier order matters here. The first 16 dp padding is an outer margin outside the rounded
    // background, and the second 16 dp insets the content inside it. Because defaultMinSize comes
    // before both paddings, the 140 dp minimum counts the margin too.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .defaultMinSize(minHeight = 140.dp)
            .padding(16.dp)
            .applyMainBackground(BackgroundMainType.ROUNDED)
            .padding(16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
        ) {
            Image(
                painter = adaptiveIconPainterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
            HorizontalSpacer(8.dp)
            Text(
                text = title,
                style = AppTypography.headline,
                color = themeColor(ThemeColors.text)
            )
            HorizontalSpacer(8.dp)
            // The time label uses the title's style at half opacity. Its text comes from a single
            // resource, so every card shows the same time.
            Text(
                text = stringResource(StringResourceIds.notificationTime),
                modifier = Modifier.alpha(0.5f),
                style = AppTypography.headline,
                color = themeColor(ThemeColors.text)
            )
        }
        VerticalSpacer(12.dp)
        Text(
            text = description,
            style = AppTypography.caption,
            color = themeColor(ThemeColors.text)
        )
    }
}

/**
 * All three cards sit at the same spot in one Box, so later cards draw over earlier ones. Each
 * starts at scale 0 and stays invisible until the animation reaches it.
 */
@Composable
private fun NotificationsBlock(
    modifier: Modifier = Modifier,
    visible: Boolean,
    state: OnboardingPageItem.NotificationPageItem
) {
    // These values are remembered, so they survive recomposition. Every frame of an animateTo
    // changes a value and recomposes the modifiers that read it. The third card has no offset
    // value because it always stays at the top position.
    val firstScale = remember { Animatable(0f) }
    val secondScale = remember { Animatable(0f) }
    val thirdScale = remember { Animatable(0f) }
    val firstOffset = remember { Animatable(0f) }
    val secondOffset = remember { Animatable(0f) }

    // The effect is in composition only while visible is true, and its key is a constant, so it
    // starts once each time it enters. If visible turns false, its coroutine is cancelled, but the
    // Animatables keep their values. The sequence then replays from those values, not from zero.
    if (visible) {
        // Pops the notifications in one by one, pushing the earlier ones down and shrinking them
        LaunchedEffect("scale_animation") {
            // Each animateTo suspends until it finishes, so the steps run one after another. For
            // example, there is a 500 ms wait, then the first card's spring, a 1500 ms pause, a
            // 150 ms shrink and a 150 ms shift, then the second card's spring.
            delay(500)
            firstScale.animateTo(1f, animationSpec = spring(dampingRatio = 0.5f, stiffness = 1500f))

            delay(1500)
            // The first card shrinks to 0.95 and drops 12 dp before the second card springs in at
            // the top, so its edge shows below the new card.
            firstScale.animateTo(0.95f, animationSpec = tween(150))
            firstOffset.animateTo(12f, animationSpec = tween(150))
            secondScale.animateTo(1f, animationSpec = spring(dampingRatio = 0.5f, stiffness = 1500f))

            delay(1500)
            // In the second step the first card moves to 0.90 and 24 dp, and the second to 0.95
            // and 12 dp. These run as four sequential 100 ms tweens, about 400 ms in total, before
            // the third card springs in.
            firstScale.animateTo(0.90f, animationSpec = tween(100))
            firstOffset.animateTo(24f, animationSpec = tween(100))
            secondScale.animateTo(0.95f, animationSpec = tween(100))
            secondOffset.animateTo(12f, animationSpec = tween(100))
            thirdScale.animateTo(1f, animationSpec = spring(dampingRatio = 0.5f, stiffness = 1500f))
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // The card is fully opaque only at scale exactly 1; otherwise its alpha is scale × 0.9.
        // For example, 0.95 gives 0.855, 0.90 gives 0.81, and 0 keeps the card hidden. The
        // underdamped spring can overshoot past 1, and the alpha then follows 0.9 × scale.
        NotificationView(
            modifier = Modifier
                .offset(y = firstOffset.value.dp)
                .scale(firstScale.value)
                .alpha(if (firstScale.value == 1f) 1f else firstScale.value * 0.9f),
            iconRes = state.iconRes,
            title = state.title,
            description = state.firstDescription
        )
        // This card uses the same alpha rule as the first, with the condition written the other
        // way round.
        NotificationView(
            modifier = Modifier
                .offset(y = secondOffset.value.dp)
                .scale(secondScale.value)
                .alpha(if (secondScale.value != 1f) secondScale.value * 0.9f else 1f),
            iconRes = state.iconRes,
            title = state.title,
            description = state.secondDescription
        )
        // The third card has no offset or alpha modifier, so it is opaque whenever its scale is
        // above 0. As the last child, it draws over the other two.
        NotificationView(
            modifier = Modifier.scale(thirdScale.value),
            iconRes = state.iconRes,
            title = state.title,
            description = state.thirdDescription
        )
    }
}
