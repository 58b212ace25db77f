/*
 * Dagger factory for SubscriptionsProductMapper: get() fetches DateUtils from its provider and
 * passes it to the module's provideSubscriptionsProductMapper, rejecting a null result with
 * NullPointerException. Each get() builds a new mapper; the component's DoubleCheck wrapper is
 * what makes it a single instance.
 */
package com.valvorix.core.core_subscriptions.di;

import com.valvorix.common.common_utils.date.DateUtils;
import com.valvorix.core.core_subscriptions.mapper.SubscriptionsProductMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SubscriptionsMapperFactory implements Factory<SubscriptionsProductMapper> {
  private final SubscriptionsModule module;

  private final Provider<DateUtils> dateProvider;

  public SubscriptionsMapperFactory(SubscriptionsModule module, Provider<DateUtils> dateProvider) {
    this.module = module;
    this.dateProvider = dateProvider;
  }

  public static SubscriptionsMapperFactory create(SubscriptionsModule module,
      Provider<DateUtils> dateProvider) {
    return new SubscriptionsMapperFactory(module, dateProvider);
  }

  /**
   * Static path for callers that already hold DateUtils; it applies the same null check as get().
   */
  public static SubscriptionsProductMapper provideMapper(SubscriptionsModule instance,
      DateUtils dateUtils) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionsProductMapper(dateUtils));
  }

  @Override
  public SubscriptionsProductMapper get() {
    return provideMapper(module, dateProvider.get());
  }
}
