package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.tags.PersonHeaderData
import com.valvorix.common.common_models.domain.tags.TeamHeaderData
import com.valvorix.common.common_models.domain.tags.TournamentHeaderData

/** What TagHeaderNetworkSourceImpl serves; the network component hands it out under this type. */
interface CommentSource {
    suspend fun loadTeamHeader(id: String, language: String): TeamHeaderData

    suspend fun loadPersonHeader(id: String, language: String): PersonHeaderData

    suspend fun loadTournamentHeader(id: String, language: String): TournamentHeaderData
}
