/*
 * Suspending season-data calls yielding tournament and season combinations, season lists, team
 * season items, named ids, short season models and a plain String. Most are keyed by one string,
 * some with a header or text string too. Each Object return is either the result or the coroutine
 * suspension marker, with the value also handed to the Continuation.
 */
package com.valvorix.core.core_network.source;

import com.valvorix.common.common_models.domain.season.NamedIdModel;
import com.valvorix.common.common_models.domain.season.PlayerStatTournamentsAndSeasonsModel;
import com.valvorix.common.common_models.domain.season.SeasonDataModel;
import com.valvorix.common.common_models.domain.season.SeasonOfTournamentShortModel;
import com.valvorix.common.common_models.domain.season.TeamSeasonItem;
import com.valvorix.common.common_models.domain.season.TeamSeasonsAndTournamentsModel;
import com.valvorix.core.core_network.models.SeasonsRequest;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ProfileUpdateSource {
    Object loadProfileUpdates(String requestModel, Continuation<? super PlayerStatTournamentsAndSeasonsModel> continuation);

    /**
     * The only call here with a typed request, a SeasonsRequest plus a header string; yields a
     * list of SeasonDataModel.
     */
    Object updateProfile(SeasonsRequest requestModel, String requestHeader, Continuation<? super List<SeasonDataModel>> continuation);

    Object deleteProfile(String requestModel, Continuation<? super List<TeamSeasonItem>> continuation);

    /**
     * Three strings in, a list of NamedIdModel out.
     */
    Object updateProfileField(String requestModel, String requestHeader, String text, Continuation<? super List<NamedIdModel>> continuation);

    Object uploadProfileImage(String requestModel, String requestHeader, Continuation<? super TeamSeasonsAndTournamentsModel> continuation);

    Object loadProfileSettings(String requestModel, Continuation<? super SeasonOfTournamentShortModel> continuation);

    /**
     * Yields a plain String rather than a model.
     */
    Object loadProfileStats(String requestModel, Continuation<? super String> continuation);
}
