/*
 * Each impl makes one MatchSource call and returns the Result2 that resultHandler.catchingResult
 * produces from it. The difference between them is how the tournament id is mapped onto the
 * source's parameters.
 */
package com.valvorix.features.tags.feature_tag_squad.domain.interactor.impl

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.line_up.LineUp
import com.valvorix.common.common_models.domain.line_up.LineUpData
import com.valvorix.common.common_models.domain.line_up.LoanTeamModel
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.MatchSource
import com.valvorix.features.tags.feature_tag_squad.domain.interactor.SquadLineUpInteractor
import com.valvorix.features.tags.feature_tag_squad.domain.interactor.SquadLoanedPlayersInteractor
import com.valvorix.features.tags.feature_tag_squad.domain.interactor.TeamSquadStatisticsInteractor

/** The team's roster from the line-up source: the tournament is sent as the season, the year only for a national team. */
class SquadLineUpInteractorImpl(
    private val source: MatchSource,
    private val resultHandler: ResultHandler,
) : SquadLineUpInteractor {
    /**
     * The tournament id goes in as seasonId unchanged, null included.
     */
    override suspend fun load(teamId: String, tournamentId: String?, year: String?): Result2<LineUpData> =
        resultHandler.catchingResult { source.loadSquadLineUp(id = teamId, year = year, seasonId = tournamentId) }
}

/**
 * Loads the loaned players; the tournament id is sent in the source's year slot.
 */
class SquadLoanedPlayersInteractorImpl(
    private val source: MatchSource,
    private val resultHandler: ResultHandler,
) : SquadLoanedPlayersInteractor {
    /**
     * An empty tournament id is sent as a null year.
     */
    override suspend fun load(teamId: String, tournamentId: String): Result2<List<LoanTeamModel>> =
        resultHandler.catchingResult { source.loadSquadLineUpLoanPlayers(id = teamId, year = tournamentId.ifEmpty { null }) }
}

/**
 * Loads squad statistics; the tournament id is sent as the query.
 */
class TeamSquadStatisticsInteractorImpl(
    private val source: MatchSource,
    private val resultHandler: ResultHandler,
) : TeamSquadStatisticsInteractor {
    override suspend fun load(teamId: String, tournamentId: String): Result2<LineUp> =
        resultHandler.catchingResult {
            // year and teamId are always null; an empty tournament id turns into a null query.
            source.loadSquadStatistics(id = teamId, year = null, teamId = null, query = tournamentId.ifEmpty { null })
        }
}
