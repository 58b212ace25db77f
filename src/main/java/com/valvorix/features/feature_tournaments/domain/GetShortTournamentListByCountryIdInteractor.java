/*
 * Declares one suspending load of details for a given country id string.
 */
package com.valvorix.features.feature_tournaments.domain;

import kotlin.coroutines.Continuation;

public interface GetShortTournamentListByCountryIdInteractor {

    Object loadDetails(String country_id, Continuation continuation);
}
