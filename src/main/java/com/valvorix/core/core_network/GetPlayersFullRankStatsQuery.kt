/*
 * Describes the GraphQL query that fetches player ranking statistics for one or more football
 * seasons. The required season ID list and four Optional filters are the variables, and
 * SeasonFilterInputAdapter writes them. StatAdapter7 parses the reply into the Stat, Football and
 * StatSeason tree, where each ranking entry carries a parsed PlayersStatFragment.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.StatAdapter7
import com.valvorix.core.core_network.adapter.SeasonFilterInputAdapter
import com.valvorix.core.core_network.fragment.PlayersStatFragment
import com.valvorix.core.core_network.type.Position
import com.valvorix.core.core_network.type.StatRankingAttribute

/**
 * Optional.Absent defaults mark limit, attributes, amplua and teams as not supplied, which is
 * distinct from Optional.Present(null). seasonId has no default and must always be given.
 */
data class GetPlayersFullRankStatsQuery(
    val seasonId: List<String>,
    val limit: Optional<Int?> = Optional.Absent,
    val attributes: Optional<List<StatRankingAttribute>?> = Optional.Absent,
    val amplua: Optional<List<Position>?> = Optional.Absent,
    val teams: Optional<List<String>?> = Optional.Absent,
) : Query<GetPlayersFullRankStatsQuery.Data> {

    data class Data(
        val stat: Stat,
    ) : Query.Data

    data class Stat(
        val football: Football,
    )

    /**
     * The document selects stat_season with the whole seasonId list. Both the list and its
     * elements are nullable, so the field may be missing altogether or hold null entries.
     */
    data class Football(
        val statSeason: List<StatSeason?>?,
    )

    data class StatSeason(
        val id: String,
        val shortName: String,
        val tournament: Tournament,
        val rankingPlayerStat: List<RankingPlayerStat>,
    )

    data class Tournament(
        val id: String,
    )

    /**
     * Each ranking entry keeps its __typename next to the fields parsed through
     * PlayersStatFragment.
     */
    data class RankingPlayerStat(
        val __typename: String,
        val playersStatFragment: PlayersStatFragment,
    )

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        /**
         * Hands the whole query object to the variable adapter, so seasonId and the Optional
         * filters reach the request only through that adapter.
         */
        SeasonFilterInputAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaults)
    }

    override fun adapter(): Adapter<Data> = StatAdapter7.obj()

    override fun name(): String = "GetPlayersFullRankStats"

    override fun document(): String = QueryDocument.document()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    /**
     * A fixed operation identifier, returned unchanged and not derived from document() at run
     * time.
     */
    override fun id(): String =
        "dd52434c902aec5314990e35567651a7fd2f72de780525bb17da1ca6c25a0ccb"

    /**
     * document() returns a single string that holds the operation plus the TagPersonInfoFragment
     * and PlayersStatFragment definitions it spreads, so the full text goes out in one request.
     */
    companion object QueryDocument {
        /**
         * The attributes list fills the singular `attribute` input field. Player pictures are
         * always requested in AVATAR format for VALVORIX.
         */
        fun document(): String =
            "query GetPlayersFullRankStats(\$seasonId: [String!]!, \$limit: Int, \$attributes: [statRankingAttribute!], \$amplua: [Position!], \$teams: [String!]) { stat { football { stat_season(id: \$seasonId) { id shortName tournament { id } rankingPlayerStat(input: { limit: \$limit attribute: \$attributes amplua: \$amplua teams: \$teams } ) { __typename ...PlayersStatFragment } } } } }  fragment TagPersonInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagPersonExtra { firstName { defaultValue } lastName { defaultValue } lastNameAlt { defaultValue } } } statObject { __typename ... on statPlayer { picture(format: AVATAR, productType: VALVORIX) { main } positions { localizedPosition abbreviation } } } }  fragment PlayersStatFragment on statRankingPlayerStat { attribute items { rank value player { id lastName tag { __typename ...TagPersonInfoFragment } } team { id tag { logo { url } } } } }"
    }
}
