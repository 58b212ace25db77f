/*
 * Analytics hooks for the main screen's dialogs, tabs, search and subscription-feedback flow. Most
 * methods take no argument or one string label. bottomTabClickEvent takes a BottomTabs value
 * instead, and feedbackSubmitEvent takes the whole feedback UI model. The nested DefaultImpls lets
 * callers leave out isRestarted when reporting a restart-dialog click.
 */
package com.valvorix.common.common_main.domain.interactor.analytics;

import com.valvorix.common.common_main.presentation.feedback_subscription.model.SubscriptionCancelFeedbackUIModel;
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs;

public interface AnalyticsInteractor {

    void restartAppDialogShowEvent();

    void restartAppDialogClickEvent(boolean isRestarted);

    void popupLanguageClickEvent(String label);

    void popupLanguageShowEvent();

    void popupLanguageCloseEvent();

    void sessionStartEvent();

    void userSettingsOpenEvent();

    void notificationsOpenEvent();

    void appUpdateShowEvent();

    void sportSelectEvent(String label);

    void bottomTabClickEvent(BottomTabs label);

    void searchEvent(String label);

    void labelEvent(String label);

    void feedbackShowEvent();

    void tabOpenEvent(String tab, String source);

    void subscriptionShowEvent();

    void subscriptionCancelEvent();

    void feedbackReasonEvent(String label);

    void feedbackSendEvent();

    /**
     * @param feedbackUiModel feedback ui model
     */
    void feedbackSubmitEvent(SubscriptionCancelFeedbackUIModel feedbackUiModel);

    void feedbackCloseEvent();

    abstract class DefaultImpls {
        /**
         * Bit 1 of mask marks isRestarted as omitted, so a call with mask 1 reports false whatever
         * was passed, and mask 0 keeps the caller's value. A non-null handler always throws before
         * any event is sent.
         */
        public static void restartAppDialogClickEvent$default(AnalyticsInteractor analyticsInteractor, boolean isRestarted, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: restartAppDialogClickEvent");
            }
            if ((mask & 1) != 0) {
                isRestarted = false;
            }
            analyticsInteractor.restartAppDialogClickEvent(isRestarted);
        }
    }
}
