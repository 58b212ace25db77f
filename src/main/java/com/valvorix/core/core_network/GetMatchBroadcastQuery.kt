/*
 * Describes one GraphQL query that, for a single match id, fetches the broadcast message feed, the
 * home and away team summary and the match event timeline in one round trip. The constructor
 * arguments are the variables: serializeVariables hands them to MatchSourceInputAdapter, and
 * adapter() supplies BroadcastQueriesAdapter to turn the JSON response into the nested data
 * classes below. GetMatchBroadcastData is the root and splits into broadcastQueries.get and
 * stat.football, whose stat_match_lite and stat_match selections both receive the same matchId and
 * source. These classes must keep the same shape as DOCUMENT_DEFINITION, because the adapter maps
 * one onto the other.
 */
package com.valvorix.core.core_network

import com.valvorix.core.core_network.type.StatSourceList
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.BroadcastQueriesAdapter
import com.valvorix.core.core_network.adapter.MatchSourceInputAdapter
import com.valvorix.core.core_network.fragment.BroadcastFragment
import com.valvorix.core.core_network.fragment.MatchEvents
import com.valvorix.core.core_network.fragment.MatchTeamsFragment
import com.valvorix.core.core_network.type.MatchStatus

/**
 * matchId feeds three arguments in the document: the broadcast input and both stat selections.
 * source defaults to Optional.Absent, which Apollo treats as different from
 * Optional.Present(null), so callers must choose between leaving the variable out and passing
 * null.
 */
data class GetMatchBroadcastQuery(
    val matchId: String,
    val source: Optional<StatSourceList?> = Optional.Absent
) : Query<GetMatchBroadcastQuery.GetMatchBroadcastData> {
    /**
     * get is nullable, so callers must handle a response where the broadcast selection came back
     * null.
     */
    data class BroadcastQueries(
        val get: BroadcastGet?
    )

    data class BroadcastGet(
        val typename: String,
        val broadcastFragment: BroadcastFragment
    ) {
        // Printed under the GraphQL selection names
        override fun toString(): String = "Get(__typename=$typename, broadcastFragment=$broadcastFragment)"
    }

    data class MatchBroadcastStat(
        val football: MatchBroadcastFootball
    ) {
        override fun toString(): String = "Stat(football=$football)"
    }

    /**
     * Both children are nullable and independent of each other, so one may be present while the
     * other is null. The team summary and the event timeline therefore have to be handled
     * separately.
     */
    data class MatchBroadcastFootball(
        val statMatchLite: StatMatchLite?,
        val statMatch: StatMatch?
    ) {
        override fun toString(): String = "Football(stat_match_lite=$statMatchLite, stat_match=$statMatch)"
    }

    data class StatMatchLite(
        val typename: String,
        val matchTeams: MatchTeamsFragment
    ) {
        override fun toString(): String = "Stat_match_lite(__typename=$typename, matchTeams=$matchTeams)"
    }

    /**
     * matchStatus and hadPenalties are selected directly on stat_match, next to the MatchEvents
     * fragment spread, so they are not inside matchEvents and must be read from here.
     */
    data class StatMatch(
        val typename: String,
        val matchStatus: MatchStatus,
        val hadPenalties: Boolean,
        val matchEvents: MatchEvents
    ) {
        override fun toString(): String =
            "Stat_match(__typename=$typename, matchStatus=$matchStatus, hadPenalties=$hadPenalties, matchEvents=$matchEvents)"
    }

    /**
     * stat is non-null, but broadcastQueries.get and both football children are nullable, so the
     * only path that is guaranteed to exist is down to stat.football.
     */
    data class GetMatchBroadcastData(
        val broadcastQueries: BroadcastQueries,
        val stat: MatchBroadcastStat
    ) : Query.Data {
        override fun toString(): String = "Data(broadcastQueries=$broadcastQueries, stat=$stat)"
    }

    /**
     * Names the root selection "data" and types it as the schema's Query object; no sub-selections
     * are attached to it here.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    /**
     * The id is a constant that does not depend on matchId or source, so every instance of this
     * query reports the same id.
     */
    override fun id(): String = "e45d58e545572cc5c92e5a36c4e13c4ee15dbd0c0fb08b8d11eb6689d86c639e"

    override fun name(): String = "GetMatchBroadcast"

    override fun document(): String = DOCUMENT_DEFINITION

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // This class writes no variables itself, so the JSON that is sent depends entirely on what
        // MatchSourceInputAdapter writes for this instance.
        MatchSourceInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<GetMatchBroadcastData> =
        BroadcastQueriesAdapter.obj()

    companion object {
        // Computed by a getter rather than stored in a field. It holds the operation plus every
        // fragment it spreads, nested ones included: BroadcastFragment pulls in
        // BroadcastMessageFragment, and MatchEvents pulls in the card, goal, substitution and
        // penalty fragments, each of which pulls in StatPlayerFragment.
        val DOCUMENT_DEFINITION: String
            get() =
                "query GetMatchBroadcast(\$matchId: ID!, \$source: statSourceList) { broadcastQueries { get(input: { matchID: \$matchId } ) { __typename ...BroadcastFragment } } stat { football { stat_match_lite(id: \$matchId, source: \$source) { __typename ...MatchTeams } stat_match(id: \$matchId, source: \$source) { __typename matchStatus hadPenalties ...MatchEvents } } } }  fragment BroadcastMessageFragment on BroadcastMessage { id iconType matchStatus minute picture { url meta { height width } } text title }  fragment BroadcastFragment on Broadcast { cursor messages { __typename ...BroadcastMessageFragment } updates { message { __typename ...BroadcastMessageFragment } messageID type } }  fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } }  fragment MatchTeamLiteFragment on statTeamLite { id name logo { main } tag { __typename id ...TagTeamInfoFragment } }  fragment MatchTeams on statMatchLite { home { __typename ...MatchTeamLiteFragment } away { __typename ...MatchTeamLiteFragment } }  fragment TagPersonInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagPersonExtra { firstName { defaultValue } lastName { defaultValue } lastNameAlt { defaultValue } } } statObject { __typename ... on statPlayer { picture(format: AVATAR, productType: VALVORIX) { main } positions { localizedPosition abbreviation } } } }  fragment StatPlayerFragment on statPlayer { id name firstName lastName avatar { main } tag { __typename id ...TagPersonInfoFragment } }  fragment YellowCardFragment on statYellowCard { player { __typename ...StatPlayerFragment } team matchTime stoppageMin }  fragment RedCardFragment on statRedCard { player { __typename ...StatPlayerFragment } team matchTime stoppageMin }  fragment YellowRedCardFragment on statYellowRedCard { player { __typename ...StatPlayerFragment } team matchTime stoppageMin }  fragment ScoreChangeFragment on statScoreChange { assist { __typename ...StatPlayerFragment } goalScorer { __typename ...StatPlayerFragment } team matchTime stoppageMin methodScore }  fragment SubstitutionFragment on statSubstitution { playerOut { __typename ...StatPlayerFragment } playerIn { __typename ...StatPlayerFragment } team matchTime stoppageMin }  fragment PenaltyFragment on statPenaltyShootout { player { __typename ...StatPlayerFragment } status team matchTime stoppageMin }  fragment MatchEvents on statMatch { events { id type outcome value { __typename ... on statMatchStarted { time } ... on statMatchEnded { time } ... on statBreakStart { time } ... on statYellowCard { __typename ...YellowCardFragment } ... on statRedCard { __typename ...RedCardFragment } ... on statYellowRedCard { __typename ...YellowRedCardFragment } ... on statScoreChange { __typename ...ScoreChangeFragment } ... on statSubstitution { __typename ...SubstitutionFragment } ... on statPenaltyShootout { __typename ...PenaltyFragment } ... on statInjury { player { __typename ...StatPlayerFragment } team matchTime stoppageMin } } } }"
    }
}
