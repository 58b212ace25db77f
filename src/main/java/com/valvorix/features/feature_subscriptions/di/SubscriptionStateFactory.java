/*
 * Builds a SubscriptionScreenStateReducer from a SubscriptionTitleMapper through the module's
 * provideSubscriptionState. get first asks the mapper provider for a mapper, which within the
 * subscription component rebuilds the mapper too, and then calls the static provideState. Nothing
 * is cached between calls.
 */
package com.valvorix.features.feature_subscriptions.di;

import com.valvorix.common.common_ui.presentation.mapper.subscriptions.SubscriptionTitleMapper;
import com.valvorix.features.feature_subscriptions.presentation.state.SubscriptionScreenStateReducer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubscriptionStateFactory implements Factory<SubscriptionScreenStateReducer> {
  private final SubscriptionModule2 module;

  private final Provider<SubscriptionTitleMapper> subscriptionMapperProvider;

  public SubscriptionStateFactory(SubscriptionModule2 module,
      Provider<SubscriptionTitleMapper> subscriptionMapperProvider) {
    this.module = module;
    this.subscriptionMapperProvider = subscriptionMapperProvider;
  }

  @Override
  public SubscriptionScreenStateReducer get() {
    return provideState(module, subscriptionMapperProvider.get());
  }

  public static SubscriptionStateFactory create(SubscriptionModule2 module,
      Provider<SubscriptionTitleMapper> subscriptionMapperProvider) {
    return new SubscriptionStateFactory(module, subscriptionMapperProvider);
  }

  public static SubscriptionScreenStateReducer provideState(SubscriptionModule2 instance,
      SubscriptionTitleMapper subscriptionTitleMapper) {
    // A null reducer from the module throws NullPointerException rather than being returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSubscriptionState(subscriptionTitleMapper));
  }
}
