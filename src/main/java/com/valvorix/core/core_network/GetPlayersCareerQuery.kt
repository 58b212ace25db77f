/*
 * Defines a GraphQL query that fetches a football player's field position and career periods for a
 * given player id and language. The periods come in club, coach and national groups. Apollo sends
 * document() with variables written by IdLanguageAdapter and parses the reply through adapter()
 * into the nested data classes. Each group item pairs a __typename with a CareerTransfer fragment.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.valvorix.core.core_network.adapter.IdLanguageAdapter
import com.valvorix.core.core_network.adapter.StatAdapter3
import com.valvorix.core.core_network.fragment.CareerTransfer
import com.valvorix.core.core_network.type.Language
import com.valvorix.core.core_network.type.Position

/**
 * The document declares $id: ID! and $language: Language!. Only tabs and customTabs inside
 * TagTournamentInfoFragment use $language.
 */
data class GetPlayersCareerQuery(
    val playerId: String,
    val language: Language
) : Query<GetPlayersCareerQuery.PlayersCareerData> {

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


    override fun id(): String =
        "5f5fa4bfe991ef1c9ce132be30b7c418c7a230b75d639907c69e092c8f806250"

    // Operation document
    override fun document(): String = Companion.document()

    // Operation name
    override fun name(): String = "GetPlayersCareer"

    // Writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        IdLanguageAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaults)
    }

    override fun adapter(): Adapter<PlayersCareerData> = StatAdapter3.obj()

    data class PlayersCareerData(val stat: Stat) : Query.Data

    data class Stat(val football: Football)

    /**
     * On the path down from Stat, statPlayer is the first nullable link. A null stat_player in the
     * reply therefore leaves neither a position nor any careers to read.
     */
    data class Football(val statPlayer: StatPlayer?)

    data class StatPlayer(val fieldPosition: Position, val careersGroup: CareersGroup?)

    /**
     * Each group list can be null, and so can each of its elements, so callers must check both the
     * list and every entry. An empty list means that group has no periods.
     */
    data class CareersGroup(val club: List<Club?>?, val coach: List<Coach?>?, val national: List<National?>?)

    /**
     * Club, Coach and National share one shape: the typename plus the PlayerCareerPeriodFragment
     * spread, read as a CareerTransfer.
     */
    data class Club(val typename: String, val playerCareerPeriodFragment: CareerTransfer)

    data class Coach(val typename: String, val playerCareerPeriodFragment: CareerTransfer)

    data class National(val typename: String, val playerCareerPeriodFragment: CareerTransfer)

    companion object Companion {
        /**
         * The text ends with every fragment the query reaches. PlayerCareerPeriodFragment pulls in
         * TagTeamInfoFragment and TagTournamentInfoFragment, and TagTournamentInfoFragment in turn
         * pulls in CustomTabFragment. Dropping any of them would leave a spread with no
         * definition. Aliases such as careerPeriodStat and statPlayerCareer rename those fields in
         * the reply.
         */
        fun document(): String {
            return "query GetPlayersCareer(\$id: ID!, \$language: Language!) { stat { football { stat_player(id: \$id) { fieldPosition careersGroup { club { __typename ...PlayerCareerPeriodFragment } coach { __typename ...PlayerCareerPeriodFragment } national { __typename ...PlayerCareerPeriodFragment } } } } } }  fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } }  fragment CustomTabFragment on CustomTab { id name hru redirect }  fragment TagTournamentInfoFragment on Tag { id hru title { defaultValue } logo { url } tabs(lang: \$language) customTabs(lang: \$language) { __typename ...CustomTabFragment } statObject { __typename ... on statTournament { id competitionFormat competitionType } } extra { __typename ... on TagTournamentExtra { interfaceTitle { defaultValue } } } }  fragment PlayerCareerPeriodFragment on statCareer { role startDate endDate transferType transferValue transferCurrency careerPeriodStat: stat { matchesPlayed goalsScored assists goalsConceded cleanSheet } trophies { tournament { id name tag { title { defaultValue } extra { __typename ... on TagTournamentExtra { interfaceTitle { defaultValue } } } } } seasonShortName } team { id name tag { __typename ...TagTeamInfoFragment } type teamType } statInCareerPeriodByYear: statByYear { year } statInCareerPeriodBySeasonName: statBySeasonName { seasonName stat { matchesPlayed goalsScored assists goalsConceded cleanSheet } statPlayerCareer: items { matchesPlayed goalsScored assists goalsConceded cleanSheet totalGamesDrawCoach: TotalGamesDrawCoach totalGamesWonCoach: TotalGamesWonCoach totalGamesLostCoach: TotalGamesLostCoach totalGamesCoach: TotalGamesCoach statSeason: season { id tournament { id name tag { __typename ...TagTournamentInfoFragment } } } } } }"
        }
    }
}
