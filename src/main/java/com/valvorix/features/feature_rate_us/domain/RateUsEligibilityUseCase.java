package com.valvorix.features.feature_rate_us.domain;

import kotlin.coroutines.Continuation;

public interface RateUsEligibilityUseCase {

    /**
     * Suspend-style call. Pass a Continuation; the result may be the suspension marker rather than
     * the answer.
     */
    Object checkEligibility(Continuation continuation);
}
