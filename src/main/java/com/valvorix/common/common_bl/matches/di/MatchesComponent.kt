/*
 * Declares the match interactors and use cases that MatchesComponentImpl builds over one shared
 * repository, so features only ever see these interfaces.
 */
package com.valvorix.common.common_bl.matches.di

import com.valvorix.common.common_bl.matches.domain.CheckMatchFavoriteStatusInteractor
import com.valvorix.common.common_bl.matches.domain.CheckShouldShowFavoritesBannerMatchCenterAllInteractor
import com.valvorix.common.common_bl.matches.domain.CheckMatchSavedToDeviceCalendarInteractor
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.GetMatchPollInteractor
import com.valvorix.common.common_bl.matches.domain.GetMatchShortInfoInteractor
import com.valvorix.common.common_bl.matches.domain.GetMatchesInteractor
import com.valvorix.common.common_bl.matches.domain.GetMatchesSavedToDeviceCalendarInteractor
import com.valvorix.common.common_bl.matches.domain.GetTeamFiltersInteractor
import com.valvorix.common.common_bl.matches.domain.GetTeamShortTeaserMatchesInteractor
import com.valvorix.common.common_bl.matches.domain.GetTournamentMatchesUseCase
import com.valvorix.common.common_bl.matches.domain.GetTournamentTeaserMatchesInteractor
import com.valvorix.common.common_bl.matches.domain.IncreaseMatchCenterAllSessionCountInteractor
import com.valvorix.common.common_bl.matches.domain.MatchEventsUseCase
import com.valvorix.common.common_bl.matches.domain.MatchPollVoteUseCase
import com.valvorix.common.common_bl.matches.domain.MatchStatisticsUseCase
import com.valvorix.common.common_bl.matches.domain.MatchesFetchUseCase
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveMatchSavedToDeviceCalendarInteractor
import com.valvorix.common.common_bl.matches.domain.TournamentMatchesInteractor

/** The matches interactors the features read (through common_main's dependencies adapters). */
interface MatchesComponent {
    /**
     * Each property is read through a getter, and in MatchesComponentImpl every read builds a
     * fresh object, so keep one reference rather than comparing instances.
     */
    val saveFavoriteMatchesInfoInteractor: SaveFavoriteMatchesInfoInteractor
    val removeFavoriteMatchesInfoInteractor: RemoveFavoriteMatchesInfoInteractor
    val getFavoriteMatchesInfoInteractor: GetFavoriteMatchesInfoInteractor
    val checkMatchFavoriteStatusInteractor: CheckMatchFavoriteStatusInteractor
    val saveMatchSavedToDeviceCalendarInteractor: SaveMatchSavedToDeviceCalendarInteractor
    val getMatchesSavedToDeviceCalendarInteractor: GetMatchesSavedToDeviceCalendarInteractor
    val checkMatchSavedToDeviceCalendarInteractor: CheckMatchSavedToDeviceCalendarInteractor
    /**
     * Its method is an invoke operator, so callers write getMatchPollInteractor(matchId).
     */
    val getMatchPollInteractor: GetMatchPollInteractor
    /**
     * Unlike most entries here, its method is vote(matchId, option), and it returns a MatchPoll
     * rather than Unit.
     */
    val matchPollVoteUseCase: MatchPollVoteUseCase
    val getTournamentTeaserMatchesInteractor: GetTournamentTeaserMatchesInteractor
    val getTeamShortTeaserMatchesInteractor: GetTeamShortTeaserMatchesInteractor
    val matchEventsUseCase: MatchEventsUseCase
    val matchStatisticsUseCase: MatchStatisticsUseCase
    /**
     * Takes no argument and returns ShortTeaserMatchModel, the same model type as
     * getTeamShortTeaserMatchesInteractor.
     */
    val matchesFetchUseCase: MatchesFetchUseCase
    val increaseMatchCenterAllSessionCountInteractor: IncreaseMatchCenterAllSessionCountInteractor
    /**
     * In the shown implementation this answer comes only from whether the favourites set is empty;
     * the session count does not feed it.
     */
    val checkShouldShowFavoritesBannerMatchCenterAllInteractor: CheckShouldShowFavoritesBannerMatchCenterAllInteractor
    /**
     * Its method is getMatchDetails, not execute; the id may be a match id or its readable url
     * name.
     */
    val getMatchShortInfoInteractor: GetMatchShortInfoInteractor
    val getMatchesInteractor: GetMatchesInteractor
    val getTeamFiltersInteractor: GetTeamFiltersInteractor
    val tournamentMatchesInteractor: TournamentMatchesInteractor
    /**
     * Returns MatchFilters for a tournament, not matches, and is called with invoke on a tag
     * object id.
     */
    val getTournamentMatchesUseCase: GetTournamentMatchesUseCase
}
