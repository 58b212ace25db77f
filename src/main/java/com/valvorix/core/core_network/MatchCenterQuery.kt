/*
 * Describes a GraphQL query for the football matches on one date in a given timezone, grouped by
 * tournament, together with a count of live matches. serializeVariables writes date and timezone,
 * and the document passes both as the filter of stat_matchesLiteByDate. adapter() then parses the
 * reply into MatchCenterData. The data classes follow the path stat, football,
 * stat_matchesLiteByDate, and the match data itself sits in MatchCenterFragment.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.valvorix.core.core_network.adapter.DateTimezoneAdapter
import com.valvorix.core.core_network.adapter.StatsWrapperAdapter
import com.valvorix.core.core_network.fragment.MatchCenterFragment

class MatchCenterQuery(
    val date: String,
    val timezone: String,
) : Query<MatchCenterQuery.MatchCenterData> {
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // Both variables are declared String! in the document, so neither may be null. Their
        // format is not checked here.
        DateTimezoneAdapter.writeValue(writer, this, customScalarAdapters, withDefaults)
    }

    /**
     * obj() wraps the adapter so the response is read as a JSON object into MatchCenterData.
     */
    override fun adapter(): Adapter<MatchCenterData> = StatsWrapperAdapter.obj()

    override fun name(): String = "MatchCenter"

    override fun document(): String = MatchCenterCompanion.document

    /**
     * Parsing starts at the response's "data" field, typed as the schema's Query root.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    /**
     * Fixed operation identifier, the same for every date and timezone.
     */
    override fun id(): String = "3e49f355e05c1fd3ba2e1ae7e553af56441134bf2466e788ee99b09112dacd4c"

    data class MatchCenterData(
        val stat: MatchCenterStat,
    ) : Query.Data {
        override fun toString(): String = "Data(stat=$stat)"
    }

    data class MatchCenterStat(
        val football: MatchCenterFootball,
    ) {
        override fun toString(): String = "Stat(football=$football)"
    }

    /**
     * This is the only nullable level on the path. A null means no match data came back for the
     * filter, while stat and football are typed non-null.
     */
    data class MatchCenterFootball(
        val statMatchesLiteByDate: MatchCenterStatMatchesLiteByDate?,
    ) {
        /**
         * The label uses the schema field name stat_matchesLiteByDate rather than the Kotlin
         * property name.
         */
        override fun toString(): String = "Football(stat_matchesLiteByDate=$statMatchesLiteByDate)"
    }

    /**
     * typename is selected next to the fragment spread in the document and is kept here alongside
     * the parsed MatchCenterFragment.
     */
    data class MatchCenterStatMatchesLiteByDate(
        val typename: String,
        val matchCenterFragment: MatchCenterFragment,
    ) {
        override fun toString(): String =
            "Stat_matchesLiteByDate(__typename=$typename, matchCenterFragment=$matchCenterFragment)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchCenterQuery) return false

        // Both variables must match, so the same date in a different timezone counts as a
        // different query.
        if (date != other.date) return false
        if (timezone != other.timezone) return false

        return true
    }

    /**
     * Combines the two hashes with the usual 31 multiplier, consistent with equals. For date "a"
     * (hash 97) and timezone "b" (hash 98) the result is 31 * 97 + 98 = 3105.
     */
    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + timezone.hashCode()
        return result
    }

    override fun toString(): String {
        return "MatchCenterQuery(date=$date, timezone=$timezone)"
    }

    companion object MatchCenterCompanion {
        // GraphQL document sent for this operation, including the fragments it uses
        val document: String =
            "query MatchCenter(\$date: String!, \$timezone: String!) { stat { football { stat_matchesLiteByDate(filter: { date: \$date timezone: \$timezone } ) { __typename ...MatchCenterFragment } } } }  fragment MatchTournamentFragment on statTournament { id name tag { id logo { url } } logo { main } country { picture(format: PNG, productType: VALVORIX) { main } } }  fragment MatchTeamLiteDataFragment on statTeamLite { id name tag { id logo { url } } logo { main } madeToTheNextRound }  fragment MatchLiteTeaserDataFragment on statMatchLite { id scheduledAtStamp away { __typename ...MatchTeamLiteDataFragment } home { __typename ...MatchTeamLiteDataFragment } currentMinuteMain currentMinuteOver isUserSubscribed matchStatus periodId dateOnly homeScore awayScore homePenaltyScore awayPenaltyScore }  fragment MatchCenterFragment on matchCenterResultLite { liveMatchesCount tournaments { tournament { __typename ...MatchTournamentFragment } matches { __typename ...MatchLiteTeaserDataFragment } } }"
    }
}
