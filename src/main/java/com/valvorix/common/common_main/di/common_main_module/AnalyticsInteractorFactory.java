/*
 * Builds an AnalyticsInteractor by passing the AnalyticsApi from its provider to
 * CommonMainModule.provideAnalyticsInteractor, then running the result through Preconditions.checkNotNullFromProvides.
 * Callers can either keep the factory from create and call get(), or call
 * provideAnalyticsInteractor directly with an AnalyticsApi they already hold.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.domain.interactor.analytics.AnalyticsInteractor;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsInteractorFactory implements Factory<AnalyticsInteractor> {
  private final CommonMainModule component;

  private final Provider<AnalyticsApi> analyticsComponentProvider;

  public AnalyticsInteractorFactory(CommonMainModule component,
      Provider<AnalyticsApi> analyticsComponentProvider) {
    this.component = component;
    this.analyticsComponentProvider = analyticsComponentProvider;
  }

  public static AnalyticsInteractorFactory create(CommonMainModule component,
      Provider<AnalyticsApi> analyticsComponentProvider) {
    return new AnalyticsInteractorFactory(component, analyticsComponentProvider);
  }

  public static AnalyticsInteractor provideAnalyticsInteractor(CommonMainModule instance,
      AnalyticsApi analyticsComponent) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsInteractor(analyticsComponent));
  }

  @Override
  public AnalyticsInteractor get() {
    return provideAnalyticsInteractor(component, analyticsComponentProvider.get());
  }
}
