package com.valvorix.core.core_network

import com.valvorix.core.core_network.adapter.MatchIdAdapter
import com.valvorix.core.core_network.adapter.StatWrapperAdapter3

data class GetMatchSeasonQuery(
    val matchId: String,
) : com.apollographql.apollo.api.I {
    companion object GetMatchSeasonQueryCompanion {
        /**
         * ${'$'} puts a literal dollar sign in the const string, so $matchId stays a GraphQL
         * variable instead of becoming a Kotlin template.
         */
        const val query = "query GetMatchSeason(${'$'}matchId: ID!) { stat { football { stat_match(id: " +
                "${'$'}matchId) { season { id } } } } }"
    }

    /**
     * stat_match is nullable, so callers must handle a missing match. Once it is present, season
     * and its id are non-null.
     */
    data class Football(
        val stat_match: Stat_match?,
    )

    data class Season(
        val id: String,
    )

    data class Data(
        val stat: Stat,
    ) : com.apollographql.apollo.api.E.a

    data class Stat_match(
        val season: Season,
    )

    data class Stat(
        val football: Football,
    )

    override fun a(
        writer: com.apollographql.apollo.api.json.f,
        customScalarAdapters: com.apollographql.apollo.api.p,
        withKeys: Boolean,
    ) {
        MatchIdAdapter.writeMatchId(writer, this, customScalarAdapters, withKeys)
    }

    override fun adapter(): com.apollographql.apollo.api.a =
        com.apollographql.apollo.api.b.d(StatWrapperAdapter3, false, 1, null)

    override fun b(): String = "GetMatchSeason"

    override fun c(): String = query

    override fun id(): String = "32c5bf9b12b8e7669396c08366675c20980a1e32a5c97edd972d75c8cdb323ca"
}
