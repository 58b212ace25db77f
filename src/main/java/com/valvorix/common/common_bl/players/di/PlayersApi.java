/*
 * Lists nine player interactor accessors, matching the ones PlayersComponentBuilder's
 * implementation overrides. In that wiring, six read statistics through the stats repository and
 * three manage the stats hint through the settings repository.
 */
package com.valvorix.common.common_bl.players.di;

import com.valvorix.common.common_bl.players.domain.CheckShouldShowPlayerStatsHintInteractor;
import com.valvorix.common.common_bl.players.domain.DismissPlayerStatsHintInteractor;
import com.valvorix.common.common_bl.players.domain.GetPlayerMatchStatsInfoInteractor;
import com.valvorix.common.common_bl.players.domain.GetPlayerSeasonMatchesStatsInteractor;
import com.valvorix.common.common_bl.players.domain.GetPlayerSeasonsForStatInteractor;
import com.valvorix.common.common_bl.players.domain.GetPlayerStatsForSeasonInteractor;
import com.valvorix.common.common_bl.players.domain.GetPlayerStatsInteractor;
import com.valvorix.common.common_bl.players.domain.GetPlayerStatsTagsInteractor;
import com.valvorix.common.common_bl.players.domain.IncreasePlayerStatsHintShownCounterInteractor;

public interface PlayersApi {

    GetPlayerMatchStatsInfoInteractor playersStatsSource();

    GetPlayerStatsTagsInteractor playersListSource();

    /**
     * playersFilter, playersGateway and playersRepository return the hint interactors. The other
     * six accessors return statistics interactors.
     */
    IncreasePlayerStatsHintShownCounterInteractor playersFilter();

    GetPlayerSeasonsForStatInteractor playersSorter();

    DismissPlayerStatsHintInteractor playersGateway();

    GetPlayerStatsForSeasonInteractor playersMapper();

    CheckShouldShowPlayerStatsHintInteractor playersRepository();

    GetPlayerStatsInteractor playersCache();

    GetPlayerSeasonMatchesStatsInteractor playersValidator();
}
