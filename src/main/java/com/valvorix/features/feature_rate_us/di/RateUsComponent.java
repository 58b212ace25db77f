/*
 * Lists the rate-us objects a component hands out. getRateUsCounter returns RateUsDismissUseCase
 * and getRateUsDismiss returns RateUsCounterUseCase, so callers must choose by return type rather
 * than by name.
 */
package com.valvorix.features.feature_rate_us.di;

import com.valvorix.features.feature_rate_us.domain.RateUsAnalyticsTracker;
import com.valvorix.features.feature_rate_us.domain.RateUsCounterUseCase;
import com.valvorix.features.feature_rate_us.domain.RateUsDismissUseCase;
import com.valvorix.features.feature_rate_us.domain.RateUsEligibilityUseCase;
import com.valvorix.features.feature_rate_us.domain.ReviewFlowLauncher;

public interface RateUsComponent {

    ReviewFlowLauncher getRateUsRepository();

    RateUsAnalyticsTracker getRateUsAnalytics();

    RateUsEligibilityUseCase getRateUsEligibility();

    RateUsDismissUseCase getRateUsCounter();

    RateUsCounterUseCase getRateUsDismiss();
}
