/*
 * Dagger factory that produces an OnboardingStateReducer. It pulls a mapper from its provider on
 * every get and passes it to the module's provideOnboardingState, with no caching.
 */
package com.valvorix.features.onboarding.di;

import com.valvorix.features.onboarding.presentation.mapper.OnboardingCommonUIMapper;
import com.valvorix.features.onboarding.presentation.screen.state.OnboardingStateReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ScreenStateFactory implements Factory<OnboardingStateReducer> {
   private final Provider<OnboardingCommonUIMapper> mapperProvider;
   private final OnboardingModule module;

   public ScreenStateFactory(OnboardingModule module, Provider<OnboardingCommonUIMapper> mapperProvider) {
      this.module = module;
      this.mapperProvider = mapperProvider;
   }

   public static ScreenStateFactory create(OnboardingModule module, Provider<OnboardingCommonUIMapper> mapperProvider) {
      return new ScreenStateFactory(module, mapperProvider);
   }

   public static OnboardingStateReducer provideScreenState(OnboardingModule module, OnboardingCommonUIMapper mapper) {
      // A null reducer from the module is turned into a NullPointerException here rather than
      // being handed onward.
      return Preconditions.checkNotNullFromProvides(module.provideOnboardingState(mapper));
   }

   @Override
   public OnboardingStateReducer get() {
      // Each call resolves a mapper first, so every reducer get also triggers a mapper get and a
      // module call upstream.
      return provideScreenState(this.module, (OnboardingCommonUIMapper)this.mapperProvider.get());
   }
}
