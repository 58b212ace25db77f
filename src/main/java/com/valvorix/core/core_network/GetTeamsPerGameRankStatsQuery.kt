/*
 * Defines an Apollo GraphQL query for per-game team ranking stats across one or more football
 * seasons. The seasonId list is required, while limit and attributes are Optional and default to
 * Absent. `SeasonFilterWriter` writes these variables, and `StatHolderAdapter6` parses the
 * response into Data. Each returned season carries its id, short name, tournament id and a list of
 * rankings, whose contents live in SeasonTeamRankingStatFragment.
 */
package com.valvorix.core.core_network

import com.valvorix.core.core_network.type.StatRankingTeamAttribute
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.valvorix.core.core_network.adapter.SeasonFilterWriter
import com.valvorix.core.core_network.adapter.StatHolderAdapter6
import com.valvorix.core.core_network.fragment.SeasonTeamRankingStatFragment

@Suppress(
    "NAME_SHADOWING",
    "UNUSED_ANONYMOUS_PARAMETER",
    "LocalVariableName",
    "RemoveExplicitTypeArguments",
    "NestedLambdaShadowedImplicitParameter",
    "PropertyName",
    "RedundantVisibilityModifier",
    "RedundantUnitReturnType",
    "IMPLICIT_CAST_TO_ANY",
    "UNCHECKED_CAST",
    "USELESS_CAST",
)
/**
 * Absent and `Optional.Present(null)` are distinct values here; how each is written depends on
 * `SeasonFilterWriter`. For example, `GetTeamsPerGameRankStatsQuery(listOf("s1"))` leaves both
 * limit and attributes Absent.
 */
data class GetTeamsPerGameRankStatsQuery(
    val seasonId: List<String>,
    val limit: Optional<Int?> = Optional.Absent,
    val attributes: Optional<List<StatRankingTeamAttribute>?> = Optional.Absent
) : Query<GetTeamsPerGameRankStatsQuery.Data> {

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    /**
     * This hash is a constant and is not derived from `document`, so editing the query text does
     * not change it.
     */
    override fun id(): String = "3642d53ca08732d7ab0d131a7e9cadf422492958927e08d5c9704ef0b76a95fc"

    override fun name(): String = "GetTeamsPerGameRankStats"

    override fun document(): String = document

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The `withDefaultValues` flag is passed straight through, so the writer alone decides
        // whether Absent optionals appear in the JSON.
        SeasonFilterWriter.toJson(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = StatHolderAdapter6.obj()

    data class Data(
        val stat: Stat
    ) : Query.Data

    data class Stat(
        val football: Football
    )

    /**
     * `stat_season` takes a list of ids, and both the list and each of its entries may be null.
     * Callers must check both levels: for instance, two requested ids can still yield a null
     * entry.
     */
    data class Football(
        val statSeason: List<StatSeason?>?
    )

    data class StatSeason(
        val id: String,
        val shortName: String,
        val tournament: Tournament,
        val rankingTeamStatPerGame: List<RankingTeamStatPerGame>
    )

    data class Tournament(
        val id: String
    )

    /**
     * Each entry keeps its `__typename` next to the fragment, which holds the ranked items and the
     * attribute they are ranked by.
     */
    data class RankingTeamStatPerGame(
        val typename: String,
        val seasonTeamRankingStatFragment: SeasonTeamRankingStatFragment
    )

    companion object {
        /**
         * Both `$limit` and `$attributes` feed a single input object on `rankingTeamStatPerGame`.
         * TagTeamInfoFragment must stay in the text because SeasonTeamRankingStatFragment spreads
         * it on each team tag.
         */
        val document: String = "query GetTeamsPerGameRankStats(\$seasonId: [String!]!, \$limit: Int, \$attributes: [statRankingTeamAttribute!]) { stat { football { stat_season(id: \$seasonId) { id shortName tournament { id } rankingTeamStatPerGame(input: { limit: \$limit attribute: \$attributes } ) { __typename ...SeasonTeamRankingStatFragment } } } } }  fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } }  fragment SeasonTeamRankingStatFragment on statRankingTeamStat { items { rank value team { id name tag { __typename ...TagTeamInfoFragment } } } attribute }"
    }
}
