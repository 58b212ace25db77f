/*
 * Describes a GraphQL query that fetches a limited list of popular matches for teaser display. The
 * one constructor value is written as the teaserMatchesCount variable. The document passes it to
 * popularMatches as limit, so a value of 5 asks for at most 5 matches. The response is read
 * through adapter() into Data, where each match keeps its __typename beside the fields of
 * MatchShortTeaserDataFragment.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.TeaserMatchesCountInputAdapter
import com.valvorix.core.core_network.adapter.TeaserQueriesAdapter
import com.valvorix.core.core_network.fragment.MatchShortTeaserDataFragment

data class GetPopularTeaserMatchesQuery(
    val teaserMatchesCount: Int,
) : Query<GetPopularTeaserMatchesQuery.Data> {

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withKeys: Boolean) {
        TeaserMatchesCountInputAdapter.toJson(writer, this, customScalarAdapters, withKeys)
    }

    override fun adapter(): Adapter<Data> =
        TeaserQueriesAdapter.obj()

    companion object {
        const val OPERATION_ID: String =
            "4f34b3136eb9b8658668ca7d1227668829674e983cc7b71d12a9d383354c18ec"
        // Every fragment the operation uses travels in the same string.
        // MatchShortTeaserDataFragment spreads MatchTeamShortDataFragment for both home and away,
        // and that fragment spreads TagTeamInfoFragment for the team tag. All three definitions
        // must stay in the document for the spreads to resolve.
        val QUERY_DOCUMENT: String
            get() = "query GetPopularTeaserMatches(${'$'}teaserMatchesCount: Int!) { teaserQueries { popularMatches(input: { limit: ${'$'}teaserMatchesCount } ) { __typename ...MatchShortTeaserDataFragment } } }  fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } }  fragment MatchTeamShortDataFragment on statTeamMatch { team { id name tag { __typename id ...TagTeamInfoFragment } logo { main } } score penaltyScore }  fragment MatchShortTeaserDataFragment on statMatch { id currentMinute scheduledAtStamp hadPenalties roundName away { __typename ...MatchTeamShortDataFragment } home { __typename ...MatchTeamShortDataFragment } inFavorites isUserSubscribed matchStatus periodId hadPenalties dateOnly }"
        const val OPERATION_NAME: String = "GetPopularTeaserMatches"
    }

    override fun document(): String = QUERY_DOCUMENT

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    data class Data(
        val teaserQueries: TeaserQueries?,
    ) : Query.Data

    /**
     * popularMatches is nullable, so a missing list and an empty list are distinct results for
     * callers.
     */
    data class TeaserQueries(
        val popularMatches: List<PopularMatch>?,
    )

    data class PopularMatch(
        val __typename: String,
        val matchShortTeaserDataFragment: MatchShortTeaserDataFragment,
    )
}
