/*
 * Supplies an AnalyticsInteractor. Its get method resolves an AnalyticsTracker from its single
 * provider and hands it to the module's AnalyticsInteractor method, calling it again on every get.
 */
package com.valvorix.feature.feature_profile.di;

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.feature.feature_profile.domain.interactor.analytics.AnalyticsInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ProfileAnalyticsInteractorFactory implements Factory {
  private final FeatureProfileModule component;

  /**
   * Must yield an AnalyticsTracker; the raw Provider leaves the type check to the cast in get.
   */
  private final Provider providerOne;

  public ProfileAnalyticsInteractorFactory(FeatureProfileModule component, Provider providerOne) {
    this.component = component;
    this.providerOne = providerOne;
  }

  public static ProfileAnalyticsInteractorFactory create(FeatureProfileModule component,
      Provider providerOne) {
    return new ProfileAnalyticsInteractorFactory(component, providerOne);
  }

  /**
   * Stateless and static, so it accepts any module instance and tracker directly.
   */
  public static AnalyticsInteractor provideAnalyticsInteractor(FeatureProfileModule instance,
      AnalyticsTracker analyticsTracker) {
    // checkNotNullFromProvides makes a null module result fail with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.AnalyticsInteractor(analyticsTracker));
  }

  @Override
  public AnalyticsInteractor get() {
    return provideAnalyticsInteractor(component, (AnalyticsTracker) providerOne.get());
  }
}
