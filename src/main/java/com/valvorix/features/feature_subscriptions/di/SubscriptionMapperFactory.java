/*
 * Builds a SubscriptionTitleMapper from a ResourceManager and an AppTypeHolder through the
 * module's provideSubscriptionProductsUIMapper. The factory keeps the module and two providers.
 * Each get pulls fresh values from both providers and calls the static provideMapper, so the
 * mapper is rebuilt on every call.
 */
package com.valvorix.features.feature_subscriptions.di;

import com.valvorix.common.common_ui.presentation.mapper.subscriptions.SubscriptionTitleMapper;
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubscriptionMapperFactory implements Factory<SubscriptionTitleMapper> {
  private final SubscriptionModule2 module;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AppTypeHolder> appTypeHolderProvider;

  public SubscriptionMapperFactory(SubscriptionModule2 module,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AppTypeHolder> appTypeHolderProvider) {
    this.module = module;
    this.resourceManagerProvider = resourceManagerProvider;
    this.appTypeHolderProvider = appTypeHolderProvider;
  }

  @Override
  public SubscriptionTitleMapper get() {
    // The resource manager provider's get runs before the app type holder's, because Java
    // evaluates arguments from left to right.
    return provideMapper(module, resourceManagerProvider.get(), appTypeHolderProvider.get());
  }

  public static SubscriptionMapperFactory create(SubscriptionModule2 module,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AppTypeHolder> appTypeHolderProvider) {
    return new SubscriptionMapperFactory(module, resourceManagerProvider, appTypeHolderProvider);
  }

  public static SubscriptionTitleMapper provideMapper(SubscriptionModule2 instance,
      ResourceManager resourceManager, AppTypeHolder appTypeHolder) {
    // A null mapper from the module throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSubscriptionProductsUIMapper(resourceManager, appTypeHolder));
  }
}
