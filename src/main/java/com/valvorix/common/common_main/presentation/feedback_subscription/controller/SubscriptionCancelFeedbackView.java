/*
 * Contract for showing subscription-cancel feedback inside a container: the model supplies the
 * content, and separate callbacks receive actions on a reason and on a period.
 */
package com.valvorix.common.common_main.presentation.feedback_subscription.controller;

import android.widget.FrameLayout;

import com.valvorix.common.common_main.presentation.feedback_subscription.model.SubscriptionCancelFeedbackUiModel;

import kotlin.jvm.functions.Function1;

public interface SubscriptionCancelFeedbackView {
    void showSubscriptionFeedback(
        FrameLayout container,
        Function1 onReasonAction,
        Function1 onPeriodAction,
        SubscriptionCancelFeedbackUiModel model
    );
}
