/*
 * Analytics hooks for the main screen: the restart and language dialogs, push opens, the catfish ad
 * and promo, the app-open ad, the bottom tabs, links and the subscription-feedback flow.
 */
package com.valvorix.common.common_main.domain.interactor.analytics

import com.valvorix.common.common_main.presentation.feedback_subscription.model.SubscriptionCancelFeedbackUIModel
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs

interface AnalyticsInteractor {

    fun trackRestartAppDialogClick(confirmed: Boolean)

    fun trackRestartAppDialogShown()

    fun trackRestartAppDialogClose()

    fun trackLanguagePopupShown()

    fun trackLanguageChange(language: String)

    fun trackMatchOpen(id: String)

    fun trackSocialOpen(id: String)

    fun trackContentOpen(id: String)

    fun trackAppLaunch()

    fun trackAppCollapse()

    fun trackCatfishAdShow()

    fun trackCatfishAdClose()

    fun trackCatfishPromoShow()

    fun trackCatfishPromoClose()

    fun trackCatfishPromoSubscribe()

    fun trackAppOpenAdvertisement()

    fun trackAppOpenAdvertisementClose()

    fun trackBottomTabClick(tab: BottomTabs)

    fun trackLink(link: String, utmParams: String)

    fun trackFeedbackSend(input: String)

    fun trackFeedbackPopupShown()

    fun trackFeedbackPopupClose()

    /**
     * @param feedback feedback ui model
     */
    fun trackFeedbackSubscription(feedback: SubscriptionCancelFeedbackUIModel)
}
