/*
 * Fetches the poll for one football match, keyed by matchId, and maps the reply into a chain of
 * nested result classes. The Apollo runtime writes the variables through serializeVariables, pairs
 * them with the query text from document(), and decodes the reply through adapter() into Data,
 * then Stat, Football, StatMatch and MatchPoll, where the poll fields sit inside
 * MatchPollFragment. Every class here is immutable and compares by value, so two queries with the
 * same matchId are equal and hash alike.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.valvorix.core.core_network.adapter.MatchIdVariableAdapter
import com.valvorix.core.core_network.adapter.StatAdapter8
import com.valvorix.core.core_network.fragment.MatchPollFragment

/**
 * The only input is matchId, which fills the non-null $matchId: ID! variable declared in the
 * document.
 */
class GetMatchPollQuery(
    val matchId: String,
) : Query<GetMatchPollQuery.Data> {

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Passes the whole query so the adapter can read matchId; withDefaultValues is forwarded
        // as given, and this query declares no variable defaults.
        MatchIdVariableAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> {
        // Response parsing is delegated to StatAdapter8, wrapped with Apollo's obj() so it serves
        // as the object adapter for the whole Data tree.
        return StatAdapter8.obj()
    }

    override fun name(): String {
        return "GetMatchPoll"
    }

    override fun document(): String {
        return Companion.document()
    }

    /**
     * Builds a new root field on every call: a field named data of the Query type, with no
     * selections attached here.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    /**
     * Returns the same constant for every instance, whatever matchId holds, so it names the
     * operation and not a particular request.
     */
    override fun id(): String {
        return "3f94e4d64e6c79f815143d7a888e73b78bb54df3f82f33b4d0bc18f09dceb5a1"
    }

    /**
     * Equality rests only on matchId, so two instances asking for the same match are
     * interchangeable.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetMatchPollQuery) return false

        if (matchId != other.matchId) return false

        return true
    }

    override fun hashCode(): Int {
        return matchId.hashCode()
    }

    override fun toString(): String {
        return "GetMatchPollQuery(matchId=$matchId)"
    }

    class Data(
        val stat: Stat,
    ) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (stat != other.stat) return false

            return true
        }

        override fun hashCode(): Int {
            return stat.hashCode()
        }

        override fun toString(): String {
            return "Data(stat=$stat)"
        }
    }

    class Stat(
        val football: Football,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Stat) return false

            if (football != other.football) return false

            return true
        }

        override fun hashCode(): Int {
            return football.hashCode()
        }

        override fun toString(): String {
            return "Stat(football=$football)"
        }
    }

    /**
     * statMatch is nullable, matching stat_match in the document, so a match that is not found can
     * arrive as null here.
     */
    class Football(
        val statMatch: StatMatch?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Football) return false

            if (statMatch != other.statMatch) return false

            return true
        }

        override fun hashCode(): Int {
            // A null statMatch hashes to 0; a StatMatch whose hash is also 0 collides with it, but
            // equals still tells them apart.
            return statMatch?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Football(stat_match=$statMatch)"
        }
    }

    class StatMatch(
        val matchPoll: MatchPoll,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StatMatch) return false

            if (matchPoll != other.matchPoll) return false

            return true
        }

        override fun hashCode(): Int {
            return matchPoll.hashCode()
        }

        override fun toString(): String {
            return "Stat_match(matchPoll=$matchPoll)"
        }
    }

    /**
     * __typename is selected next to the fragment spread in the document, and it takes part in
     * equals and hashCode.
     */
    class MatchPoll(
        val __typename: String,
        val matchPollFragment: MatchPollFragment,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MatchPoll) return false

            if (__typename != other.__typename) return false
            if (matchPollFragment != other.matchPollFragment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // Combines with the usual 31 multiplier: a __typename hash of 5 and a fragment hash of
            // 7 give 31*5+7 = 162, and larger values wrap on Int overflow without error.
            result = 31 * result + matchPollFragment.hashCode()
            return result
        }

        override fun toString(): String {
            return "MatchPoll(__typename=$__typename, matchPollFragment=$matchPollFragment)"
        }
    }

    companion object {
        /**
         * The MatchPollFragment definition follows the operation in the same string because
         * GraphQL rejects a spread whose fragment is not defined in the same document; the
         * variable is written as \$matchId so Kotlin leaves it for the server instead of
         * interpolating it.
         */
        fun document(): String = "query GetMatchPoll(\$matchId: ID!) { stat { football { stat_match(id: \$matchId) { matchPoll { __typename ...MatchPollFragment } } } } }  fragment MatchPollFragment on MatchPoll { status chosenOption pollResult { drawVotes awayTeamVotes homeTeamVotes } }"
    }
}
