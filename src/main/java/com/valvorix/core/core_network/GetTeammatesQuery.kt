/*
 * Builds the GetTeammates Apollo query, which walks from a player through the player's current
 * club and home tournament to recent matches, returning both lineups of each match. Apollo writes
 * playerId, teamId and seasonName as variables, sends the document or the constant id, and parses
 * the reply through adapter() into the nested Data classes. Each of those classes mirrors one
 * level of the selection. Each level below Football is nullable, so readers need null checks all
 * the way down to each lineup entry. Lineup entries keep their player data in
 * TeammatesDataFragment.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.GetTeammatesDataAdapter
import com.valvorix.core.core_network.adapter.PlayerSeasonInputAdapter
import com.valvorix.core.core_network.fragment.TeammatesDataFragment

/**
 * All three are required. playerId and teamId fill ID! variables and seasonName fills a String!.
 * seasonName is used only inside PlayerKeyStatisticFragment, where it picks the season for the
 * player's stats.
 */
data class GetTeammatesQuery(
  val playerId: String,
  val teamId: String,
  val seasonName: String,
) : Query<GetTeammatesQuery.Data> {
  data class Data(
    val stat: Stat,
  ) : Query.Data

  data class Stat(
    val football: Football,
  ) {
    /**
     * Prints the schema field name rather than the class name, so log output reads Stat(...)
     * instead of Stat(...). The other overrides below follow the same pattern.
     */
    override fun toString(): String = "Stat(football=$football)"
  }

  data class Football(
    val statPlayer: StatPlayer?,
  ) {
    override fun toString(): String = "Football(stat_player=$statPlayer)"
  }

  data class StatPlayer(
    val currentClub: CurrentClub?,
  ) {
    /**
     * Prints the schema field spelling stat_player.
     */
    override fun toString(): String = "Stat_player(currentClub=$currentClub)"
  }

  data class CurrentClub(
    val homeTournament: HomeTournament?,
  )

  /**
   * seasons is requested with limit: 2, and individual entries may be null.
   */
  data class HomeTournament(
    val seasons: List<Season?>?,
  )

  data class Season(
    val pageListMatches: PageListMatches?,
  )

  /**
   * pageListMatches is requested for team teamId with status PREV, sort DESC, currentPage 1 and
   * limit 1, so each season asks for a single match.
   */
  data class PageListMatches(
    val list: List<Matches?>?,
  )

  /**
   * Neither side is marked as belonging to teamId. Each side carries its own team id, so the two
   * can be told apart by comparing against teamId.
   */
  data class Matches(
    val home: Home?,
    val away: Away?,
  ) {
    /**
     * Prints "List", the schema field that holds these entries, instead of the class name.
     */
    override fun toString(): String = "List(home=$home, away=$away)"
  }

  data class Home(
    val team: HomeTeam?,
    val lineup: List<Lineup?>?,
  )

  /**
   * The elements of Home.lineup are nullable, while Away.lineup holds non-null LineupAlt elements,
   * so code reading both sides must treat them differently. This class names the field __typename,
   * whereas LineupAlt names it typename.
   */
  data class Lineup(
    val __typename: String,
    val teammatesDataFragment: TeammatesDataFragment,
  )

  data class Away(
    val team: AwayTeam?,
    val lineup: List<LineupAlt>?,
  )

  data class HomeTeam(
    val id: String,
  ) {
    /**
     * Printed as "Team", while AwayTeam prints "Team1", which keeps the two team classes
     * distinguishable in logs.
     */
    override fun toString(): String = "Team(id=$id)"
  }

  data class LineupAlt(
    val typename: String,
    val teammatesDataFragment: TeammatesDataFragment,
  ) {
    /**
     * Printed as Lineup1, marking the away-side lineup selection.
     */
    override fun toString(): String =
        "Lineup1(typename=$typename, teammatesDataFragment=$teammatesDataFragment)"
  }

  data class AwayTeam(
    val id: String,
  ) {
    override fun toString(): String = "Team1(id=$id)"
  }

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // Variables are written by a shared adapter, and withDefaults passes through unchanged.
    PlayerSeasonInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
  }

  /**
   * obj() wraps GetTeammatesDataAdapter so it reads the response as a JSON object.
   */
  override fun adapter(): Adapter<GetTeammatesQuery.Data> = GetTeammatesDataAdapter.obj()

  override fun document(): String = document

  /**
   * Must equal the operation name declared in document.
   */
  override fun name(): String = "GetTeammates"

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  /**
   * Constant operation identifier, which Apollo can send instead of the full document when
   * persisted queries are in use.
   */
  override fun id(): String = "e4df9970c1cb95cf9f7b95ac9aaa752e8b80ec7f78124fecdc6f162ca1f0dc85"

  companion object {
    /**
     * TeammatesDataFragment selects player three times under the aliases playerInfo, keyStat and
     * playerPosition, each spreading a different fragment into the same player. The nationality
     * and citizenship pictures are requested as PNG with productType VALVORIX.
     */
    val document: String =
        "query GetTeammates(${'$'}playerId: ID!, ${'$'}teamId: ID!, ${'$'}seasonName: String!) { stat { football { stat_player(id: ${'$'}playerId) { currentClub { homeTournament { seasons(limit: 2) { pageListMatches(idTeam: ${'$'}teamId, status: PREV, currentPage: 1, sort: DESC, limit: 1) { list { home { team { id } lineup { __typename ...TeammatesDataFragment } } away { team { id } lineup { __typename ...TeammatesDataFragment } } } } } } } } } } }  fragment TagPlayerRecommendationInfoFragment on statPlayer { id name nationality { picture(format: PNG, productType: VALVORIX) { main } } type tag { id title { defaultValue } logo { url } extra { __typename ... on TagPersonExtra { citizenship { picture(format: PNG, productType: VALVORIX) { main } } } } } currentClub { logo { main } } }  fragment PlayerKeyStatisticFragment on statPlayer { fieldPosition stat(teamSeason: ${'$'}seasonName) { team { type } matchesPlayed goalsScored assists cleanSheet saves goalsConceded } }  fragment PlayerPositionFragment on statPlayer { positions { position positionSide positionTimesPlayed localizedPosition abbreviation } }  fragment TeammatesDataFragment on statLineupLine { lineupStarting playerInfo: player { __typename ...TagPlayerRecommendationInfoFragment } keyStat: player { __typename ...PlayerKeyStatisticFragment } playerPosition: player { __typename ...PlayerPositionFragment } }"
  }
}
