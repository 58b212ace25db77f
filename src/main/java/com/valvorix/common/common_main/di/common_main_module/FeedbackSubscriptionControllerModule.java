/*
 * Has one static method that asks CommonMainModule for a SubscriptionCancelFeedbackView and
 * returns it through Preconditions.checkNotNullFromProvides. The class is abstract and keeps no state.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.presentation.feedback_subscription.controller.SubscriptionCancelFeedbackView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class FeedbackSubscriptionControllerModule implements Factory<SubscriptionCancelFeedbackView> {
  public static SubscriptionCancelFeedbackView provideFeedbackSubscriptionController(
      CommonMainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackSubscriptionController());
  }
}
