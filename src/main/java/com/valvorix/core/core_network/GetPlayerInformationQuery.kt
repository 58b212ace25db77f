/*
 * Describes a GraphQL query that fetches one football player's statistics and a list of
 * recommended players in a single request through the Apollo client. The id variable is written by
 * IdAdapter7.writeId, and adapter() returns StatTagQueriesAdapter2 to parse the response into
 * Data. Data splits into two independent branches: stat, which leads to an optional StatPlayer,
 * and tagQueries, which leads to an optional RecommendationList. Each branch wraps a fragment
 * type.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.valvorix.core.core_network.adapter.IdAdapter7
import com.valvorix.core.core_network.adapter.StatTagQueriesAdapter2
import com.valvorix.core.core_network.fragment.PlayerInformationFragment
import com.valvorix.core.core_network.fragment.RecommendationPlayers

/**
 * id is the only variable and is used only for stat_player. The recommendation list selection
 * takes no arguments.
 */
data class GetPlayerInformationQuery(val id: String) :
    Query<GetPlayerInformationQuery.Data> {
    override fun name(): String = "GetPlayerInformation"

    override fun document(): String = getQuery()

    @Suppress("LocalVariableName")
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) = IdAdapter7.writeId(writer, this, customScalarAdapters, withDefaults)

    override fun adapter(): Adapter<Data> =
        StatTagQueriesAdapter2.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    /**
     * The runtime may send this identifier instead of document(), so it must change together with
     * the query text.
     */
    override fun id(): String = "09bbd2ab6b7628f2fe5689ed50150c466681c77dcb1f1f20959cadfe5585ac23"

    data class StatPlayer(
        val __typename: String,
        val playerInformationFragment: PlayerInformationFragment
    )

    /**
     * statPlayer is nullable, so an unknown id can still yield Data with a null statPlayer while
     * tagQueries holds recommendations.
     */
    data class Football(
        val statPlayer: StatPlayer?
    )

    data class Stat(
        val football: Football
    )

    data class RecommendationList(
        val __typename: String,
        val recommendationListPlayersFragment: RecommendationPlayers
    )

    data class TagQueries(
        val recommendationList: RecommendationList?
    )

    data class Data(
        val stat: Stat,
        val tagQueries: TagQueries
    ) : Query.Data

    companion object {
        /**
         * In RecommendationListPlayersFragment, the inline ... on statPlayer fills id and name
         * only when statObject is a statPlayer. For other types, only __typename comes back.
         */
        fun getQuery(): String =
            """query GetPlayerInformation(${'$'}id: ID!) { stat { football { stat_player(id: ${'$'}id) { __typename ...PlayerInformationFragment } } } tagQueries { recommendationList { __typename ...RecommendationListPlayersFragment } } }  fragment PlayerInformationFragment on statPlayer { id type totalStat { goalsScored matchesPlayed } placeOfBirth countryOfBirth { name } trophies { tournament { url name tag { id } } } careersGroup { club { team { tag { id } id name } role startDate endDate transferType transferValue transferCurrency } } }  fragment RecommendationListPlayersFragment on RecommendationTags { players { id title { defaultValue } statObject { __typename ... on statPlayer { id name } } } }"""
    }
}
