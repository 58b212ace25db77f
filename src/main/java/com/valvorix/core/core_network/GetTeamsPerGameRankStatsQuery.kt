package com.valvorix.core.core_network

import com.apollographql.apollo.api.E
import com.apollographql.apollo.api.G
import com.apollographql.apollo.api.I
import com.apollographql.apollo.api.a
import com.apollographql.apollo.api.b
import com.apollographql.apollo.api.json.f
import com.apollographql.apollo.api.p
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
 * seasonId is always required. The document declares $limit and $attributes as nullable, so those
 * two may stay at their defaults.
 */
data class GetTeamsPerGameRankStatsQuery(
    val seasonId: List<String>,
    val limit: G<Int?> = G.a.b,
    val attributes: G<List<statRankingTeamAttribute?>?> = G.a.b
) : I<GetTeamsPerGameRankStatsQuery.Data> {

    override fun id(): String = "3642d53ca08732d7ab0d131a7e9cadf422492958927e08d5c9704ef0b76a95fc"

    override fun b(): String = "GetTeamsPerGameRankStats"

    override fun c(): String = document

    override fun a(
        writer: f,
        customScalarAdapters: p,
        withDefaultValues: Boolean,
    ) {
        SeasonFilterWriter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): a<Data> = b.d(StatHolderAdapter6, false)

    data class Data(
        val stat: Stat
    ) : E.a

    data class Stat(
        val football: Football
    )

    data class Football(
        val stat_season: List<Stat_season?>?
    )

    data class Stat_season(
        val id: String,
        val shortName: String,
        val tournament: Tournament,
        val rankingTeamStatPerGame: List<RankingTeamStatPerGame>
    )

    data class Tournament(
        val id: String
    )

    data class RankingTeamStatPerGame(
        val __typename: String,
        val seasonTeamRankingStatFragment: SeasonTeamRankingStatFragment
    )

    companion object {
        /**
         * $limit and $attributes are passed together as one input object to
         * rankingTeamStatPerGame, with the attributes list under the key attribute.
         * TagTeamInfoFragment is spread only from SeasonTeamRankingStatFragment, so both
         * definitions must stay in this string.
         */
        val document: String = "query GetTeamsPerGameRankStats(\$seasonId: [String!]!, \$limit: Int, \$attributes: [statRankingTeamAttribute!]) { stat { football { stat_season(id: \$seasonId) { id shortName tournament { id } rankingTeamStatPerGame(input: { limit: \$limit attribute: \$attributes } ) { __typename ...SeasonTeamRankingStatFragment } } } } }  fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } }  fragment SeasonTeamRankingStatFragment on statRankingTeamStat { items { rank value team { id name tag { __typename ...TagTeamInfoFragment } } } attribute }"
    }
}
