package com.valvorix.features.feature_rate_us.di;

/**
 * Abstract and empty. The component instantiates FeatureRateUsModule, not this class.
 */
public abstract class RateUsModule {
}
