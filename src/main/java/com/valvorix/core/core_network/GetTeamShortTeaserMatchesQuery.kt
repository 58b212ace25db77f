/*
 * Requests a short teaser of matches for one football team, keyed by teamId, with last, next and
 * current slots and the counts last: 1 and next: 2 fixed in the query text. Variables are written
 * through TeamIdInputAdapter4, the text comes from the companion's document(), and StatAdapter17
 * parses the reply into Data, then Stat, Football, StatTeam and Teaser, whose entries each wrap a
 * MatchShortTeaserDataFragment. The nullable levels mirror the document: statTeam, teaser, both
 * lists, their elements and current may each be null. All classes are immutable and compare by
 * value, and they combine field hashes with the usual 31 multiplier.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.valvorix.core.core_network.adapter.StatAdapter17
import com.valvorix.core.core_network.adapter.TeamIdInputAdapter4
import com.valvorix.core.core_network.fragment.MatchShortTeaserDataFragment

/**
 * teamId fills the non-null $teamId: ID! variable; the last and next counts are literals in the
 * document, so no constructor argument changes them.
 */
class GetTeamShortTeaserMatchesQuery(
    val teamId: String,
) : Query<GetTeamShortTeaserMatchesQuery.Data> {

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Hands over the whole query so the adapter can read teamId; withDefaultValues is
        // forwarded unchanged.
        TeamIdInputAdapter4.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> {
        // StatAdapter17, wrapped by Apollo's obj(), turns the response JSON into the Data tree
        // below.
        return StatAdapter17.obj()
    }

    override fun name(): String {
        return "GetTeamShortTeaserMatches"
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
     * Returns the same constant for every instance, whatever teamId holds.
     */
    override fun id(): String {
        return "01372a17f95c9ca37a87e1d4a208bd2a8492aca6fe0e2e7f7ae0ef77ab993720"
    }

    /**
     * Only teamId decides equality and hash, so two instances for the same team are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetTeamShortTeaserMatchesQuery) return false

        if (teamId != other.teamId) return false

        return true
    }

    override fun hashCode(): Int {
        return teamId.hashCode()
    }

    override fun toString(): String {
        return "GetTeamShortTeaserMatchesQuery(teamId=$teamId)"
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
     * statTeam is nullable, following stat_team in the document, so an unknown team can leave this
     * null while the outer levels stay present.
     */
    class Football(
        val statTeam: StatTeam?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Football) return false

            if (statTeam != other.statTeam) return false

            return true
        }

        override fun hashCode(): Int {
            // A null statTeam hashes to 0, which can collide with a real StatTeam hash of 0;
            // equals still separates them.
            return statTeam?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Football(stat_team=$statTeam)"
        }
    }

    class StatTeam(
        val teaser: Teaser?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StatTeam) return false

            if (teaser != other.teaser) return false

            return true
        }

        override fun hashCode(): Int {
            return teaser?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Stat_team(teaser=$teaser)"
        }
    }

    /**
     * Both lists and their elements are nullable, so a caller has to tell a null list, an empty
     * list and a null entry apart; current is a single optional match rather than a list.
     */
    class Teaser(
        val last: List<Last?>?,
        val next: List<Next?>?,
        val current: Current?,
    ) {
        /**
         * List equality is element by element and in order, so the same matches in a different
         * order make two Teasers unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Teaser) return false

            if (last != other.last) return false
            if (next != other.next) return false
            if (current != other.current) return false

            return true
        }

        override fun hashCode(): Int {
            // With hashes a, b and c for last, next and current the result is 961a + 31b + c,
            // wrapping on Int overflow; a null field counts as 0, so an all-null Teaser hashes to
            // 0 and one holding only current hashes to c.
            var result = last?.hashCode() ?: 0
            result = 31 * result + (next?.hashCode() ?: 0)
            result = 31 * result + (current?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Teaser(last=$last, next=$next, current=$current)"
        }
    }

    /**
     * Last, Next and Current have the same shape but are separate classes, and because equals
     * checks the exact class, entries from different slots never compare equal even with identical
     * fields.
     */
    class Last(
        val typename: String,
        val matchShortTeaserDataFragment: MatchShortTeaserDataFragment,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Last) return false

            // typename is compared before the fragment, so the fragment comparison runs only when
            // the type names already match.
            if (typename != other.typename) return false
            if (matchShortTeaserDataFragment != other.matchShortTeaserDataFragment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + matchShortTeaserDataFragment.hashCode()
            return result
        }

        /**
         * The printed label is __typename, the GraphQL field name, even though the property is
         * named typename.
         */
        override fun toString(): String {
            return "Last(__typename=$typename, matchShortTeaserDataFragment=$matchShortTeaserDataFragment)"
        }
    }

    class Next(
        val typename: String,
        val matchShortTeaserDataFragment: MatchShortTeaserDataFragment,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Next) return false

            if (typename != other.typename) return false
            if (matchShortTeaserDataFragment != other.matchShortTeaserDataFragment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + matchShortTeaserDataFragment.hashCode()
            return result
        }

        override fun toString(): String {
            return "Next(__typename=$typename, matchShortTeaserDataFragment=$matchShortTeaserDataFragment)"
        }
    }

    class Current(
        val typename: String,
        val matchShortTeaserDataFragment: MatchShortTeaserDataFragment,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Current) return false

            if (typename != other.typename) return false
            if (matchShortTeaserDataFragment != other.matchShortTeaserDataFragment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = 31 * result + matchShortTeaserDataFragment.hashCode()
            return result
        }

        override fun toString(): String {
            return "Current(__typename=$typename, matchShortTeaserDataFragment=$matchShortTeaserDataFragment)"
        }
    }

    companion object {
        /**
         * The operation is followed by three fragment definitions because every spread needs its
         * definition in the same document: MatchShortTeaserDataFragment spreads
         * MatchTeamShortDataFragment, which in turn spreads TagTeamInfoFragment. The teaser counts
         * are literal arguments rather than variables, so changing them means editing this string,
         * and \$teamId is escaped so Kotlin leaves it for the server.
         */
        fun document(): String = "query GetTeamShortTeaserMatches(\$teamId: ID!) { stat { football { stat_team(id: \$teamId) { teaser(last: 1, next: 2) { last { __typename ...MatchShortTeaserDataFragment } next { __typename ...MatchShortTeaserDataFragment } current { __typename ...MatchShortTeaserDataFragment } } } } } }  fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } }  fragment MatchTeamShortDataFragment on statTeamMatch { team { id name tag { __typename id ...TagTeamInfoFragment } logo { main } } score penaltyScore }  fragment MatchShortTeaserDataFragment on statMatch { id currentMinute scheduledAtStamp hadPenalties roundName away { __typename ...MatchTeamShortDataFragment } home { __typename ...MatchTeamShortDataFragment } inFavorites isUserSubscribed matchStatus periodId hadPenalties dateOnly }"
    }
}
