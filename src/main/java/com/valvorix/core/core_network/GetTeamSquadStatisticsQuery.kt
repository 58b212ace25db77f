/*
 * Declares an Apollo GraphQL query for a football team's squad, looked up by team id. Season, year
 * and team id are optional filters. StatHolderAdapter5 parses the reply into a nested chain of
 * classes: Data, Stat, Football, StatTeam, Roster, Career and Player. Each player carries
 * fragment-backed details for stats, club tag, nationalities and person tag. The season variable
 * filters both the roster and each player's stats. Year filters only the roster, and teamId only
 * the player stats.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.StatHolderAdapter5
import com.valvorix.core.core_network.adapter.TournamentFilterWriter
import com.valvorix.core.core_network.fragment.CountryFragment
import com.valvorix.core.core_network.fragment.PlayerStatFragment
import com.valvorix.core.core_network.fragment.TagPersonInfoFragment
import com.valvorix.core.core_network.fragment.TagTeamInfoFragment
import com.valvorix.core.core_network.type.Position

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
data class GetTeamSquadStatisticsQuery(
  val id: String,
  val tournamentWithSeason: Optional<String?>,
  val year: Optional<Int?>,
  val teamId: Optional<String?>,
) : Query<GetTeamSquadStatisticsQuery.Data> {
  /**
   * Apollo's obj() wraps the adapter for an object-typed result, so the response's data object is
   * parsed into Data.
   */
  override fun adapter(): Adapter<Data> = StatHolderAdapter5.obj()

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  override fun id(): String = "1baecc4783719c184358da459c8af17b6ce0c5f072272b0f62fc69548c4bbe4a"

  override fun name(): String = "GetTeamSquadStatistics"

  /**
   * Only id is required. The other three properties are Optional, so a caller can leave a filter
   * out instead of sending an explicit null.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ): Unit = TournamentFilterWriter.toJson(writer, this, customScalarAdapters, withDefaults)

  /**
   * stat and football are non-null, but statTeam is nullable, so an unknown team id yields a null
   * statTeam rather than a failed parse of Data.
   */
  data class Data(
    val stat: Stat,
  ) : Query.Data

  data class Stat(
    val football: Football,
  )

  data class Football(
    val statTeam: StatTeam?,
  )

  /**
   * The roster list itself is non-null, but its entries are nullable, so callers must skip null
   * entries when iterating.
   */
  data class StatTeam(
    val type: String,
    val roster: List<Roster?>,
  )

  /**
   * career is nullable, so a roster entry may have a role and injury list but no player details.
   */
  data class Roster(
    val role: String,
    val activeInjuries: List<ActiveInjury?>,
    val career: Career?,
  )

  /**
   * Only the active flag of each injury is requested, so callers filtering a player's current
   * injuries can only check this flag.
   */
  data class ActiveInjury(
    val active: Boolean,
  )

  /**
   * jerseyNumber is typed as a String, not a number. The two season flags are nullable Booleans,
   * so they can be true, false or absent.
   */
  data class Career(
    val isNewThisSeason: Boolean?,
    val hasLeftThisSeason: Boolean?,
    val jerseyNumber: String,
    val teamLoanOut: TeamLoanOut?,
    val player: Player?,
  )

  /**
   * Only the loan club's id is requested, so a non-null value marks the player as loaned out
   * without naming the club.
   */
  data class TeamLoanOut(
    val id: String,
  )

  /**
   * __typename is kept because the response is parsed through fragment spreads. playerStatFragment
   * holds the stats block filtered by the season and teamId variables.
   */
  data class Player(
    val __typename: String,
    val firstName: String,
    val lastName: String,
    val name: String,
    val lastFieldPosition: Position,
    val currentClub: CurrentClub?,
    val nationality: List<Nationality>?,
    val tag: TagPerson?,
    val playerStatFragment: PlayerStatFragment,
  )

  data class CurrentClub(
    val name: String,
    val tag: TagTeam?,
  )

  /**
   * TagTeam and TagPerson both wrap the GraphQL TagTeam type but carry different fragments: team info for the
   * club and person info for the player.
   */
  data class TagTeam(
    val __typename: String,
    val tagTeamInfoFragment: TagTeamInfoFragment,
  )

  /**
   * The nationality list may be null, but any entry in it is non-null, which is the reverse of how
   * roster entries are typed.
   */
  data class Nationality(
    val __typename: String,
    val countryFragment: CountryFragment,
  )

  data class TagPerson(
    val __typename: String,
    val tagPersonInfoFragment: TagPersonInfoFragment,
  )

  /**
   * occupation: PLAYER is fixed inside the query text, so the roster never includes other
   * occupations whatever variables are passed.
   */
  companion object {
    // Full query text, followed by the fragments it uses.
    val OPERATION_DOCUMENT: String
      get() = "query GetTeamSquadStatistics(${'$'}id: ID!, ${'$'}tournamentWithSeason: ID, ${'$'}year: Int, ${'$'}teamId: String) { stat { football { stat_team(id: ${'$'}id) { type roster(season: ${'$'}tournamentWithSeason, year: ${'$'}year, occupation: PLAYER) { role activeInjuries { active } career { isNewThisSeason hasLeftThisSeason jerseyNumber teamLoanOut { id } player { __typename ...PlayerStatFragment firstName lastName name lastFieldPosition currentClub { name tag { __typename ...TagTeamInfoFragment } } nationality { __typename ...CountryFragment } tag { __typename ...TagPersonInfoFragment } } } } } } } }  fragment PlayerStatFragment on statPlayer { stat(idSeason: ${'$'}tournamentWithSeason, idTeam: ${'$'}teamId) { matchesPlayed goalsConceded goalsScored cleanSheet saves assists redCards yellowCards percentageDuelsWon totalAttAssists substitutedIn } }  fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } }  fragment CountryFragment on statCountry { code name picture(format: PNG, productType: VALVORIX) { main } }  fragment TagPersonInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagPersonExtra { firstName { defaultValue } lastName { defaultValue } lastNameAlt { defaultValue } } } statObject { __typename ... on statPlayer { picture(format: AVATAR, productType: VALVORIX) { main } positions { localizedPosition abbreviation } } } }"
  }
}
