/*
 * Produces the ContentSubscriptionsApi from a ContentSubscriptionsDependencies instance through
 * AppComponentsModule.provideContentSubscriptions. The dependencies Provider is read on each get()
 * call, never at construction, and a null from the module surfaces as a NullPointerException
 * instead of reaching the caller.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.core.core_content_subscriptions.di.ContentSubscriptionsApi;
import com.valvorix.core.core_content_subscriptions.di.ContentSubscriptionsDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContentSubscriptionsFactory implements Factory<ContentSubscriptionsApi> {
  private final AppComponentsModule component;

  private final Provider<ContentSubscriptionsDependencies> depsProvider;

  public ContentSubscriptionsFactory(AppComponentsModule component,
      Provider<ContentSubscriptionsDependencies> depsProvider) {
    this.component = component;
    this.depsProvider = depsProvider;
  }

  public static ContentSubscriptionsFactory create(AppComponentsModule component,
      Provider<ContentSubscriptionsDependencies> depsProvider) {
    return new ContentSubscriptionsFactory(component, depsProvider);
  }

  public static ContentSubscriptionsApi provideContentSubscriptions(AppComponentsModule instance,
      ContentSubscriptionsDependencies deps) {
    // ContentSubscriptionsDependencies is also the type that SubscriptionsApiFactory returns; the
    // module's result is checked for null and then returned.
    return Preconditions.checkNotNullFromProvides(instance.provideContentSubscriptions(deps));
  }

  @Override
  public ContentSubscriptionsApi get() {
    return provideContentSubscriptions(component, depsProvider.get());
  }
}
