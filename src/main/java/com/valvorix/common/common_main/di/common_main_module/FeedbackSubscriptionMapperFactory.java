/*
 * Builds a SubscriptionFeedbackMapper with CommonMainModule.provideFeedbackSubscriptionMapper from
 * a ResourceManager. Only the module and one provider are stored, and nothing is resolved until
 * get().
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.presentation.feedback_subscription.mapper.SubscriptionFeedbackMapper;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeedbackSubscriptionMapperFactory implements Factory<SubscriptionFeedbackMapper> {
  private final CommonMainModule component;

  private final Provider<ResourceManager> resourceManagerProvider;

  public FeedbackSubscriptionMapperFactory(CommonMainModule component,
      Provider<ResourceManager> resourceManagerProvider) {
    this.component = component;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  public static FeedbackSubscriptionMapperFactory create(CommonMainModule component,
      Provider<ResourceManager> resourceManagerProvider) {
    return new FeedbackSubscriptionMapperFactory(component, resourceManagerProvider);
  }

  /**
   * For callers that already hold a ResourceManager. It skips the provider and runs the module
   * result through Preconditions.checkNotNullFromProvides.
   */
  public static SubscriptionFeedbackMapper provideFeedbackSubscriptionMapper(
      CommonMainModule instance, ResourceManager resourceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeedbackSubscriptionMapper(resourceManager));
  }

  @Override
  public SubscriptionFeedbackMapper get() {
    return provideFeedbackSubscriptionMapper(component, resourceManagerProvider.get());
  }
}
