package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.line_up.LineUp
import com.valvorix.common.common_models.domain.line_up.LineUpData
import com.valvorix.common.common_models.domain.line_up.LoanTeamModel

/** What TagLineUpNetworkSourceImpl serves; the network component hands it out under this type. */
interface MatchSource {
    suspend fun loadSquadLineUpLoanPlayers(id: String?, year: String?): List<LoanTeamModel>

    suspend fun loadSquadLineUp(id: String?, year: String?, seasonId: String?): LineUpData

    suspend fun loadSquadStatistics(id: String?, year: String?, teamId: Int?, query: String?): LineUp
}
