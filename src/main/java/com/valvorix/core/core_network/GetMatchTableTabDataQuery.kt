/*
 * Builds one GraphQL query that fetches, for a single match id and an optional statistics source,
 * a light team view of the match and a fuller match record with round standings, season, brackets,
 * tournament tag, home and away team references and promotion info. The query class holds the two
 * variables and hands their serialization to MatchVariablesWriter. It hands response parsing to
 * StatAdapter6 and returns the query text kept in Document2. The response arrives as a tree of
 * immutable nested classes, from Data down to Team and TeamRef, where properties named after
 * fragments hold that fragment's own model. The query and every nested class override equals,
 * hashCode and toString by hand over all their properties, in declaration order.
 */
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
import com.valvorix.core.core_network.adapter.MatchVariablesWriter
import com.valvorix.core.core_network.adapter.StatAdapter6
import com.valvorix.core.core_network.fragment.BracketFragment
import com.valvorix.core.core_network.fragment.MatchTeamsFragment
import com.valvorix.core.core_network.fragment.MatchTeamsFriendlyStandingsFragment
import com.valvorix.core.core_network.fragment.MatchTeamsTournamentPromotionFragment
import com.valvorix.core.core_network.fragment.RoundFragment
import com.valvorix.core.core_network.fragment.TeamSeasonPromotionFragment

/**
 * Holds the two operation variables. matchId is required and feeds $matchId: ID!. source defaults
 * to Optional.Absent, so a caller can leave $source out or pass Optional.Present(null) to send it
 * as null. Both stat_match_lite and stat_match in the document receive the same two values.
 */
class GetMatchTableTabDataQuery(
    val matchId: String,
    val source: Optional<StatSourceList?> = Optional.Absent,
) : Query<GetMatchTableTabDataQuery.Data> {
  /**
   * Passes this query to MatchVariablesWriter and forwards withDefaults unchanged, so how an
   * absent source is written out is decided there, not here.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    MatchVariablesWriter.writeVariables(writer, this, customScalarAdapters, withDefaults)
  }

  /**
   * Reads the response JSON into Data through StatAdapter6, wrapped by obj() into the
   * Adapter<Data> type that Query requires.
   */
  override fun adapter(): Adapter<Data> = StatAdapter6.obj()

  /**
   * Matches the operation name declared in Document2.text, which begins with query
   * GetMatchTableTabData.
   */
  override fun name(): String = "GetMatchTableTabData"

  override fun document(): String = Document2.text

  /**
   * Describes the response root as a field named data of type Query, built anew on each call with
   * no arguments or selections attached.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


  /**
   * Returns a fixed string that does not depend on matchId or source, so every instance of this
   * query reports the same id whatever its variables.
   */
  override fun id(): String =
      "e8726ef369892b0e5f4b012a27178436778d2e7974aa6e673c4e040b1aa40441"

  /**
   * Two queries are equal only when both variables match. source is compared as an Optional, so
   * Optional.Absent and Optional.Present(null) count as different queries.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is GetMatchTableTabDataQuery) return false

    if (matchId != other.matchId) return false

    if (source != other.source) return false

    return true
  }

  /**
   * Uses the same two properties that equals checks, as matchId hash times 31 plus source hash, so
   * equal queries always hash alike.
   */
  override fun hashCode(): Int = matchId.hashCode() * 31 + source.hashCode()

  override fun toString(): String =
      "GetMatchTableTabDataQuery(matchId=${matchId}, source=${source})"

  /**
   * Root of the parsed response. stat is non-null, so a missing match shows up further down in the
   * nullable statMatchLite and statMatch, not here.
   */
  data class Data(
    val stat: Stat,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Data) return false

      if (stat != other.stat) return false

      return true
    }

    override fun hashCode(): Int = stat.hashCode()

    override fun toString(): String = "Data(stat=${stat})"
  }

  /**
   * Wraps football, the only selection under stat; like stat itself it is non-null.
   */
  data class Stat(
    val football: Football,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Stat) return false

      if (football != other.football) return false

      return true
    }

    override fun hashCode(): Int = football.hashCode()

    override fun toString(): String = "Stat(football=${football})"
  }

  /**
   * Holds the results of stat_match_lite and stat_match, both requested with the same id and
   * source. Each is nullable on its own, so code reading this must handle either one being missing
   * while the other is present.
   */
  data class Football(
    val statMatchLite: StatMatchLite?,
    val statMatch: StatMatch?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Football) return false

      if (statMatchLite != other.statMatchLite) return false

      if (statMatch != other.statMatch) return false

      return true
    }

    /**
     * A null member counts as 0, so with both members null the result is 0 times 31 plus 0, which
     * is 0.
     */
    override fun hashCode(): Int = (statMatchLite?.hashCode() ?: 0) * 31 + (statMatch?.hashCode() ?:
        0)

    override fun toString(): String =
        "Football(stat_match_lite=${statMatchLite}, stat_match=${statMatch})"
  }

  /**
   * typename holds the __typename requested beside the ...MatchTeams spread. matchTeams holds that
   * fragment's model, whose document selections cover the lite home and away teams.
   */
  data class StatMatchLite(
    val typename: String,
    val matchTeams: MatchTeamsFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is StatMatchLite) return false

      if (typename != other.typename) return false

      if (matchTeams != other.matchTeams) return false

      return true
    }

    override fun hashCode(): Int = typename.hashCode() * 31 + matchTeams.hashCode()

    override fun toString(): String =
        "Stat_match_lite(typename=${typename}, matchTeams=${matchTeams})"
  }

  /**
   * Model of stat_match. friendly, round, season, home, away and teamsPromotion come from direct
   * selections, while the ...MatchTeamsFriendlyStandingsFragment spread on the match itself is
   * held whole in the last property. round and season are non-null; home, away and teamsPromotion
   * may be null.
   */
  data class StatMatch(
    val typename: String,
    val friendly: Boolean,
    val round: Round,
    val season: Season,
    val home: Home?,
    val away: Away?,
    val teamsPromotion: TeamsPromotion?,
    val matchTeamsFriendlyStandingsFragment: MatchTeamsFriendlyStandingsFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is StatMatch) return false

      if (typename != other.typename) return false

      if (friendly != other.friendly) return false

      if (round != other.round) return false

      if (season != other.season) return false

      if (home != other.home) return false

      if (away != other.away) return false

      if (teamsPromotion != other.teamsPromotion) return false

      if (matchTeamsFriendlyStandingsFragment != other.matchTeamsFriendlyStandingsFragment)
          return false

      return true
    }

    /**
     * Folds each property in with factor 31 in the same order equals compares them, mapping a null
     * home, away or teamsPromotion to 0.
     */
    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = result * 31 + friendly.hashCode()
      result = result * 31 + round.hashCode()
      result = result * 31 + season.hashCode()
      result = result * 31 + (home?.hashCode() ?: 0)
      result = result * 31 + (away?.hashCode() ?: 0)
      result = result * 31 + (teamsPromotion?.hashCode() ?: 0)
      result = result * 31 + matchTeamsFriendlyStandingsFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "Stat_match(typename=${typename}, friendly=${friendly}, round=${round}, season=${season}, home=${home}, away=${away}, teamsPromotion=${teamsPromotion}, matchTeamsFriendlyStandingsFragment=${matchTeamsFriendlyStandingsFragment})"
  }

  /**
   * Pairs the __typename of round with the RoundFragment model. In the document that fragment
   * selects id, name, dates and teamStanding with its away, home and total lines.
   */
  data class Round(
    val typename: String,
    val roundFragment: RoundFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Round) return false

      if (typename != other.typename) return false

      if (roundFragment != other.roundFragment) return false

      return true
    }

    override fun hashCode(): Int = typename.hashCode() * 31 + roundFragment.hashCode()

    override fun toString(): String = "Round(typename=${typename}, roundFragment=${roundFragment})"
  }

  /**
   * The document selects season twice inside stat_match. The first selection takes id, dates,
   * tournament and bracketsV2, and the second takes __typename and ...TeamSeasonPromotionFragment.
   * Both selections land in this one class, which is why it mixes plain fields with typename and a
   * fragment model.
   */
  data class Season(
    val id: String,
    val shortName: String,
    val startDate: String,
    val endDate: String,
    val tournament: Tournament,
    val bracketsV2: List<BracketsV2>,
    val typename: String,
    val teamSeasonPromotionFragment: TeamSeasonPromotionFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Season) return false

      if (id != other.id) return false

      if (shortName != other.shortName) return false

      if (startDate != other.startDate) return false

      if (endDate != other.endDate) return false

      if (tournament != other.tournament) return false

      // bracketsV2 is compared as a List, element by element and in order, so the same brackets in
      // another order are unequal, while two empty lists are equal.
      if (bracketsV2 != other.bracketsV2) return false

      if (typename != other.typename) return false

      if (teamSeasonPromotionFragment != other.teamSeasonPromotionFragment) return false

      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = result * 31 + shortName.hashCode()
      result = result * 31 + startDate.hashCode()
      result = result * 31 + endDate.hashCode()
      result = result * 31 + tournament.hashCode()
      result = result * 31 + bracketsV2.hashCode()
      result = result * 31 + typename.hashCode()
      result = result * 31 + teamSeasonPromotionFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "Season(id=${id}, shortName=${shortName}, startDate=${startDate}, endDate=${endDate}, tournament=${tournament}, bracketsV2=${bracketsV2}, __typename=${typename}, teamSeasonPromotionFragment=${teamSeasonPromotionFragment})"
  }

  data class Tournament(
    val name: String,
    val id: String,
    val tag: Tag?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Tournament) return false

      if (name != other.name) return false

      if (id != other.id) return false

      if (tag != other.tag) return false

      return true
    }

    /**
     * tag is the only nullable member, and a null tag adds 0. With a name hash of n and an id hash
     * of i, a tagless tournament therefore hashes to (n*31 + i)*31.
     */
    override fun hashCode(): Int = (name.hashCode() * 31 + id.hashCode()) * 31 + (tag?.hashCode() ?: 0)

    override fun toString(): String = "Tournament(name=${name}, id=${id}, tag=${tag})"
  }

  data class Tag(
    val id: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Tag) return false

      if (id != other.id) return false

      return true
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "Tag(id=${id})"
  }

  /**
   * One entry of bracketsV2. bracketFragment holds the BracketFragment model, whose document
   * selections are layers of rounds and nodes that may be a series, a single match or a team.
   */
  data class BracketsV2(
    val typename: String,
    val bracketFragment: BracketFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is BracketsV2) return false

      if (typename != other.typename) return false

      if (bracketFragment != other.bracketFragment) return false

      return true
    }

    override fun hashCode(): Int = typename.hashCode() * 31 + bracketFragment.hashCode()

    override fun toString(): String =
        "BracketsV2(__typename=${typename}, bracketFragment=${bracketFragment})"
  }

  /**
   * The home team can be null at two levels: home itself may be null in StatMatch, and team may be
   * null inside it.
   */
  data class Home(
    val team: Team?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Home) return false

      if (team != other.team) return false

      return true
    }

    override fun hashCode(): Int = team?.hashCode() ?: 0

    override fun toString(): String = "Home(team=${team})"
  }

  /**
   * Away uses TeamRef, while Home uses Team. The two have identical id and type properties but are
   * separate classes, and each equals checks its own class, so a TeamRef never equals a Team even
   * with the same id and type.
   */
  data class Away(
    val team: TeamRef?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Away) return false

      if (team != other.team) return false

      return true
    }

    override fun hashCode(): Int = team?.hashCode() ?: 0

    override fun toString(): String = "Away(team=${team})"
  }

  data class TeamRef(
    val id: String,
    val type: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is TeamRef) return false

      if (id != other.id) return false

      if (type != other.type) return false

      return true
    }

    override fun hashCode(): Int = id.hashCode() * 31 + type.hashCode()

    /**
     * The label printed here is Team1, not the class name TeamRef.
     */
    override fun toString(): String = "Team1(id=${id}, type=${type})"
  }

  data class Team(
    val id: String,
    val type: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is Team) return false

      if (id != other.id) return false

      if (type != other.type) return false

      return true
    }

    /**
     * Uses the same formula as TeamRef, id hash times 31 plus type hash.
     */
    override fun hashCode(): Int = id.hashCode() * 31 + type.hashCode()

    override fun toString(): String = "Team(id=${id}, type=${type})"
  }

  /**
   * Model of teamsPromotion on stat_match. The MatchTeamsTournamentPromotionFragment it holds
   * selects place and tourName for the home and away sides.
   */
  data class TeamsPromotion(
    val typename: String,
    val matchTeamsTournamentPromotionFragment: MatchTeamsTournamentPromotionFragment,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is TeamsPromotion) return false

      if (typename != other.typename) return false

      if (matchTeamsTournamentPromotionFragment != other.matchTeamsTournamentPromotionFragment)
          return false

      return true
    }

    override fun hashCode(): Int = typename.hashCode() * 31 +
        matchTeamsTournamentPromotionFragment.hashCode()

    override fun toString(): String =
        "TeamsPromotion(typename=${typename}, matchTeamsTournamentPromotionFragment=${matchTeamsTournamentPromotionFragment})"
  }

  // GraphQL document of this query together with all fragments it uses
  companion object Document2 {
    /**
     * A getter that returns the same literal on each read. The dollar signs are escaped so Kotlin
     * keeps $matchId and $source as GraphQL variables instead of string templates. Fragment
     * definitions follow the operation, separated by two spaces, and every fragment spread in the
     * operation or in another fragment has its definition in this text.
     */
    val text: String
      get() = "query GetMatchTableTabData(\$matchId: ID!, \$source: statSourceList) { stat { football { stat_match_lite(id: \$matchId, source: \$source) { __typename ...MatchTeams } stat_match(id: \$matchId, source: \$source) { __typename friendly round { __typename ...RoundFragment } season { id shortName startDate endDate tournament { name id tag { id } } bracketsV2 { __typename ...BracketFragment } } home { team { id type } } away { team { id type } } teamsPromotion { __typename ...MatchTeamsTournamentPromotionFragment } season { __typename ...TeamSeasonPromotionFragment } ...MatchTeamsFriendlyStandingsFragment } } } }  fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } }  fragment MatchTeamLiteFragment on statTeamLite { id name logo { main } tag { __typename id ...TagTeamInfoFragment } }  fragment MatchTeams on statMatchLite { home { __typename ...MatchTeamLiteFragment } away { __typename ...MatchTeamLiteFragment } }  fragment TableLineFragment on statTeamStandingLine { current_outcome rankChange played points rank groupName goalDiff goalsAgainst goalsFor win loss draw current_outcome team { id name picture(format: KIT, productType: VALVORIX) { main } tag { __typename id ...TagTeamInfoFragment } } }  fragment LastMatchResultFragment on statLastForm { match { id scheduledAtStamp } result }  fragment StandingLineWithAwayFragment on statTeamStandingLine { __typename ...TableLineFragment lastAwayMatches: team { lastFive { __typename ...LastMatchResultFragment } } }  fragment StandingLineWithHomeFragment on statTeamStandingLine { __typename ...TableLineFragment lastHomeMatches: team { lastFive { __typename ...LastMatchResultFragment } } }  fragment StandingLineWithTotalFragment on statTeamStandingLine { __typename ...TableLineFragment lastTotalMatches: team { lastFive { __typename ...LastMatchResultFragment } } }  fragment TeamStandingFragment on statTeamStanding { away { __typename ...StandingLineWithAwayFragment } home { __typename ...StandingLineWithHomeFragment } total { __typename ...StandingLineWithTotalFragment } }  fragment RoundFragment on statTRound { id name startDate endDate teamStanding { __typename ...TeamStandingFragment } }  fragment PairTeamFragment on statTeamLite { id name tag { id } logo { webp } }  fragment BracketMatchFragment on statMatchLite { id scheduledAt winnerType: winner home { __typename ...PairTeamFragment } homeScore homePenaltyScore awayScore awayPenaltyScore away { __typename ...PairTeamFragment } matchStatus }  fragment BracketFragment on statSeasonBracket { layers { round { id name startDate endDate } nodes { value { __typename ... on statMatchSeriesLite { winner { id } items { __typename ...BracketMatchFragment } } ... on statMatchLite { __typename ...BracketMatchFragment } ... on statTeamLite { __typename ...PairTeamFragment } } } } }  fragment MatchTeamsTournamentPromotionFragment on statTournamentTeamPromotionByMatch { home { place tourName } away { place tourName } }  fragment TeamSeasonPromotionFragment on statSeason { tournament { name } tours { name number } participants { id } }  fragment MatchTeamsFriendlyStandingsFragment on statMatch { clubFriendlyTeamStandings { season { name shortName tournament { id name tag { id title { defaultValue } } } } total { __typename ...StandingLineWithTotalFragment } } }"
  }
}
