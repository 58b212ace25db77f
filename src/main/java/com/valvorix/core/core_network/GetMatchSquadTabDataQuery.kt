package com.valvorix.core.core_network

import com.valvorix.core.core_network.type.StatSourceList
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.valvorix.core.core_network.adapter.ContentStatAdapter
import com.valvorix.core.core_network.adapter.SourceInputAdapter
import com.valvorix.core.core_network.fragment.MatchEvents
import com.valvorix.core.core_network.fragment.MatchSquadTeamFragment
import com.valvorix.core.core_network.fragment.MatchTeamsFragment
import com.valvorix.core.core_network.fragment.TeamShortInformationWidgetFragment
import com.valvorix.core.core_network.type.MatchStatus

/**
 * The id value is sent as the non-null $id variable (ID!), and $source is declared without "!", so
 * only id is required.
 */
data class GetMatchSquadTabDataQuery(
    val id: String,
    val source: Optional<StatSourceList?> = Optional.Absent,
) : Query<GetMatchSquadTabDataQuery.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun id(): String {
        return "ae1cc431f8de5087be8db3276f80d1770ff438a89d024ec9294e74f1ba85ce1f"
    }

    override fun name(): String {
        // This must match the operation name in the document string ("query
        // GetMatchSquadTabData"), or the two fall out of step.
        return "GetMatchSquadTabData"
    }

    override fun document(): String {
        return QueryDocument.document()
    }

    override fun adapter(): Adapter<Data> {
        // Wraps the response adapter as a non-buffered object adapter
        return ContentStatAdapter.obj()
    }

    /**
     * The variables are written from this instance, so the id and source properties are the only
     * inputs to the request.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        SourceInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(
        val stat: Stat,
    ) : Query.Data

    data class Stat(
        val football: Football,
    )

    /**
     * Either lookup can come back null independently, so readers must handle a lite match with no
     * full match, and the reverse.
     */
    data class Football(
        val statMatchLite: StatMatchLite?,
        val statMatch: StatMatch?,
    )

    data class StatMatchLite(
        val __typename: String,
        val matchTeams: MatchTeamsFragment,
    )

    /**
     * home and away may be null, while matchEvents and coverageLevel are always present when the
     * match itself is.
     */
    data class StatMatch(
        val __typename: String,
        val id: String,
        val matchStatus: MatchStatus,
        val scheduledAtStamp: Int,
        val hadPenalties: Boolean,
        val home: Home?,
        val away: Away?,
        val coverageLevel: Int,
        val matchEvents: MatchEvents,
    )

    /**
     * The squad fragment is spread directly on home and is non-null, but the nested team can still
     * be null.
     */
    data class Home(
        val typename: String,
        val team: HomeTeam?,
        val matchSquadTeamFragment: MatchSquadTeamFragment,
    )

    data class HomeTeam(
        val __typename: String,
        val teamShortInformationWidgetFragment: TeamShortInformationWidgetFragment,
    )

    data class Away(
        val typename: String,
        val team: AwayTeam?,
        val matchSquadTeamFragment: MatchSquadTeamFragment,
    )

    /**
     * This has the same fields as HomeTeam, but it is a separate type, so away and home team values
     * need mapping to be used interchangeably.
     */
    data class AwayTeam(
        val __typename: String,
        val teamShortInformationWidgetFragment: TeamShortInformationWidgetFragment,
    )

    /**
     * The text returned here is what c() supplies as the operation document.
     */
    companion object QueryDocument {
        /**
         * Every fragment spread here needs its definition inside this same string, and GraphQL
         * rejects fragment definitions that are never spread, so adding or removing a spread needs
         * the matching definition change. stat_match_lite and stat_match both take the same $id
         * and $source, so both look up the same match.
         */
        fun document(): String = "query GetMatchSquadTabData(\$id: ID!, \$source: statSourceList) { stat { football { stat_match_lite(id: \$id, source: \$source) { __typename ...MatchTeams } stat_match(id: \$id, source: \$source) { __typename id matchStatus scheduledAtStamp hadPenalties home { __typename ...MatchSquadTeamFragment team { __typename ...TeamShortInformationWidgetFragment } } away { __typename ...MatchSquadTeamFragment team { __typename ...TeamShortInformationWidgetFragment } } ...MatchEvents coverageLevel } } } }  fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } }  fragment MatchTeamLiteFragment on statTeamLite { id name logo { main } tag { __typename id ...TagTeamInfoFragment } }  fragment MatchTeams on statMatchLite { home { __typename ...MatchTeamLiteFragment } away { __typename ...MatchTeamLiteFragment } }  fragment TagPersonInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagPersonExtra { firstName { defaultValue } lastName { defaultValue } lastNameAlt { defaultValue } } } statObject { __typename ... on statPlayer { picture(format: AVATAR, productType: VALVORIX) { main } positions { localizedPosition abbreviation } } } }  fragment MatchSquadPlayerFragment on statPlayer { id dateOfBirth nationality { picture(productType: VALVORIX, format: PNG) { main } name } avatar { main } firstName lastName name positions { localizedPosition abbreviation } tag { __typename id ...TagPersonInfoFragment } }  fragment MatchSquadLineUpListFragment on statLineup { suspended { __typename fieldPosition ...MatchSquadPlayerFragment } injured { __typename fieldPosition ...MatchSquadPlayerFragment } formation { code } list { startXIPrevMatch statListBlocks { logo { main } stat { name value } } captain jersey_number type lineupStarting substitutions { playerOut { id firstName lastName name tag { __typename id ...TagPersonInfoFragment } } playerIn { id firstName lastName name tag { __typename id ...TagPersonInfoFragment } } } coordinates { vertical { x y } } player { __typename ...MatchSquadPlayerFragment } } }  fragment StatManagerFragment on statManager { id name firstName lastName avatar { main } tag { __typename id ...TagPersonInfoFragment } nationality { picture(productType: VALVORIX, format: PNG) { main } } }  fragment MatchSquadTeamFragment on statTeamMatch { starting_lineup { __typename ...MatchSquadLineUpListFragment previous manager { __typename ...StatManagerFragment } } formation { code } }  fragment TeamShortInformationWidgetFragment on statTeam { id type roster { role career { player { currentNational { id teamType } } } } rosterAverageAge { years months } legionnaires { player { id } } name logo { main } tag { __typename id ...TagTeamInfoFragment } }  fragment StatPlayerFragment on statPlayer { id name firstName lastName avatar { main } tag { __typename id ...TagPersonInfoFragment } }  fragment YellowCardFragment on statYellowCard { player { __typename ...StatPlayerFragment } team matchTime stoppageMin }  fragment RedCardFragment on statRedCard { player { __typename ...StatPlayerFragment } team matchTime stoppageMin }  fragment YellowRedCardFragment on statYellowRedCard { player { __typename ...StatPlayerFragment } team matchTime stoppageMin }  fragment ScoreChangeFragment on statScoreChange { assist { __typename ...StatPlayerFragment } goalScorer { __typename ...StatPlayerFragment } team matchTime stoppageMin methodScore }  fragment SubstitutionFragment on statSubstitution { playerOut { __typename ...StatPlayerFragment } playerIn { __typename ...StatPlayerFragment } team matchTime stoppageMin }  fragment PenaltyFragment on statPenaltyShootout { player { __typename ...StatPlayerFragment } status team matchTime stoppageMin }  fragment MatchEvents on statMatch { events { id type outcome value { __typename ... on statMatchStarted { time } ... on statMatchEnded { time } ... on statBreakStart { time } ... on statYellowCard { __typename ...YellowCardFragment } ... on statRedCard { __typename ...RedCardFragment } ... on statYellowRedCard { __typename ...YellowRedCardFragment } ... on statScoreChange { __typename ...ScoreChangeFragment } ... on statSubstitution { __typename ...SubstitutionFragment } ... on statPenaltyShootout { __typename ...PenaltyFragment } ... on statInjury { player { __typename ...StatPlayerFragment } team matchTime stoppageMin } } } }"
    }
}
