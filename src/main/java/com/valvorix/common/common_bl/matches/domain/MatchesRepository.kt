/*
 * Declares every match operation that the interactors delegate to, each suspending and answering
 * with a Result2. MatchesRepositoryImpl implements it over network and device sources.
 */
package com.valvorix.common.common_bl.matches.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.match.MatchFilters
import com.valvorix.common.common_models.domain.match.ShortTeaserMatchModel
import com.valvorix.common.common_models.domain.match.TeaserMatchModel
import com.valvorix.common.common_models.domain.match_new.Match
import com.valvorix.common.common_models.domain.match_new.MatchPoll
import com.valvorix.common.common_models.domain.match_new.MatchPollOption
import com.valvorix.common.common_models.domain.match_new.calendar.CalendarMatch
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.core.core_network.models.MatchesData
import com.valvorix.core.core_network.models.MatchesRequest
import com.valvorix.core.core_network.models.TournamentMatchesRequest

/** Matches data: the match sources of the content server and the favourites/calendar kept on the device. */
interface MatchesRepository {
    suspend fun checkMatchFavoriteStatus(matchId: String): Result2<Boolean>
    suspend fun voteMatchPoll(id: String, chosenOption: MatchPollOption): Result2<MatchPoll>
    /**
     * The argument may be a match id or its readable url name, as GetMatchShortInfoInteractor's
     * doc relies on.
     */
    suspend fun getMatchShortInfo(matchIdOrHru: String): Result2<Match>
    /**
     * Used by GetTournamentMatchesUseCaseImpl, which passes the tournament id unchanged.
     */
    suspend fun getMatchesTournamentFiltersData(id: String): Result2<MatchFilters>
    /**
     * GetMatchesInteractorImpl sends its MatchesRequest here unchanged, so filtering rests on the
     * request's fields and on the implementation.
     */
    suspend fun getFilteredTeamMatches(intent: MatchesRequest): Result2<MatchesData>
    suspend fun getPopularTeaserMatches(): Result2<List<ShortTeaserMatchModel>>
    suspend fun getTeamTeaserMatches(teamId: String): Result2<List<TeaserMatchModel>>
    suspend fun getMatchesSavedToCalendar(): Result2<Set<String>>
    suspend fun saveFavoriteMatchData(matchData: FavoriteMatch): Result2<Unit>
    suspend fun getTeamShortTeaserMatches(teamId: String): Result2<List<ShortTeaserMatchModel>>
    suspend fun getMatchPoll(id: String): Result2<MatchPoll>
    /**
     * Used by GetTeamFiltersInteractorImpl with the team's id as given.
     */
    suspend fun getMatchesTeamFiltersData(id: String): Result2<MatchFilters>
    suspend fun getPlayerTeaserMatches(playerId: String): Result2<List<TeaserMatchModel>>
    suspend fun saveMatchSavedToCalendar(matchDataModel: CalendarMatch): Result2<Unit>
    /**
     * TournamentMatchesInteractorImpl passes its request here unchanged.
     */
    suspend fun getFilteredTournamentMatches(intent: TournamentMatchesRequest): Result2<MatchesData>
    suspend fun getTournamentTeaserMatches(tournamentId: String): Result2<List<TeaserMatchModel>>
    suspend fun removeFavoriteMatchData(matchId: String): Result2<Unit>
    /**
     * FavoritesBannerChecker maps this set to isEmpty, so an empty set means the promo shows.
     */
    suspend fun getFavoriteMatchesInfo(): Result2<Set<FavoriteMatch>>
    suspend fun checkMatchSavedToDeviceCalendar(matchId: String): Result2<Boolean>
    /**
     * Called by MatchCenterAllSessionCounter, which returns its Result2 of Unit as is.
     */
    suspend fun increaseMatchCenterAllSessionCount(): Result2<Unit>
}
