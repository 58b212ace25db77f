/*
 * Dagger factory that produces an OnboardingAnalytics. On every get it resolves the analytics
 * tracker provider and passes the tracker to the module's provideOnboardingRepository.
 */
package com.valvorix.features.onboarding.di;

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.features.onboarding.domain.OnboardingAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OnboardingInteractorFactory implements Factory<OnboardingAnalytics> {
   private final Provider<AnalyticsTracker> analyticsProvider;
   private final OnboardingModule module;

   public OnboardingInteractorFactory(OnboardingModule module, Provider<AnalyticsTracker> analyticsProvider) {
      this.module = module;
      this.analyticsProvider = analyticsProvider;
   }

   public static OnboardingInteractorFactory create(OnboardingModule module, Provider<AnalyticsTracker> analyticsProvider) {
      return new OnboardingInteractorFactory(module, analyticsProvider);
   }

   public static OnboardingAnalytics provideOnboardingInteractor(OnboardingModule module, AnalyticsTracker analyticsTracker) {
      // checkNotNullFromProvides turns a null module result into a NullPointerException here, so
      // null never reaches injected code.
      return Preconditions.checkNotNullFromProvides(module.provideOnboardingRepository(analyticsTracker));
   }

   @Override
   public OnboardingAnalytics get() {
      // No caching happens here: every get fetches a tracker and calls the module again. The cast
      // is needed because the field's get is resolved through a raw call path.
      return provideOnboardingInteractor(this.module, (AnalyticsTracker)this.analyticsProvider.get());
   }
}
