/*
 * Draws the subscription screen from a SubscriptionScreenState, choosing one of four views in a
 * fixed order of priority. A yearly subscription message comes first, then a loading spinner, then
 * an error view with retry, and otherwise an Adapty paywall. The composable holds no state of its
 * own. Every user or paywall event goes straight out through the lambdas it receives, so the
 * caller updates the state and triggers recomposition.
 */
package com.valvorix.features.feature_subscriptions.presentation.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.adapty.errors.AdaptyError
import com.adapty.ui.AdaptyPaywallInsets
import com.adapty.ui.AdaptyPaywallScreen
import com.adapty.ui.AdaptyUI
import com.valvorix.common.common_models.domain.subscriptions.PaywallProductModel
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionPeriodType
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.common.ErrorData
import com.valvorix.common.common_ui.presentation.compose.common.LoadingIndicator
import com.valvorix.common.common_ui.presentation.compose.common.VerticalSpace
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.clickableWithLightRipple
import com.valvorix.common.common_ui.presentation.compose.getColor
import com.valvorix.common.common_ui.presentation.ui_control.AdaptyPaywallViewListeners
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.features.feature_subscriptions.presentation.state.SubscriptionScreenState

import compose.AppTypography
import compose.ThemeColors

@Composable
fun SubscriptionScreen(
    state: SubscriptionScreenState,
    fetchPurchasableProducts: () -> Unit,
    onCloseClick: () -> Unit,
    onAdaptyAction: (AdaptyUI.Action) -> Unit,
    onPurchaseSuccess: (profileId: String, product: PaywallProductModel) -> Unit,
    onSubscriptionProductSelected: (PaywallProductModel) -> Unit,
    onLoginClick: (PaywallProductModel) -> Unit,
    onPurchaseError: (AdaptyError, PaywallProductModel) -> Unit,
    onErrorRendering: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = ThemeColors.screenBackground().getColor()
            )
    ) {
        // The yearly-subscription check comes first. An active year plan hides the paywall even
        // while loading or after an error. If the periods are null or lack YEAR, the elvis falls
        // through to the other branches.
        state.activeSubscriptionPeriods?.takeIf {
            it.contains(SubscriptionPeriodType.YEAR)
        }?.let {
            Column {
                TopBar(onCloseClick)

                UserHaveYearSubscriptionView(state)
            }
        } ?: if (state.loading) {
            Column {
                TopBar(onCloseClick)
                LoadingIndicator()
            }
        } else if (state.error != null || state.viewConfiguration == null) {
            Column {
                TopBar(onCloseClick)

                ErrorData(
                    modifier = Modifier.fillMaxSize(),
                    onRetry = fetchPurchasableProducts,
                )
            }
        } else {
            // The view configuration model goes both to the paywall and into the listeners, which
            // receive it together with each forwarded callback.
            AdaptyPaywallScreen(
                state.viewConfiguration.paywallViewConfiguration,
                null,
                AdaptyPaywallViewListeners(
                    viewConfigurationModel = state.viewConfiguration,
                    onActionPerformed = onAdaptyAction,
                    onPurchaseSuccess = onPurchaseSuccess,
                    onPurchaseFailure = onPurchaseError,
                    onPurchaseStarted = onLoginClick,
                    onRenderingError = {
                        onErrorRendering()
                    },
                    onLoadingProductsFailure = {
                        onErrorRendering()
                        false
                    },
                    onProductSelected = onSubscriptionProductSelected
                ),
                AdaptyPaywallInsets.NONE
            )
        }
    }
}

/**
 * A full-width toolbar holding only a back icon aligned to the start. The clip comes before the
 * click modifier, so the ripple keeps the 8dp rounded corners. The padding comes after it, so the
 * 16dp margin is part of the touch area.
 */
@Composable
private fun TopBar(onBackClick: () -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = ThemeColors.toolbarBackground().getColor()
            ),
    ) {
        Image(
            painter = painterResource(id = DrawableIds.iconBack),
            contentDescription = "",
            modifier = Modifier
                .clip(shape = RoundedCornerShape(8.dp))
                .clickableWithLightRipple(onClick = onBackClick)
                .padding(16.dp),
            alignment = Alignment.CenterStart
        )
    }
}

/**
 * A rounded card shown in place of the paywall when the user already holds a yearly plan. It shows
 * a premium icon, the title taken from the state, two fixed description strings and, if present,
 * the end date. The 8/16dp padding outside the background sets the card apart from the screen
 * edges, and the 32/24dp padding inside it spaces the content from the card's edges.
 */
@Composable
fun UserHaveYearSubscriptionView(state: SubscriptionScreenState) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 16.dp)
            .applyMainBackground(backgroundMainType = BackgroundMainType.ROUNDED)
            .padding(horizontal = 32.dp, vertical = 24.dp)
    ) {
        Image(
            painter = painterResource(DrawableIds.iconPremium),
            contentDescription = null
        )

        VerticalSpace(height = 24.dp)

        Text(
            text = state.premiumTitle,
            style = AppTypography.title(),
            color = ThemeColors.primaryText().getColor()
        )

        VerticalSpace(height = 16.dp)

        Text(
            text = stringResource(id = StringResourceIds.yearSubscriptionDescription),
            style = AppTypography.body(),
            color = ThemeColors.primaryText().getColor(),
            textAlign = TextAlign.Center,
        )

        Text(
            text = stringResource(id = StringResourceIds.yearSubscriptionNote),
            style = AppTypography.body(),
            color = ThemeColors.primaryText().getColor(),
            textAlign = TextAlign.Center,
        )

        // An empty end date hides both the date text and its 8dp spacer, so no gap is left under
        // the note.
        if (state.subscriptionEndDate.isNotEmpty()) {
            VerticalSpace(height = 8.dp)
            Text(
                text = state.subscriptionEndDate,
                style = AppTypography.body(),
                color = ThemeColors.primaryText().getColor()
            )
        }
    }
}
