package com.valvorix.features.feature_rate_us.domain;

import kotlin.coroutines.Continuation;

public interface RateUsCounterUseCase {

    /**
     * Suspend-style. The Object result may be COROUTINE_SUSPENDED instead of a value.
     */
    Object incrementCounter(Continuation continuation);
}
