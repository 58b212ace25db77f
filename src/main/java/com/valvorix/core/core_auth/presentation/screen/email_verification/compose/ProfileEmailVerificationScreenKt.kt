/*
 * Draws the email verification screen from a state object plus plain values and forwards every
 * user action to caller-supplied lambdas, holding no state of its own. A banner row appears above
 * the content unless isLoading is true. The content box then picks one of three branches from the
 * state: a loading indicator, an error view with retry, or the verification form. Inside the form,
 * state.timeLeft drives two linked pieces: the action button is enabled only when it is empty, and
 * the countdown text is shown only when it is not.
 */
package com.valvorix.core.core_auth.presentation.screen.email_verification.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.valvorix.common.common_resources.Drawables
import com.valvorix.common.common_strings.Strings
import com.valvorix.common.common_ui.presentation.compose.common.ErrorData
import com.valvorix.common.common_ui.presentation.compose.common.HorizontalSpacer
import com.valvorix.common.common_ui.presentation.compose.common.LoadingIndicator
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableItem
import com.valvorix.common.common_ui.presentation.compose.extensions.mainBackground
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.core.core_auth.presentation.screen.email_verification.state.ProfileEmailVerificationScreenState
import compose.AppColors
import compose.AppTypography

/**
 * Every default is a sample value or a no-op, so the screen can be called with no arguments. The
 * default state's timeLeft of "02:33" means the button starts disabled. The four callbacks are the
 * only way actions leave this composable.
 */
@Composable
fun ProfileEmailVerificationScreen(
    state: ProfileEmailVerificationScreenState = ProfileEmailVerificationScreenState(timeLeft = "02:33"),
    onRetryClick: () -> Unit = {},
    onButtonClick: () -> Unit = {},
    onLinkClick: () -> Unit = {},
    onBoxClick: () -> Unit = {},
    email: String = "test@test.com",
    isLoading: Boolean = false,
) {
    Column {
        // isLoading only hides the banner and is separate from state.loading, which only switches
        // the inner box. The two flags can disagree: isLoading false with state.loading true shows
        // the banner above a spinner.
        if (!isLoading) {
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(
                            getColor(AppColors.bannerBackground),
                        ),
            ) {
                // clickableItem comes before padding, so the 16.dp padding lies inside the
                // clickable area and the whole padded row responds to taps.
                Row(
                    modifier =
                        Modifier
                            .clickableItem {
                                onBoxClick()
                            }
                            .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon has no content description, so only the banner text beside it is
                    // announced by accessibility services.
                    Icon(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(id = Drawables.bannerIcon),
                        tint = getColor(AppColors.bannerIcon),
                        contentDescription = null,
                    )
                    HorizontalSpacer(8.dp)
                    Text(
                        text = stringResource(id = Strings.bannerText),
                        color = getColor(AppColors.textPrimary),
                        style = AppTypography.banner,
                    )
                }
            }
        }
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(
                        getColor(AppColors.screenBackground),
                    )
                    .padding(
                        horizontal = 8.dp,
                        vertical = 16.dp,
                    ),
        ) {
            // The branches are checked in order, so loading takes priority over an error. With
            // loading true and error non-null, only the indicator shows. The form appears only
            // when loading is false and error is null.
            when {
                state.loading -> {
                    LoadingIndicator()
                }

                state.error != null -> {
                    // The error view fills the box. Its retry action calls onRetryClick directly,
                    // and this composable does not reset anything itself.
                    ErrorData(
                        Modifier.fillMaxSize(),
                        onRetryClick,
                    )
                }

                else -> {
                    Column(
                        modifier =
                            Modifier
                                .mainBackground(
                                    type = BackgroundMainType.ROUNDED,
                                )
                                .padding(
                                    horizontal = 8.dp,
                                    vertical = 16.dp,
                                ),
                    ) {
                        Text(
                            text = stringResource(id = Strings.title),
                            color = getColor(AppColors.textPrimary),
                            style = AppTypography.title,
                        )
                        Text(
                            modifier =
                                Modifier
                                    .padding(top = 40.dp),
                            text = stringResource(id = Strings.description),
                            color = getColor(AppColors.textPrimary),
                            style = AppTypography.body,
                        )
                        // The email is inserted into the localized format resource with
                        // String.format, which uses the default locale. The bottom padding
                        // separates the email line from the hint below it.
                        Text(
                            modifier =
                                Modifier
                                    .padding(bottom = 40.dp),
                            text = String.format(stringResource(id = Strings.emailFormat), email),
                            color = getColor(AppColors.textPrimary),
                            style = AppTypography.body,
                        )
                        Text(
                            text = stringResource(id = Strings.hint),
                            color = getColor(AppColors.textSecondary),
                            style = AppTypography.caption,
                        )
                        // The button is enabled exactly when timeLeft is empty: "02:33" gives a
                        // disabled button and "" gives an enabled one. Its label comes from
                        // ButtonContentHolder, so the same content lambda is passed on each
                        // recomposition. contentPadding is zero, and the 8.dp top padding is
                        // applied inside the 60.dp height.
                        Button(
                            enabled = state.timeLeft.isEmpty(),
                            modifier =
                                Modifier
                                    .height(60.dp)
                                    .fillMaxWidth()
                                    .padding(
                                        top = 8.dp,
                                    ),
                            onClick = { onButtonClick() },
                            colors =
                                ButtonDefaults.buttonColors(
                                    getColor(AppColors.buttonBackground),
                                ),
                            contentPadding = PaddingValues(0.dp),
                            shape =
                                RoundedCornerShape(
                                    8.dp,
                                ),
                            content = ButtonContentHolder.getButtonContent(),
                        )
                        // This uses the opposite test to the button's enabled flag, so the
                        // countdown text is visible exactly while the button is disabled. The raw
                        // timeLeft string is shown as given, with no formatting here.
                        if (state.timeLeft.isNotEmpty()) {
                            Text(
                                modifier =
                                    Modifier
                                        .padding(
                                            top = 8.dp,
                                        ),
                                text = state.timeLeft,
                                color = getColor(AppColors.textSecondary),
                                style = AppTypography.caption,
                            )
                        }
                        // The footer column spans the full width and centers its children, so the
                        // link sits under the centered footer text.
                        Column(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(top = 16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                text = stringResource(id = Strings.footerText),
                                color = getColor(AppColors.textPrimary),
                                textAlign = TextAlign.Center,
                                style = AppTypography.footnote,
                            )
                            // clip comes before clickableItem, so the click feedback is cut to the
                            // 4.dp rounded corners. The horizontal padding comes after
                            // clickableItem, so the tappable area includes that padding.
                            Text(
                                modifier =
                                    Modifier
                                        .clip(
                                            RoundedCornerShape(
                                                4.dp,
                                            ),
                                        )
                                        .clickableItem {
                                            onLinkClick()
                                        }
                                        .padding(
                                            horizontal = 4.dp,
                                        ),
                                text = stringResource(id = Strings.footerLink),
                                color = getColor(AppColors.textLink),
                                style = AppTypography.footnote,
                            )
                        }
                    }
                }
            }
        }
    }
}
