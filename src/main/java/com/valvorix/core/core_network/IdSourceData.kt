/*
 * Defines one GraphQL query that fetches a football match header, together with the typed tree its
 * reply is parsed into. A caller builds IdSourceData from a match id and an optional source.
 * Apollo calls serializeVariables to write those two variables and sends QUERY_DOCUMENT. It then
 * reads the reply through adapter() into GetMatchHeaderData. The nested classes follow the
 * selection set: stat, then football, then stat_match_lite and stat_match, both requested with the
 * same id and source, with shared fragments held as separate classes inside wrapper types.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.valvorix.core.core_network.adapter.IdSourceAdapter
import com.valvorix.core.core_network.adapter.StatWrapperAdapter
import com.valvorix.core.core_network.fragment.MatchTeamInfoFragment
import com.valvorix.core.core_network.fragment.MatchTeamLastFiveMatchesFragment
import com.valvorix.core.core_network.fragment.MatchTeamsFragment
import com.valvorix.core.core_network.fragment.ScoreChangeFragment
import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.StatEnumTypeTimeline
import com.valvorix.core.core_network.type.StatPeriodId
import com.valvorix.core.core_network.type.StatSourceList

/**
 * id fills the required ID! variable. source defaults to Optional.Absent, which lets a caller
 * leave it out entirely; Apollo treats that as distinct from Optional.Present(null), which carries
 * an explicit null.
 */
public data class IdSourceData(
  public val id: String,
  public val source: Optional<StatSourceList?> = Optional.Absent,
) : Query<IdSourceData.GetMatchHeaderData> {
  // Query document
  public override fun document(): String = QUERY_DOCUMENT

  // Operation name
  public override fun name(): String = "GetMatchHeader"

  /**
   * Apollo's obj() wraps StatWrapperAdapter as an object adapter, so it reads the surrounding JSON
   * object; the parsed result is typed as GetMatchHeaderData.
   */
  public override fun adapter(): Adapter<GetMatchHeaderData> = StatWrapperAdapter.obj()

  /**
   * Describes the root of the reply as the field "data" of object type Query.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  /**
   * This identifier is a literal and is not derived from QUERY_DOCUMENT at run time, so editing
   * the document leaves it unchanged.
   */
  public override fun id(): String = "694741bb53200cf47a3dd707491055a0b9a1612ad028aa0eae44faa39ee958f2"

  // Writes the query variables
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Hands this instance to IdSourceAdapter and passes withDefaultValues through unchanged, so
    // how an Absent source is written is decided inside that adapter.
    IdSourceAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Prints the label GetMatchHeaderQuery rather than the class name, so logs show that label.
   */
  override fun toString(): String = "GetMatchHeaderQuery(id=$id, source=$source)"

  public data class GetMatchHeaderData(
    public val stat: Stat,
  ) : Query.Data

  public data class Stat(
    public val football: Football,
  )

  /**
   * The two fields are independent and both nullable: either one can be null while the other is
   * set, so each needs its own check.
   */
  public data class Football(
    public val statMatchLite: StatMatchLite?,
    public val statMatch: StatMatch?,
  ) {
    override fun toString(): String = "Football(stat_match_lite=$statMatchLite, stat_match=$statMatch)"
  }

  /**
   * Keeps the reply's __typename next to the MatchTeams fragment data.
   */
  public data class StatMatchLite(
    public val typename: String,
    public val matchTeams: MatchTeamsFragment,
  ) {
    override fun toString(): String = "Stat_match_lite(typename=$typename, matchTeams=$matchTeams)"
  }

  /**
   * Holds the full stat_match selection. Non-null fields such as currentMinute, roundName and
   * season must be present in the reply. Home, away, tournamentRound, relatedMatch and the minute
   * splits may be null. events is List<Event?>?, so both the list and each entry need null checks.
   */
  public data class StatMatch(
    public val id: String,
    public val existsBroadcast: Boolean,
    public val scheduledAtStamp: Int,
    public val matchStatus: MatchStatus,
    public val periodId: StatPeriodId?,
    public val currentMinute: String,
    public val hadPenalties: Boolean,
    public val isUserSubscribed: Boolean,
    public val currentMinuteMain: Int?,
    public val currentMinuteOver: Int?,
    public val roundName: String,
    public val dateOnly: Boolean,
    public val tournamentRound: TournamentRound?,
    public val relatedMatch: RelatedMatch?,
    public val season: Season,
    public val away: AwayDetails?,
    public val home: HomeDetails?,
    public val events: List<Event?>?,
  ) {
    /**
     * Lists every field in declaration order under the label Stat_match.
     */
    override fun toString(): String = "Stat_match(id=$id, existsBroadcast=$existsBroadcast, " +
        "scheduledAtStamp=$scheduledAtStamp, matchStatus=$matchStatus, periodId=$periodId, " +
        "currentMinute=$currentMinute, hadPenalties=$hadPenalties, isUserSubscribed=$isUserSubscribed, " +
        "currentMinuteMain=$currentMinuteMain, currentMinuteOver=$currentMinuteOver, roundName=$roundName, " +
        "dateOnly=$dateOnly, tournamentRound=$tournamentRound, relatedMatch=$relatedMatch, season=$season, " +
        "away=$away, home=$home, events=$events)"
  }

  public data class TournamentRound(
    public val number: Int,
  )

  /**
   * A linked match carrying only its id, time, status and both sides' scores. Its teams use
   * MatchTeamInfoFragment, not the last-five data used by this match's own home and away.
   */
  public data class RelatedMatch(
    public val id: String,
    public val scheduledAtStamp: Int,
    public val matchStatus: MatchStatus,
    public val home: HomeScore?,
    public val away: AwayScore?,
  )

  public data class HomeScore(
    public val score: Int,
    public val penaltyScore: Int,
    public val team: HomeTeam?,
  ) {
    /**
     * Printed as Home, so it reads differently from HomeDetails, which prints as Home1.
     */
    override fun toString(): String = "Home(score=$score, penaltyScore=$penaltyScore, team=$team)"
  }

  public data class HomeTeam(
    public val typename: String,
    public val matchTeamInfoFragment: MatchTeamInfoFragment,
  ) {
    override fun toString(): String =
        "Team(typename=$typename, matchTeamInfoFragment=$matchTeamInfoFragment)"
  }

  public data class AwayScore(
    public val score: Int,
    public val penaltyScore: Int,
    public val team: AwayTeam?,
  ) {
    override fun toString(): String = "Away(score=$score, penaltyScore=$penaltyScore, team=$team)"
  }

  /**
   * Has the same fields as HomeTeam, but as a separate data class: HomeTeam(x) never equals
   * AwayTeam(x), because data class equality also compares the class.
   */
  public data class AwayTeam(
    public val typename: String,
    public val matchTeamInfoFragment: MatchTeamInfoFragment,
  ) {
    override fun toString(): String =
        "Team1(typename=$typename, matchTeamInfoFragment=$matchTeamInfoFragment)"
  }

  /**
   * Season, Tournament and Tag form a chain; tag is nullable, so the tournament title can be
   * missing even when season is present.
   */
  public data class Season(
    public val tournament: Tournament,
  )

  public data class Tournament(
    public val tag: Tag?,
  )

  public data class Tag(
    public val id: String,
    public val title: Title,
    public val extra: Extra,
  )

  public data class Title(
    public val defaultValue: String?,
  )

  /**
   * Models the inline fragment "... on TagTournamentExtra": onTagTournamentExtra is set only when
   * __typename names that type and is null for any other extra type.
   */
  public data class Extra(
    public val __typename: String,
    public val onTagTournamentExtra: OnTagTournamentExtra?,
  )

  public data class OnTagTournamentExtra(
    public val interfaceTitle: InterfaceTitle?,
  )

  public data class InterfaceTitle(
    public val defaultValue: String?,
  )

  /**
   * Uses last-five-matches data for its team, unlike AwayScore in RelatedMatch. The score fields
   * are required, while red card counts may be null.
   */
  public data class AwayDetails(
    public val team: AwayTeamLastFive?,
    public val score: Int,
    public val penaltyScore: Int,
    public val stat: StatCards?,
  ) {
    override fun toString(): String =
        "Away1(team=$team, score=$score, penaltyScore=$penaltyScore, stat=$stat)"
  }

  public data class AwayTeamLastFive(
    public val typename: String,
    public val matchTeamLastFiveMatchesFragment: MatchTeamLastFiveMatchesFragment,
  ) {
    override fun toString(): String =
        "Team2(typename=$typename, matchTeamLastFiveMatchesFragment=$matchTeamLastFiveMatchesFragment)"
  }

  /**
   * StatCardsAlt has the same shape but is a distinct type, so the two do not compare equal.
   */
  public data class StatCards(
    public val redCards: Int?,
    public val yellowRedCards: Int?,
  ) {
    override fun toString(): String = "Stat1(redCards=$redCards, yellowRedCards=$yellowRedCards)"
  }

  public data class HomeDetails(
    public val team: HomeTeamLastFive?,
    public val score: Int,
    public val penaltyScore: Int,
    public val stat: StatCardsAlt?,
  ) {
    override fun toString(): String =
        "Home1(team=$team, score=$score, penaltyScore=$penaltyScore, stat=$stat)"
  }

  /**
   * Names its type field __typename, whereas AwayTeamLastFive calls it typename, so code handling
   * both sides must use the two names.
   */
  public data class HomeTeamLastFive(
    public val __typename: String,
    public val matchTeamLastFiveMatchesFragment: MatchTeamLastFiveMatchesFragment,
  ) {
    override fun toString(): String =
        "Team3(__typename=$__typename, matchTeamLastFiveMatchesFragment=$matchTeamLastFiveMatchesFragment)"
  }

  public data class StatCardsAlt(
    public val redCards: Int?,
    public val yellowRedCards: Int?,
  ) {
    override fun toString(): String = "Stat2(redCards=$redCards, yellowRedCards=$yellowRedCards)"
  }

  /**
   * type picks the timeline event kind; details of a goal exist only when value is set and its
   * onStatScoreChange branch is filled.
   */
  public data class Event(
    public val id: String,
    public val type: StatEnumTypeTimeline,
    public val outcome: String?,
    public val value: EventValue?,
  )

  /**
   * onStatScoreChange is non-null only when the value's __typename is statScoreChange; every other
   * event value leaves it null.
   */
  public data class EventValue(
    public val __typename: String,
    public val onStatScoreChange: OnStatScoreChange?,
  ) {
    override fun toString(): String = "Value(__typename=$__typename, onStatScoreChange=$onStatScoreChange)"
  }

  /**
   * Carries __typename again because the query also requests it inside the inline fragment, next
   * to ScoreChangeFragment.
   */
  public data class OnStatScoreChange(
    public val __typename: String,
    public val goalEventFragment: ScoreChangeFragment,
  )

  /**
   * Holds the query text used by document().
   */
  public companion object {
    /**
     * A getter, so the string expression is evaluated on each read. In a Kotlin string a bare $
     * starts a template, so ${'$'} inserts a literal dollar: ${'$'}id becomes $id in the text
     * sent. The fragment definitions after the operation include ones reached only through other
     * fragments, for example MatchBettingOddsFragment, which is pulled in by
     * MatchShortDataFragment inside MatchTeamLastFiveMatchesFragment.
     */
    public val QUERY_DOCUMENT: String
      get() =
        "query GetMatchHeader(${'$'}id: ID!, ${'$'}source: statSourceList) { stat { football { stat_match_lite(id: ${'$'}id, source: ${'$'}source) { __typename ...MatchTeams } stat_match(id: ${'$'}id, source: ${'$'}source) { id existsBroadcast scheduledAtStamp matchStatus periodId currentMinute hadPenalties isUserSubscribed currentMinute currentMinuteMain currentMinuteOver roundName dateOnly tournamentRound { number } relatedMatch { id scheduledAtStamp matchStatus home { score penaltyScore team { __typename ...MatchTeamInfoFragment } } away { score penaltyScore team { __typename ...MatchTeamInfoFragment } } } season { tournament { tag { id title { defaultValue } extra { __typename ... on TagTournamentExtra { interfaceTitle { defaultValue } } } } } } away { team { __typename ...MatchTeamLastFiveMatchesFragment } score penaltyScore stat { redCards yellowRedCards } } home { team { __typename ...MatchTeamLastFiveMatchesFragment } score penaltyScore stat { redCards yellowRedCards } } events { id type outcome value { __typename ... on statScoreChange { __typename ...ScoreChangeFragment } } } } } } }  fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } }  fragment MatchTeamLiteFragment on statTeamLite { id name logo { main } tag { __typename id ...TagTeamInfoFragment } }  fragment MatchTeams on statMatchLite { home { __typename ...MatchTeamLiteFragment } away { __typename ...MatchTeamLiteFragment } }  fragment MatchTeamInfoFragment on statTeam { id name logo { main } tag { __typename id ...TagTeamInfoFragment } }  fragment MatchTeamShortDataFragment on statTeamMatch { team { id name tag { __typename id ...TagTeamInfoFragment } logo { main } } score penaltyScore }  fragment MatchBettingOddsFragment on statMatch { bettingOdds { bookmaker { id name } hxa { h x a } } }  fragment MatchShortDataFragment on statMatch { __typename id currentMinute scheduledAtStamp hadPenalties isUserSubscribed roundName away { __typename ...MatchTeamShortDataFragment } home { __typename ...MatchTeamShortDataFragment } inFavorites matchStatus periodId dateOnly season { tournament { name } } ...MatchBettingOddsFragment }  fragment MatchTeamLastFiveMatchesFragment on statTeam { lastFive { match { __typename ...MatchShortDataFragment } result } }  fragment TagPersonInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagPersonExtra { firstName { defaultValue } lastName { defaultValue } lastNameAlt { defaultValue } } } statObject { __typename ... on statPlayer { picture(format: AVATAR, productType: VALVORIX) { main } positions { localizedPosition abbreviation } } } }  fragment StatPlayerFragment on statPlayer { id name firstName lastName avatar { main } tag { __typename id ...TagPersonInfoFragment } }  fragment ScoreChangeFragment on statScoreChange { assist { __typename ...StatPlayerFragment } goalScorer { __typename ...StatPlayerFragment } team matchTime stoppageMin methodScore }"
  }
}
