/*
 * Turns a SubscriptionsBlComponent into the SubscriptionsApi binding through
 * ApplicationApisModule.provideSubscriptionsApi. It resolves the component on each get() and
 * rejects a null result.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi;
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsBlComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SubscriptionsFactory implements Factory<SubscriptionsApi> {
  private final ApplicationApisModule module;

  /**
   * Its resolved value is passed unchanged as the only argument to the module method.
   */
  private final Provider<SubscriptionsBlComponent> subscriptionsProvider;

  public SubscriptionsFactory(ApplicationApisModule module,
      Provider<SubscriptionsBlComponent> subscriptionsProvider) {
    this.module = module;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  public static SubscriptionsFactory create(ApplicationApisModule module,
      Provider<SubscriptionsBlComponent> subscriptionsProvider) {
    return new SubscriptionsFactory(module, subscriptionsProvider);
  }

  public static SubscriptionsApi provideSubscriptions(ApplicationApisModule instance,
      SubscriptionsBlComponent subscriptions) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // caller of get() or provideSubscriptions receives a null SubscriptionsApi.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionsApi(subscriptions));
  }

  @Override
  public SubscriptionsApi get() {
    return provideSubscriptions(module, subscriptionsProvider.get());
  }
}
