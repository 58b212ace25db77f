// Stand-in for Adapty's paywall UI (see Adapty): the view configuration, the user actions and
// the paywall screen. The screen shows the paywall's title and a close control (the Close action);
// nothing can be bought.
package com.adapty.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.ui.listeners.AdaptyUiEventListener
import com.adapty.utils.AdaptyResult

object AdaptyUI {
    class LocalizedViewConfiguration(val id: String, val paywallName: String)

    fun getViewConfiguration(paywall: AdaptyPaywall, callback: (AdaptyResult<LocalizedViewConfiguration>) -> Unit) {
        /**
         * This stub always succeeds at once, while Adapty fetches the view configuration and may
         * report an error.
         */
        callback(AdaptyResult.Success(LocalizedViewConfiguration(paywall.placementId, paywall.name)))
    }

    sealed class Action {
        object Close : Action()
        class OpenUrl(val url: String) : Action()
        class Custom(val customId: String) : Action()
    }
}

class AdaptyPaywallInsets private constructor(val top: Int, val bottom: Int) {
    companion object {
        val NONE = AdaptyPaywallInsets(0, 0)
    }
}

@Composable
fun AdaptyPaywallScreen(
    viewConfiguration: AdaptyUI.LocalizedViewConfiguration,
    products: List<AdaptyPaywallProduct>?,
    eventListener: AdaptyUiEventListener,
    insets: AdaptyPaywallInsets,
) {
    // This stub ignores products and insets, while Adapty's screen lays out the paywall's products
    // within the insets.
    val context = LocalContext.current
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text = viewConfiguration.paywallName)
        TextButton(
            onClick = { eventListener.onActionPerformed(AdaptyUI.Action.Close, context) },
            modifier = Modifier.align(Alignment.TopEnd),
        ) {
            Text(text = "Close")
        }
    }
}
