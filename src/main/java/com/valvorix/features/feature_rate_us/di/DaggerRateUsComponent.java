package com.valvorix.features.feature_rate_us.di;

import com.valvorix.features.feature_rate_us.domain.RateUsAnalyticsTracker;
import com.valvorix.features.feature_rate_us.domain.RateUsCounterUseCase;
import com.valvorix.features.feature_rate_us.domain.RateUsDismissUseCase;
import com.valvorix.features.feature_rate_us.domain.RateUsEligibilityUseCase;
import com.valvorix.features.feature_rate_us.domain.RateUsSettingsRepository;
import com.valvorix.features.feature_rate_us.domain.ReviewFlowLauncher;

/**
 * Entry point: get a Builder, supply RateUsDependencies, then call build.
 */
public abstract class DaggerRateUsComponent {
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * The builder has no setter for this field, so build always creates a fresh RateUsModule2.
     */
    private RateUsModule2 rateUsModule2;

    private RateUsDependencies rateUsDependencies;

    private Builder() {
    }

    public Builder rateUsDependencies(RateUsDependencies rateUsDependencies) {
      this.rateUsDependencies = dagger.internal.Preconditions.checkNotNull(rateUsDependencies);
      return this;
    }

    public FeatureRateUsComponent build() {
      if (rateUsModule2 == null) {
        this.rateUsModule2 = new RateUsModule2();
      }
      dagger.internal.Preconditions.checkBuilderRequirement(rateUsDependencies, RateUsDependencies.class);
      return new RateUsComponentImpl(rateUsModule2, rateUsDependencies);
    }
  }

  /**
   * Nothing is cached here. Every getter goes back to the module and to rateUsDependencies on each
   * call.
   */
  private static final class RateUsComponentImpl extends FeatureRateUsComponent {
    private final RateUsComponentImpl rateUsComponentImpl = this;

    private final RateUsModule2 rateUsModule2;

    private final RateUsDependencies rateUsDependencies;

    private RateUsComponentImpl(RateUsModule2 rateUsModule2,
        RateUsDependencies rateUsDependencies) {
      this.rateUsModule2 = rateUsModule2;
      this.rateUsDependencies = rateUsDependencies;
    }

    /**
     * Rebuilt on every call, so the eligibility, dismiss and counter use cases each get their own
     * repository from the module, built from the current settings and result handler.
     */
    private RateUsSettingsRepository rateUsSettingsRepository() {
      return RateUsSettingsFactory.provideSettings(rateUsModule2, dagger.internal.Preconditions.checkNotNullFromComponent(rateUsDependencies.getSettings()), dagger.internal.Preconditions.checkNotNullFromComponent(rateUsDependencies.getResultHandler()));
    }

    @Override
    public ReviewFlowLauncher getRateUsRepository() {
      return RateUsRepositoryFactory.provideRepository(rateUsModule2);
    }

    @Override
    public RateUsAnalyticsTracker getRateUsAnalytics() {
      return RateUsAnalyticsFactory.provideAnalytics(rateUsModule2, dagger.internal.Preconditions.checkNotNullFromComponent(rateUsDependencies.getAnalytics()));
    }

    @Override
    public RateUsEligibilityUseCase getRateUsEligibility() {
      return RateUsEligibilityFactory.provideEligibility(rateUsModule2, rateUsSettingsRepository(), dagger.internal.Preconditions.checkNotNullFromComponent(rateUsDependencies.getAppTypeHolder()));
    }

    /**
     * Builds the dismiss use case through provideBannerStateInteractor.
     */
    @Override
    public RateUsDismissUseCase getRateUsCounter() {
      return RateUsDismissFactory.provideDismiss(rateUsModule2, rateUsSettingsRepository());
    }

    /**
     * Builds the counter use case through provideBannerClosedInteractor.
     */
    @Override
    public RateUsCounterUseCase getRateUsDismiss() {
      return RateUsCounterFactory.provideCounter(rateUsModule2, rateUsSettingsRepository());
    }
  }
}
