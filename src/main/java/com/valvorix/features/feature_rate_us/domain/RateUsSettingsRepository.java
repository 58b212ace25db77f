package com.valvorix.features.feature_rate_us.domain;

import kotlin.coroutines.Continuation;

/**
 * Every method is suspend-style: each takes a Continuation and returns Object.
 */
public interface RateUsSettingsRepository {

    Object isRated(Continuation continuation);

    Object saveLaunchCount(int i, Continuation continuation);

    Object markRated(Continuation continuation);

    Object isDismissed(Continuation continuation);

    Object getLaunchCount(Continuation continuation);
}
