/*
 * Builds the transfers list for a tag, choosing the source by TagCategory. For a football team it
 * asks for the team's transfer windows, picks the newest one and loads up to ten transfers in it.
 * For a football tournament it loads up to ten of the latest transfers directly. Both branches
 * wrap the result in a TournamentTransfers with an empty image URL, and any other category yields
 * a failure holding UnsupportedOperationException.
 */
package com.valvorix.feature_tags_main_feed.domain.interactor.impl

import com.valvorix.common.common_bl.transfers.domain.GetTeamTransferWindowsInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTeamTransfersInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTournamentTransferWindowsInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTournamentTransfersInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.transfers.TeamTransfersRequest
import com.valvorix.common.common_models.domain.transfers.TournamentTransfers
import com.valvorix.common.common_models.domain.transfers.TournamentTransfersParams
import com.valvorix.common.common_models.domain.transfers.TransferWindowType
import com.valvorix.common.common_utils.result_api.failure
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.map
import com.valvorix.common.common_utils.util.TransfersUtil
import com.valvorix.feature_tags_main_feed.domain.interactor.GetLatestTransfersInteractor

/**
 * The latest transfers for the feed's transfers widget: a team's transfers in its newest transfer
 * window (the current one when the team has none listed), or a tournament's newest transfers.
 */
class GetLatestTransfersInteractorImpl(
    private val getTeamTransfersInteractor: GetTeamTransfersInteractor,
    private val getTournamentTransfersInteractor: GetTournamentTransfersInteractor,
    private val getTournamentTransferWindowsInteractor: GetTournamentTransferWindowsInteractor,
    private val getTeamTransferWindowsInteractor: GetTeamTransferWindowsInteractor,
    private val transfersUtil: TransfersUtil,
) : GetLatestTransfersInteractor {

    override suspend fun execute(tagId: String, category: TagCategory): Result2<TournamentTransfers> =
        when (category) {
            // The windows lookup and the transfers request are chained with flatMapSuspend, so the
            // team request is built from the windows list the first call returns.
            TagCategory.FOOTBALL_TEAM -> getTeamTransferWindowsInteractor.execute(tagId).flatMapSuspend { windows ->
                val current = transfersUtil.currentWindow()
                // Ranks each window by year * 2, plus 1 for SUMMER, so a summer window follows the
                // winter window of the same year: winter 2023 scores 4046, summer 2023 scores 4047
                // and winter 2024 scores 4048. An empty list gives null, and then both the year
                // and the window type come from transfersUtil.currentWindow().
                val window = windows.maxByOrNull { it.year * 2 + if (it.type == TransferWindowType.SUMMER) 1 else 0 }
                getTeamTransfersInteractor.getTransfers(
                    TeamTransfersRequest(
                        teamId = tagId,
                        limit = TRANSFERS_COUNT,
                        year = window?.year ?: current.year,
                        window = window?.type ?: current.transferWindowType,
                    ),
                )
            }.map { TournamentTransfers(tournamentImageUrl = "", transfers = it.transfers) }
            // Only this branch passes on whether more transfers exist; the team branch sets no
            // hasMoreData.
            TagCategory.FOOTBALL_TOURNAMENT ->
                getTournamentTransfersInteractor(TournamentTransfersParams(tournamentId = tagId, take = TRANSFERS_COUNT))
                    .map { TournamentTransfers(tournamentImageUrl = "", transfers = it.transfers, hasMoreData = it.hasMore) }
            else -> failure(UnsupportedOperationException())
        }

    private companion object {
        /**
         * Serves as both the team request's limit and the tournament request's take.
         */
        const val TRANSFERS_COUNT = 10
    }
}
