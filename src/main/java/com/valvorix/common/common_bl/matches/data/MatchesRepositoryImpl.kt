/*
 * Serves match data to the domain layer by sending each MatchesRepository call to one of six
 * constructor-injected sources: the settings store, three network sources and two local stores for
 * favourites and device-calendar entries. Network calls that depend on language first read the
 * locale code from settings and pass it with the id. Raw source results are cast to domain types
 * inside the wrapped block. Write operations end in Unit, so callers learn only success or
 * failure. The class keeps no state of its own, and its only read-modify-write is the session
 * counter held in settings.
 */
package com.valvorix.common.common_bl.matches.data

import com.valvorix.common.common_bl.matches.domain.MatchesRepository
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.match.MatchFilters
import com.valvorix.common.common_models.domain.match.ShortTeaserMatchModel
import com.valvorix.common.common_models.domain.match.TeaserMatchModel
import com.valvorix.common.common_models.domain.match_new.Match
import com.valvorix.common.common_models.domain.match_new.MatchPoll
import com.valvorix.common.common_models.domain.match_new.MatchPollOption
import com.valvorix.common.common_models.domain.match_new.calendar.CalendarMatch
import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_database.domain.FavoriteRepository
import com.valvorix.core.core_database.domain.MatchCalendarRepository
import com.valvorix.core.core_network.models.MatchesData
import com.valvorix.core.core_network.models.MatchesRequest
import com.valvorix.core.core_network.models.TournamentMatchesRequest
import com.valvorix.core.core_network.source.MatchPollSource
import com.valvorix.core.core_network.source.PollSource
import com.valvorix.core.core_network.source.PostSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

/**
 * Every method here wraps one data-source call in resultHandler.catchingResult and attaches onFailure to
 * log the error. Callers get the Result2 back, so errors are logged here and still left for
 * callers to handle.
 */
internal class MatchesRepositoryImpl(
    private val settingsLocalSource: SettingsLocalSource,
    private val matchesNetworkSource: PostSource,
    private val tabMatchesNetworkSource: PollSource,
    private val resultHandler: ResultHandler,
    private val favoriteMatchesLocalDataSource: FavoriteRepository,
    private val deviceCalendarMatchesLocalDataSource: MatchCalendarRepository,
    private val matchPollNetworkSource: MatchPollSource
) : MatchesRepository {
    override suspend fun checkMatchFavoriteStatus(matchId: String): Result2<Boolean> =
        resultHandler.catchingResult {
            // The cast runs inside the catchingResult block, so a source value that is not a
            // Boolean raises ClassCastException there rather than in the caller.
            favoriteMatchesLocalDataSource.isFavorite(matchId) as Boolean
        }.onFailure { Logger.logError(it) }

    override suspend fun voteMatchPoll(
        id: String,
        chosenOption: MatchPollOption
    ): Result2<MatchPoll> {
        return resultHandler.catchingResult {
            // Returns the MatchPoll that the source yields after submitting chosenOption, not a
            // poll read earlier through getMatchPoll.
            matchPollNetworkSource.submitMatchPollOption(id, chosenOption) as MatchPoll
        }.onFailure { Logger.logError(it) }
    }

    override suspend fun getMatchShortInfo(matchIdOrHru: String) =
        resultHandler.catchingResult {
            // matchIdOrHru reaches the source unchanged, and this layer does not check which form
            // it has.
            matchesNetworkSource.loadPostLikes(matchIdOrHru) as Match
        }.onFailure { Logger.logError(it) }

    override suspend fun getMatchesTournamentFiltersData(id: String) =
        resultHandler.catchingResult {
            // The locale is read inside the safeCall block, so a failure while reading settings is
            // handled and logged the same way as a network failure.
            val locale = settingsLocalSource.getLocaleCode()
            // The id and locale pair has the same shape as in getMatchesTeamFiltersData, which
            // calls loadUserVotes instead of removeVote.
            tabMatchesNetworkSource.removeVote(id, locale) as MatchFilters
        }.onFailure { Logger.logError(it) }

    override suspend fun getFilteredTeamMatches(intent: MatchesRequest) =
        resultHandler.catchingResult {
            // The request goes to the source exactly as the caller built it, and nothing from
            // settings is added, unlike the filter methods.
            tabMatchesNetworkSource.sendVote(intent) as MatchesData
        }.onFailure { Logger.logError(it) }

    override suspend fun getPopularTeaserMatches() = resultHandler.catchingResult {
        // The locale is read again on every call and never cached here, so a change in settings
        // applies to the next request.
        val locale = settingsLocalSource.getLocaleCode()
        // The cast checks only that the value is a List, because element types are erased at
        // runtime. A list of another model type passes here and fails later, when an element is
        // read as ShortTeaserMatchModel.
        @Suppress("UNCHECKED_CAST")
        (matchesNetworkSource.loadPostComments(locale) as List<ShortTeaserMatchModel>)
    }.onFailure { Logger.logError(it) }

    override suspend fun getTeamTeaserMatches(teamId: String) = resultHandler.catchingResult {
        val locale = settingsLocalSource.getLocaleCode()
        // The locale is read first, and then teamId and that locale go to loadPost. As with the
        // other list casts, only the List type itself is checked here.
        @Suppress("UNCHECKED_CAST")
        (matchesNetworkSource.loadPost(teamId, locale) as List<TeaserMatchModel>)
    }.onFailure { Logger.logError(it) }

    override suspend fun getMatchesSavedToCalendar() =
        resultHandler.catchingResult {
            // The result is cast to a Set, so each string appears at most once in it.
            @Suppress("UNCHECKED_CAST")
            (deviceCalendarMatchesLocalDataSource.getMatchesSavedToDeviceCalendar() as Set<String>)
        }.onFailure { Logger.logError(it) }

    override suspend fun saveFavoriteMatchData(matchData: FavoriteMatch): Result2<Unit> {
        return resultHandler.catchingResult {
            favoriteMatchesLocalDataSource.addFavorite(matchData)
            // The trailing Unit fixes the block's type, so the result is Result2<Unit> whatever
            // addFavorite returns.
            Unit
        }.onFailure { Logger.logError(it) }
    }

    override suspend fun getTeamShortTeaserMatches(teamId: String) = resultHandler.catchingResult {
        val locale = settingsLocalSource.getLocaleCode()
        // Differs from getTeamTeaserMatches only in the source method, updatePost, and in the
        // element type of the list.
        @Suppress("UNCHECKED_CAST")
        (matchesNetworkSource.updatePost(teamId, locale) as List<ShortTeaserMatchModel>)
    }.onFailure { Logger.logError(it) }

    override suspend fun getMatchPoll(id: String) =
        resultHandler.catchingResult {
            // Reads the poll without submitting anything, while voteMatchPoll is the path that
            // sends a choice.
            matchPollNetworkSource.loadMatchPoll(id) as MatchPoll
        }.onFailure { Logger.logError(it) }

    override suspend fun getMatchesTeamFiltersData(id: String) =
        resultHandler.catchingResult {
            val locale = settingsLocalSource.getLocaleCode()
            tabMatchesNetworkSource.loadUserVotes(id, locale) as MatchFilters
        }.onFailure { Logger.logError(it) }

    override suspend fun getPlayerTeaserMatches(playerId: String) = resultHandler.catchingResult {
        val locale = settingsLocalSource.getLocaleCode()
        // playerId takes the id position that teamId and tournamentId take in the other teaser
        // methods.
        @Suppress("UNCHECKED_CAST")
        (matchesNetworkSource.deletePost(playerId, locale) as List<TeaserMatchModel>)
    }.onFailure { Logger.logError(it) }

    override suspend fun saveMatchSavedToCalendar(matchDataModel: CalendarMatch): Result2<Unit> {
        return resultHandler.catchingResult {
            deviceCalendarMatchesLocalDataSource.saveCalendar(matchDataModel)
            // As in saveFavoriteMatchData, the Unit drops whatever saveCalendar returns.
            Unit
        }.onFailure { Logger.logError(it) }
    }

    override suspend fun getFilteredTournamentMatches(intent: TournamentMatchesRequest) =
        resultHandler.catchingResult {
            tabMatchesNetworkSource.sendPollVote(intent) as MatchesData
        }.onFailure { Logger.logError(it) }

    override suspend fun getTournamentTeaserMatches(tournamentId: String) = resultHandler.catchingResult {
        val locale = settingsLocalSource.getLocaleCode()
        @Suppress("UNCHECKED_CAST")
        (matchesNetworkSource.reportPost(tournamentId, locale) as List<TeaserMatchModel>)
    }.onFailure { Logger.logError(it) }

    override suspend fun removeFavoriteMatchData(matchId: String): Result2<Unit> {
        return resultHandler.catchingResult {
            // Removal is keyed by matchId alone, while saving takes a whole FavoriteMatch object.
            favoriteMatchesLocalDataSource.removeFavorite(matchId)
            Unit
        }.onFailure { Logger.logError(it) }
    }

    override suspend fun getFavoriteMatchesInfo() = resultHandler.catchingResult {
        // All favourites come back in one call with no paging, cast to a Set of FavoriteMatch.
        @Suppress("UNCHECKED_CAST")
        (favoriteMatchesLocalDataSource.getAllFavorites() as Set<FavoriteMatch>)
    }.onFailure { Logger.logError(it) }

    override suspend fun checkMatchSavedToDeviceCalendar(matchId: String) =
        resultHandler.catchingResult {
            // Answers for one match through getCalendar, while getMatchesSavedToCalendar returns
            // the whole set.
            deviceCalendarMatchesLocalDataSource.getCalendar(matchId) as Boolean
        }.onFailure { Logger.logError(it) }

    /** Counts the sessions in which the match center's all-matches page was opened. */
    override suspend fun increaseMatchCenterAllSessionCount() = resultHandler.catchingResult {
        // The count is read and then written back plus one, so a stored 4 becomes 5. Unlike the
        // other methods, no onFailure is attached, so a failure here is returned without being
        // logged.
        settingsLocalSource.setMatchCenterAllSessionCount(settingsLocalSource.getMatchCenterAllSessionCount() + 1)
    }
}
