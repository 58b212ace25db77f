/*
 * Robolectric tests driven through a ComposeWindowsHost, which owns an activity, shows views, lets
 * composition idle and exposes texts, semantics nodes and taps. One test shows the app-install
 * modal in a hidden FrameLayout, taps Continue and fires the sheet's dismiss action. The other
 * calls the Adapty paywall listeners directly and records every lambda call in order. The host is
 * closed after each test.
 */
package com.valvorix.common.common_ui.presentation.ui_control

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyPeriodUnit
import com.adapty.models.AdaptyProductSubscriptionDetails
import com.adapty.models.AdaptyProductSubscriptionPeriod
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.models.AdaptySubscriptionUpdateParameters
import com.adapty.ui.AdaptyUI
import com.valvorix.common.common_models.domain.AppBadgeModel
import com.valvorix.common.common_models.domain.subscriptions.PaywallProductModel
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionModel
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionPeriodType
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.compose.ComposeWindowsHost
import com.valvorix.common.common_ui.presentation.ui_model.adapty.AdaptyPaywallViewConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UiControlsTest {
    /**
     * A fresh host for each test instance gives the tests an activity to attach views to.
     */
    private val host = ComposeWindowsHost()
    /**
     * The host's activity serves both as the view context and for string lookups.
     */
    private val context = host.activity

    /**
     * Closing the host after each test keeps its windows from outliving the test.
     */
    @After
    fun tearDown() = host.close()

    // Job 23: the app-install modal, shown in the screen's container as the comments screen does, offers the app,
    // hands it over on Continue, and a dismissal clears and hides the container.
    @Test
    fun appInstallModalOffersTheAppAndClearsItsContainerWhenDismissed() {
        // The container starts GONE, so the later VISIBLE check shows the controller revealed it.
        val container = FrameLayout(context).apply { visibility = View.GONE }
        host.show(container)
        // Only the badge's name is checked on screen; the badge object itself must come back
        // unchanged from Continue.
        val app = AppBadgeModel("Club TV", "", "#ffffff", null, "https://example.org/app", "")
        // Collects every badge the modal hands over, to prove exactly one call.
        val downloads = mutableListOf<AppBadgeModel>()
        AppInstallModalController().showView(container, { downloads += it }, app)
        // Lets composition run before texts are read.
        host.idle()
        assertEquals(View.VISIBLE, container.visibility)
        // Strings come from resources, so the assertions follow whatever the current locale
        // resolves.
        val continueText = context.getString(StringResourceIds.continue_lower)
        assertTrue(host.texts().containsAll(listOf(context.getString(StringResourceIds.app_install_title), continueText)))
        assertTrue(host.texts().any { "Club TV" in it })
        // Tapping Continue hands the same badge to the callback exactly once.
        host.tap(continueText)
        assertEquals(listOf(app), downloads)
        // A swipe down (the sheet's dismiss action).
        host.nodes().first { it.config.getOrNull(SemanticsActions.Dismiss) != null }.config[SemanticsActions.Dismiss].action!!.invoke()
        // Lets the dismissal settle before the container is inspected.
        host.idle()
        // Dismissal hides the container again and removes every child it added.
        assertEquals(View.GONE to 0, container.visibility to container.childCount)
    }

    /**
     * A product whose subscription period has the given unit and count.
     */
    private fun product(id: String, unit: AdaptyPeriodUnit, count: Int) =
        AdaptyPaywallProduct(id, AdaptyProductSubscriptionDetails(AdaptyProductSubscriptionPeriod(unit, count)))

    // Job 24: the paywall's events reach the paywall screen's lambdas (wired as SubscriptionScreen wires them) with
    // the product mapped; only a finished purchase that succeeded counts, and an upgrade replaces the active product.
    @Test
    fun paywallEventsReachTheScreenWithTheProductMapped() {
        // Every listener callback appends here, so order and count are both checked.
        val calls = mutableListOf<Any>()
        // The view configuration lists one active monthly subscription, which is what the upgrade
        // check below relies on.
        val listeners = AdaptyPaywallViewListeners(
            viewConfigurationModel = AdaptyPaywallViewConfiguration(
                AdaptyUI.LocalizedViewConfiguration("main", "Paywall"),
                listOf(SubscriptionModel("monthly", SubscriptionPeriodType.MONTH, isActive = true)),
            ),
            onActionPerformed = { calls += it },
            onPurchaseSuccess = { profileId, product -> calls += profileId to product },
            onPurchaseStarted = { calls += "started ${it.vendorProductId}" },
            onProductSelected = { calls += it },
        )
        val yearly = product("yearly", AdaptyPeriodUnit.YEAR, 1)
        listeners.onProductSelected(product("weekly", AdaptyPeriodUnit.WEEK, 2), context)
        listeners.onPurchaseStarted(yearly, context)
        // A pending result adds nothing; the expected list has no entry between "started yearly"
        // and the success pair.
        listeners.onPurchaseFinished(AdaptyPurchaseResult.Pending, yearly, context)
        // Only the finished success reports, pairing the profile id with the mapped yearly
        // product.
        listeners.onPurchaseFinished(AdaptyPurchaseResult.Success(AdaptyProfile("profile-1")), yearly, context)
        // The close action reaches the screen lambda unchanged.
        listeners.onActionPerformed(AdaptyUI.Action.Close, context)
        assertEquals(
            listOf(
                // Only months and years have a period type; other units keep just their count.
                PaywallProductModel("weekly", null, 2),
                "started yearly",
                "profile-1" to PaywallProductModel("yearly", SubscriptionPeriodType.YEAR, 1),
                AdaptyUI.Action.Close,
            ),
            calls,
        )
        var params: AdaptySubscriptionUpdateParameters? = null
        // The callback receives the parameters; the old product id is the active monthly
        // subscription's id.
        listeners.onAwaitingSubscriptionUpdateParams(yearly, context) { params = it }
        // The !! fails the test if the callback never delivered parameters.
        assertEquals("monthly" to AdaptySubscriptionUpdateParameters.ReplacementMode.CHARGE_FULL_PRICE, params!!.oldSubVendorProductId to params!!.replacementMode)
    }
}
