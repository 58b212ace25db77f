/*
 * Describes a GraphQL query that fetches, for one match and one player, the match's football
 * statistics and the player's name data. The reply is mapped into nested Data, Stat, Football,
 * StatMatch and StatPlayer objects. The two constructor values are written as query variables by
 * IdMatchIdInputAdapter and also drive equals, hashCode and toString, so two queries with the same
 * ids are equal. Apollo sends OPERATION_DOCUMENT, then StatAdapter25, wrapped by obj(), parses the
 * response into Data. The match and player results may each be null, while the typename and
 * fragment inside each are non-null.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.IdMatchIdInputAdapter
import com.valvorix.core.core_network.adapter.StatAdapter25
import com.valvorix.core.core_network.fragment.PlayerMatchStatInfoFragment
import com.valvorix.core.core_network.fragment.PlayerMatchStatInfoNameFragment

class GetPlayerMatchStatInfoQuery(
    val id: String,
    val matchId: String
) : Query<GetPlayerMatchStatInfoQuery.Data> {

    companion object {
        /**
         * ${'$'} yields a literal dollar sign, so the text carries the GraphQL variables $id and
         * $matchId. $matchId selects stat_match, while $id selects stat_player and also reaches
         * statListBlocks(playerID: $id) inside PlayerMatchStatInfoFragment, so the match blocks
         * are filtered for the same player. The text also defines TagTeamInfoFragment and
         * MatchTeamShortDataFragment because the requested fragments spread them; removing one
         * would leave a spread with no definition.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetPlayerMatchStatInfo(${'$'}id: ID!, ${'$'}matchId: ID!) { stat { football { stat_match(id: ${'$'}matchId) { __typename ...PlayerMatchStatInfoFragment } stat_player(id: ${'$'}id) { __typename ...PlayerMatchStatInfoNameFragment } } } }  fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } }  fragment MatchTeamShortDataFragment on statTeamMatch { team { id name tag { __typename id ...TagTeamInfoFragment } logo { main } } score penaltyScore }  fragment PlayerMatchStatInfoFragment on statMatch { id currentMinute scheduledAtStamp hadPenalties away { __typename ...MatchTeamShortDataFragment } home { __typename ...MatchTeamShortDataFragment } matchStatus periodId dateOnly statListBlocks(playerID: ${'$'}id) { logo { main } stat { name value } } coverageLevel }  fragment PlayerMatchStatInfoNameFragment on statPlayer { lastName tag { extra { __typename ... on TagPersonExtra { lastName { defaultValue } } } } }"
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * A fixed string returned as is; it is not recomputed when OPERATION_DOCUMENT changes.
     */
    override fun id(): String = "e7ce93e22a9381279e17111fccb2bcadf78feb26991ff863d386a56f4966e215"

    override fun name(): String = "GetPlayerMatchStatInfo"

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // Writes both id and matchId from this query object; the document declares both as ID!,
        // which matches their non-null String type here.
        IdMatchIdInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = StatAdapter25.obj()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetPlayerMatchStatInfoQuery) return false

        if (id != other.id) return false
        if (matchId != other.matchId) return false

        return true
    }

    /**
     * Combines the two hashes in field order as 31 * id.hashCode() + matchId.hashCode(), with Int
     * wrap-around. For hashes 1 and 2 the result is 33, while swapping the two ids gives 31 * 2 +
     * 1 = 63.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + matchId.hashCode()
        return result
    }

    override fun toString(): String = "GetPlayerMatchStatInfoQuery(id=$id, matchId=$matchId)"

    class Data(
        val stat: Stat
    ) : Query.Data {
        override fun toString(): String = "Data(stat=$stat)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (stat != other.stat) return false

            return true
        }

        override fun hashCode(): Int {
            return stat.hashCode()
        }
    }

    class Stat(
        val football: Football
    ) {
        override fun toString(): String = "Stat(football=$football)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Stat) return false

            if (football != other.football) return false

            return true
        }

        override fun hashCode(): Int {
            return football.hashCode()
        }
    }

    /**
     * Both results are nullable, so a reply may hold a match without a player, or the reverse.
     */
    class Football(
        val statMatch: StatMatch?,
        val statPlayer: StatPlayer?
    ) {
        override fun toString(): String = "Football(stat_match=$statMatch, stat_player=$statPlayer)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Football) return false

            if (statMatch != other.statMatch) return false
            if (statPlayer != other.statPlayer) return false

            return true
        }

        override fun hashCode(): Int {
            // A null side contributes 0, so a Football with only a player hashes to 31 * 0 + that
            // player's hash.
            var result = statMatch?.hashCode() ?: 0
            result = 31 * result + (statPlayer?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * typename carries the __typename from the reply next to the fragment data it was selected
     * with.
     */
    class StatMatch(
        val typename: String,
        val playerMatchStatInfoFragment: PlayerMatchStatInfoFragment
    ) {
        override fun toString(): String = "Stat_match(__typename=$typename, playerMatchStatInfoFragment=$playerMatchStatInfoFragment)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StatMatch) return false

            if (typename != other.typename) return false
            if (playerMatchStatInfoFragment != other.playerMatchStatInfoFragment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + playerMatchStatInfoFragment.hashCode()
            return result
        }
    }

    class StatPlayer(
        val typename: String,
        val playerMatchStatInfoNameFragment: PlayerMatchStatInfoNameFragment
    ) {
        override fun toString(): String = "Stat_player(__typename=$typename, playerMatchStatInfoNameFragment=$playerMatchStatInfoNameFragment)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StatPlayer) return false

            if (typename != other.typename) return false
            if (playerMatchStatInfoNameFragment != other.playerMatchStatInfoNameFragment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + playerMatchStatInfoNameFragment.hashCode()
            return result
        }
    }
}
