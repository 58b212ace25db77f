/*
 * Looks up the season id of one football match, given the match id, through a GraphQL query. The
 * companion holds the document text. serializeVariables hands matchId to MatchIdAdapter, and
 * adapter() wraps StatWrapperAdapter3 with obj() to read the reply into the nested Data, Stat,
 * Football, StatMatch and Season classes. Only statMatch is nullable, so a match the server does
 * not return shows up as null there while stat and football stay present.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.valvorix.core.core_network.adapter.MatchIdAdapter
import com.valvorix.core.core_network.adapter.StatWrapperAdapter3

data class GetMatchSeasonQuery(
    val matchId: String,
) : Query<GetMatchSeasonQuery.GetMatchSeasonData> {
    companion object GetMatchSeasonQueryCompanion {
        /**
         * The ${'$'} template puts a literal dollar sign into the string, which keeps $matchId a
         * GraphQL variable and not a Kotlin template. The field is stat_match in the document but
         * statMatch in the Kotlin class.
         */
        const val query = "query GetMatchSeason(${'$'}matchId: ID!) { stat { football { stat_match(id: " +
                "${'$'}matchId) { season { id } } } } }"
    }

    data class GetMatchSeasonFootball(
        val statMatch: GetMatchSeasonStatMatch?,
    )

    data class GetMatchSeasonSeason(
        val id: String,
    )

    data class GetMatchSeasonData(
        val stat: GetMatchSeasonStat,
    ) : Query.Data

    /**
     * season is non-null, so any statMatch that is present always carries a season id.
     */
    data class GetMatchSeasonStatMatch(
        val season: GetMatchSeasonSeason,
    )

    data class GetMatchSeasonStat(
        val football: GetMatchSeasonFootball,
    )

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withKeys: Boolean,
    ) {
        MatchIdAdapter.writeMatchId(writer, this, customScalarAdapters, withKeys)
    }

    override fun adapter(): Adapter<GetMatchSeasonData> =
        StatWrapperAdapter3.obj()

    override fun name(): String = "GetMatchSeason"

    override fun document(): String = query

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    override fun id(): String = "32c5bf9b12b8e7669396c08366675c20980a1e32a5c97edd972d75c8cdb323ca"
}
