/*
 * Turns the FIFA ranking query result into a domain ranking table. It maps each row's rank data
 * itself and passes the choice of team name and logo to NetworkMapper.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.table.FifaRankingItemModel
import com.valvorix.common.common_models.domain.table.FifaRankingItemRankChange
import com.valvorix.common.common_models.domain.table.FifaRankingTable
import com.valvorix.common.common_models.domain.table.FifaRankingTeamModel
import com.valvorix.core.core_network.GetFifaTableDataQuery
import com.valvorix.core.core_network.type.DltPos

class TableMapper(
    private val commonMapper: NetworkMapper,
) {

    fun mapTable(data: List<GetFifaTableDataQuery.StatFifaRanking>?): FifaRankingTable? {
        // A null list gives no table, while an empty list gives a table with no items; rows keep
        // their query order.
        data ?: return null
        return FifaRankingTable(
            items = data.map { item ->
                FifaRankingItemModel(
                    rank = item.rank,
                    rankChange = mapRankChange(item.rankChange),
                    scoreChange = item.scoreChange,
                    score = item.score,
                    team = mapRow(item.team),
                )
            },
        )
    }

    private fun mapRow(row: GetFifaTableDataQuery.Team): FifaRankingTeamModel {
        val tag = row.tag
        // The tag and its team info are optional. NetworkMapper receives them along with the row's
        // own name and main logo, and the tag logo is passed only when it is a String. A missing
        // tag gives an empty tag id.
        val info = tag?.tagTeamInfoFragment
        return FifaRankingTeamModel(
            id = row.id,
            fullName = commonMapper.resolveTeamName(info, row.name),
            logo = commonMapper.nonEmptyOr(info?.logo?.url as? String, row.logo.main),
            tag = tag?.id.orEmpty(),
        )
    }

    /**
     * Null, and any DltPos value other than the three listed, becomes null rather than a default.
     */
    private fun mapRankChange(raw: DltPos?): FifaRankingItemRankChange? = when (raw) {
        DltPos.MoveUp -> FifaRankingItemRankChange.MOVE_UP
        DltPos.MoveDown -> FifaRankingItemRankChange.MOVE_DOWN
        DltPos.Unchanged -> FifaRankingItemRankChange.UNCHANGED
        else -> null
    }
}
