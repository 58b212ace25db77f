/*
 * Exposes one suspending refresh call, which Java sees through its Continuation parameter.
 */
package com.valvorix.features.feature_tournaments.domain;

import kotlin.coroutines.Continuation;

public interface GetRecommendedInteractor {

    Object refresh(Continuation continuation);
}
