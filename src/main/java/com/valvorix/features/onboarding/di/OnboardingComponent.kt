/*
 * Dagger component for the onboarding feature: it joins OnboardingModule's providers with the
 * objects exposed by OnboardingDependencies and injects the result into OnboardingFragment.
 */
package com.valvorix.features.onboarding.di

import com.valvorix.features.onboarding.presentation.screen.OnboardingFragment
import dagger.Component

@Component(
    modules = [
        OnboardingModule::class,
    ],
    dependencies = [
        OnboardingDependencies::class,
    ],
)
abstract class OnboardingComponent {
    abstract fun inject(onboardingFragment: OnboardingFragment)

    companion object {
        // Builds a new component on every call; OnboardingComponentHolder is what keeps a single
        // shared instance.
        fun create(onboardingDependencies: OnboardingDependencies): OnboardingComponent =
            DaggerOnboardingComponent
                .builder()
                .setParentComponent(onboardingDependencies)
                .build()
    }
}
