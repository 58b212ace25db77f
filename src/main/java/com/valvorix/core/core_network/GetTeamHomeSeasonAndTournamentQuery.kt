/*
 * Defines a GraphQL query that, for one team ID, fetches the team's home tournament and its
 * seasons through the stat, football and stat_team fields. The Apollo runtime writes teamId
 * through serializeVariables, sends the document or id, and decodes the reply with adapter() into
 * TeamHomeData, which nests Stat, Football and StatTeam in the same order as the selection. Of
 * these levels only stat_team may be null; stat and football are required. The tournament and
 * season fields live in HomeTournamentAndSeasonFragment, which StatTeam holds together with the
 * returned __typename.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.valvorix.core.core_network.adapter.StatAdapter9
import com.valvorix.core.core_network.adapter.TeamIdInputAdapter3
import com.valvorix.core.core_network.fragment.HomeTournamentAndSeasonFragment

@Suppress("SpellCheckingInspection")
class GetTeamHomeSeasonAndTournamentQuery(
    val teamId: kotlin.String
) : Query<GetTeamHomeSeasonAndTournamentQuery.TeamHomeData> {
    // Writes this operation's variables.
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: kotlin.Boolean
    ) {
        // Passes the whole query so the writer can read teamId; withDefaultValues goes through
        // unchanged.
        TeamIdInputAdapter3.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Reads the response JSON into TeamHomeData through the object-wrapped adapter.
     */
    override fun adapter(): Adapter<TeamHomeData> = StatAdapter9.obj()

    // Operation name.
    override fun name(): kotlin.String = "GetTeamHomeSeasonAndTournament"

    // Operation document.
    override fun document(): kotlin.String = GetTeamHomeDocument.document

    /**
     * The response root is a field named data of the Query type, without arguments or
     * sub-selections here.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    /**
     * Constant string for this operation; teamId does not change it.
     */
    override fun id(): String = "e12432865723b0c5a46a19a565c1be1b1ecd6ac0e54717d8a9b52fc56d0ee0c5"

    /**
     * Compares only teamId, the single variable, so queries for the same team are equal, and their
     * hash is just teamId.hashCode().
     */
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is GetTeamHomeSeasonAndTournamentQuery) return false

        if (this.teamId != other.teamId) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        var __result = teamId.hashCode()
        return __result
    }

    override fun toString(): String = "GetTeamHomeSeasonAndTournamentQuery(" +
        "teamId=$teamId" +
        ")"

    /**
     * stat is non-null, so its hash is taken directly with no null branch.
     */
    class TeamHomeData(val stat: Stat) : Query.Data {
        override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is TeamHomeData) return false

            if (this.stat != other.stat) return false

            return true
        }

        override fun hashCode(): kotlin.Int {
            var __result = stat.hashCode()
            return __result
        }

        override fun toString(): String = "Data(" +
            "stat=$stat" +
            ")"
    }

    class Stat(val football: Football) {
        override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is Stat) return false

            if (this.football != other.football) return false

            return true
        }

        override fun hashCode(): kotlin.Int {
            var __result = football.hashCode()
            return __result
        }

        override fun toString(): String = "Stat(" +
            "football=$football" +
            ")"
    }

    /**
     * statTeam is null when the server returns no stat_team for the ID; hashCode then gives 0 and
     * toString prints stat_team=null.
     */
    class Football(val statTeam: StatTeam?) {
        override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is Football) return false

            if (this.statTeam != other.statTeam) return false

            return true
        }

        override fun hashCode(): kotlin.Int {
            var __result = statTeam?.hashCode() ?: 0
            return __result
        }

        override fun toString(): String = "Football(" +
            "stat_team=$statTeam" +
            ")"
    }

    class StatTeam(
        val typename: kotlin.String,
        val homeTournamentAndSeasonFragment: HomeTournamentAndSeasonFragment
    ) {
        override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is StatTeam) return false
            if (this.typename != other.typename) return false
            if (this.homeTournamentAndSeasonFragment != other.homeTournamentAndSeasonFragment) return false
            return true
        }

        override fun hashCode(): kotlin.Int {
            var __result = typename.hashCode()
            // Order matters: typename hash 3 and fragment hash 4 give 31 * 3 + 4 = 97, while
            // swapping the two values gives 31 * 4 + 3 = 127.
            __result = 31 * __result + homeTournamentAndSeasonFragment.hashCode()
            return __result
        }

        override fun toString(): String = "Stat_team(" +
            "typename=$typename, " +
            "homeTournamentAndSeasonFragment=$homeTournamentAndSeasonFragment" +
            ")"
    }

    companion object GetTeamHomeDocument {
        /**
         * The query spreads HomeTournamentAndSeasonFragment, whose seasons list spreads
         * SeasonTournamentFragment, so both definitions follow the operation. The inline fragment
         * on TagTournamentExtra selects interfaceTitle only when a tag's extra is of that type;
         * for other types only __typename comes back. The \$ escape keeps $teamId literal.
         */
        val document: kotlin.String
            get() = "query GetTeamHomeSeasonAndTournament" +
                "(" +
                "\$teamId: ID!" +
                ")" +
                " { stat { football { " +
                "stat_team(id: \$teamId) { __typename ...HomeTournamentAndSeasonFragment } } } } " +
                " fragment SeasonTournamentFragment on statSeason { id endDate " +
                "tournament { id name tag { id title { defaultValue } " +
                "extra { __typename ... on TagTournamentExtra { interfaceTitle { " +
                "defaultValue } } } } } } " +
                " fragment HomeTournamentAndSeasonFragment on statTeam { " +
                "homeTournamentTeamSeasonRaw { name seasons { __typename ...SeasonTournamentFragment } } }"
    }
}
