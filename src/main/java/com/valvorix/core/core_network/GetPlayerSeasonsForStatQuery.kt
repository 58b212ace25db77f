/*
 * Defines an Apollo GraphQL query that takes one player id and fetches that player's current club
 * and national team, each with its home tournament seasons, plus the team seasons the stats API
 * lists for the player, with their tournaments and tags. Apollo receives the query text, operation
 * name and fixed id from this class. It writes the id variable through IdVariableAdapter and
 * parses the response with StatPayloadAdapter into the nested classes. Those classes follow the
 * selection tree: Data, then Stat, then Football, then StatPlayer, which splits into club,
 * national team and season lists.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.valvorix.core.core_network.adapter.IdVariableAdapter
import com.valvorix.core.core_network.adapter.StatPayloadAdapter
import com.valvorix.core.core_network.fragment.HomeTournamentAndSeasonFragment

data class GetPlayerSeasonsForStatQuery(val id: String) : Query<GetPlayerSeasonsForStatQuery.Data> {
    companion object {
        /**
         * The string holds the operation and then both fragment definitions.
         * SeasonTournamentFragment is included because HomeTournamentAndSeasonFragment spreads it.
         * The aliases seasons and seasonWithTournaments give the names that Season and
         * SeasonWithTournament follow. Each dollar sign is escaped so Kotlin keeps $id as a
         * GraphQL variable rather than a string template.
         */
        val document: String = "query GetPlayerSeasonsForStat(\$id: ID!) { stat { football { stat_player(id: \$id) { currentClub { __typename ...HomeTournamentAndSeasonFragment } currentNational { __typename ...HomeTournamentAndSeasonFragment } seasons: playerTeamSeasonsForStat { startDate endDate name id seasonWithTournaments: seasons { id tournament { id name tag { id title { defaultValue } extra { __typename ... on TagTournamentExtra { interfaceTitle { defaultValue } } } } } } } } } } }  fragment SeasonTournamentFragment on statSeason { id endDate tournament { id name tag { id title { defaultValue } extra { __typename ... on TagTournamentExtra { interfaceTitle { defaultValue } } } } } }  fragment HomeTournamentAndSeasonFragment on statTeam { homeTournamentTeamSeasonRaw { name seasons { __typename ...SeasonTournamentFragment } } }"
    }

    override fun name(): String = "GetPlayerSeasonsForStat"

    override fun document(): String = document

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    /**
     * Fixed operation identifier handed to Apollo with the document; because it is a literal,
     * editing the document text does not change it.
     */
    override fun id(): String = "795dd94896e3b5d83a684c56023f78e528f32831be0cdc518e56405e65320f13"

    /**
     * Writes this query's id property as the variables object, passing withKeys through unchanged.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withKeys: Boolean
    ): Unit = IdVariableAdapter.toJson(writer, this, customScalarAdapters, withKeys)

    /**
     * Response parsing is handed to StatPayloadAdapter, wrapped by obj() as the object adapter
     * that yields Data.
     */
    override fun adapter(): Adapter<Data> = StatPayloadAdapter.obj()

    data class Data(
        val stat: Stat
    ) : Query.Data

    data class Stat(
        val football: Football
    )

    /**
     * statPlayer is nullable, so a lookup that returns no player still produces a Football value.
     */
    data class Football(
        val statPlayer: StatPlayer?
    )

    /**
     * Club and national team are each optional, while seasons is a non-null list that may be
     * empty.
     */
    data class StatPlayer(
        val currentClub: CurrentClub?,
        val currentNational: CurrentNational?,
        val seasons: List<Season>
    )

    /**
     * CurrentClub and CurrentNational share one shape because both select __typename plus the same
     * fragment on statTeam.
     */
    data class CurrentClub(
        val typename: String,
        val homeTournamentAndSeasonFragment: HomeTournamentAndSeasonFragment
    )

    data class CurrentNational(
        val typename: String,
        val homeTournamentAndSeasonFragment: HomeTournamentAndSeasonFragment
    )

    data class Season(
        val startDate: String,
        val endDate: String,
        val name: String,
        val id: String,
        val seasonWithTournaments: List<SeasonWithTournament>
    )

    data class SeasonWithTournament(
        val id: String,
        val tournament: Tournament
    )

    data class Tournament(
        val id: String,
        val name: String,
        val tag: Tag?
    )

    data class Tag(
        val id: String,
        val title: Title,
        val extra: Extra
    )

    data class Title(
        val defaultValue: String?
    )

    /**
     * __typename names the runtime type of extra. interfaceTitle is selected only through the
     * inline fragment on TagTournamentExtra, which onTagTournamentExtra mirrors.
     */
    data class Extra(
        val __typename: String,
        val onTagTournamentExtra: OnTagTournamentExtra?
    )

    data class OnTagTournamentExtra(
        val interfaceTitle: InterfaceTitle?
    )

    data class InterfaceTitle(
        val defaultValue: String?
    )
}
