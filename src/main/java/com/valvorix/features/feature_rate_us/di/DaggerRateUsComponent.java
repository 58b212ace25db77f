/*
 * Builds the rate-us feature's object graph from a RateUsDependencies instance and a
 * FeatureRateUsModule. Callers get a Builder, supply the dependencies, call build, then use the
 * component's getters. Nothing is cached: each getter call runs its static factory again. Each
 * getter that needs settings calls rateUsSettingsRepository anew, so the eligibility, dismiss and
 * counter use cases each get the result of a separate provideRateUsRepository call.
 */
package com.valvorix.features.feature_rate_us.di;

import com.valvorix.features.feature_rate_us.domain.RateUsAnalyticsTracker;
import com.valvorix.features.feature_rate_us.domain.RateUsCounterUseCase;
import com.valvorix.features.feature_rate_us.domain.RateUsDismissUseCase;
import com.valvorix.features.feature_rate_us.domain.RateUsEligibilityUseCase;
import com.valvorix.features.feature_rate_us.domain.RateUsSettingsRepository;
import com.valvorix.features.feature_rate_us.domain.ReviewFlowLauncher;

public abstract class DaggerRateUsComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * The builder has no setter for this field, so build always creates a fresh FeatureRateUsModule.
     */
    private FeatureRateUsModule featureRateUsModule;

    private RateUsDependencies rateUsDependencies;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, rather than failing later in build.
     */
    public Builder rateUsDependencies(RateUsDependencies rateUsDependencies) {
      this.rateUsDependencies = dagger.internal.Preconditions.checkNotNull(rateUsDependencies);
      return this;
    }

    public FeatureRateUsComponent build() {
      if (featureRateUsModule == null) {
        this.featureRateUsModule = new FeatureRateUsModule();
      }
      // Throws IllegalStateException if rateUsDependencies was never set; the module default above
      // runs first but does not satisfy this check.
      dagger.internal.Preconditions.checkBuilderRequirement(rateUsDependencies, RateUsDependencies.class);
      return new RateUsComponentImpl(featureRateUsModule, rateUsDependencies);
    }
  }

  private static final class RateUsComponentImpl extends FeatureRateUsComponent {
    private final RateUsComponentImpl rateUsComponentImpl = this;

    private final FeatureRateUsModule featureRateUsModule;

    private final RateUsDependencies rateUsDependencies;

    private RateUsComponentImpl(FeatureRateUsModule featureRateUsModule,
        RateUsDependencies rateUsDependencies) {
      this.featureRateUsModule = featureRateUsModule;
      this.rateUsDependencies = rateUsDependencies;
    }

    /**
     * Each dependency value goes through checkNotNullFromComponent, so a RateUsDependencies getter
     * that returns null throws NullPointerException at this call, not when the repository is used
     * later.
     */
    private RateUsSettingsRepository rateUsSettingsRepository() {
      return RateUsSettingsFactory.provideSettings(featureRateUsModule, dagger.internal.Preconditions.checkNotNullFromComponent(rateUsDependencies.getSettings()), dagger.internal.Preconditions.checkNotNullFromComponent(rateUsDependencies.getResultHandler()));
    }

    @Override
    public ReviewFlowLauncher getRateUsRepository() {
      return RateUsRepositoryFactory.provideRepository(featureRateUsModule);
    }

    @Override
    public RateUsAnalyticsTracker getRateUsAnalytics() {
      return RateUsAnalyticsFactory.provideAnalytics(featureRateUsModule, dagger.internal.Preconditions.checkNotNullFromComponent(rateUsDependencies.getAnalytics()));
    }

    @Override
    public RateUsEligibilityUseCase getRateUsEligibility() {
      return RateUsEligibilityFactory.provideEligibility(featureRateUsModule, rateUsSettingsRepository(), dagger.internal.Preconditions.checkNotNullFromComponent(rateUsDependencies.getAppTypeHolder()));
    }

    /**
     * Returns the dismiss use case, built by RateUsDismissFactory from the module's
     * provideBannerStateInteractor.
     */
    @Override
    public RateUsDismissUseCase getRateUsCounter() {
      return RateUsDismissFactory.provideDismiss(featureRateUsModule, rateUsSettingsRepository());
    }

    @Override
    public RateUsCounterUseCase getRateUsDismiss() {
      return RateUsCounterFactory.provideCounter(featureRateUsModule, rateUsSettingsRepository());
    }
  }
}
