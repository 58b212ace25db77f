/*
 * Dagger factory that produces an OnboardingCommonUIMapper. On every get it resolves an app type
 * holder and a resource manager and hands both to the module's provideOnboardingCommonUIMapper.
 * Nothing is cached, so each get calls the module again.
 */
package com.valvorix.features.onboarding.di;

import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import com.valvorix.features.onboarding.presentation.mapper.OnboardingCommonUIMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresentationMapperFactory implements Factory<OnboardingCommonUIMapper> {
   private final Provider<AppTypeHolder> appTypeHolderProvider;
   private final OnboardingModule module;
   private final Provider<ResourceManager> resourceManagerProvider;

   public PresentationMapperFactory(OnboardingModule module, Provider<AppTypeHolder> appTypeHolderProvider, Provider<ResourceManager> resourceManagerProvider) {
      this.module = module;
      this.appTypeHolderProvider = appTypeHolderProvider;
      this.resourceManagerProvider = resourceManagerProvider;
   }

   public static PresentationMapperFactory create(OnboardingModule module, Provider<AppTypeHolder> appTypeHolderProvider, Provider<ResourceManager> resourceManagerProvider) {
      return new PresentationMapperFactory(module, appTypeHolderProvider, resourceManagerProvider);
   }

   public static OnboardingCommonUIMapper provideMapper(OnboardingModule module, AppTypeHolder appTypeHolder, ResourceManager resourceManager) {
      // A null mapper from the module is rejected here with a NullPointerException, before it can
      // reach the state reducer that consumes it.
      return Preconditions.checkNotNullFromProvides(module.provideOnboardingCommonUIMapper(appTypeHolder, resourceManager));
   }

   @Override
   public OnboardingCommonUIMapper get() {
      // Both providers are resolved left to right on each call, app type holder first. A failure
      // in either stops the call before the module is reached.
      return provideMapper(
         this.module, (AppTypeHolder)this.appTypeHolderProvider.get(), (ResourceManager)this.resourceManagerProvider.get()
      );
   }
}
