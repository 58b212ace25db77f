/*
 * Static helper that returns the module's ReviewFlowLauncher from provideReviewFlowLauncher, which
 * takes no dependencies; a null result throws NullPointerException.
 */
package com.valvorix.features.feature_rate_us.di;

import com.valvorix.features.feature_rate_us.domain.ReviewFlowLauncher;

import dagger.internal.Factory;

public abstract class RateUsRepositoryFactory implements Factory<ReviewFlowLauncher> {
  public static ReviewFlowLauncher provideRepository(FeatureRateUsModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideReviewFlowLauncher());
  }
}
