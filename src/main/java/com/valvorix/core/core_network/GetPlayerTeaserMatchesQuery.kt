/*
 * Describes one GraphQL operation that takes a single player id and reads that player's current
 * club teaser. The client takes the text from document(), writes the playerId variable through
 * PlayerIdVariablesAdapter, and parses the response with StatHolderAdapter7 into the nested Data,
 * Stat, Football, StatPlayer, CurrentClub and Teaser classes. Every level below Football is
 * nullable, so a missing player, club or teaser ends the chain in null instead of failing the
 * parse. Equality and hash depend on playerId alone, so two instances built with the same id
 * compare equal.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.PlayerIdVariablesAdapter
import com.valvorix.core.core_network.adapter.StatHolderAdapter7
import com.valvorix.core.core_network.fragment.MatchShortDataFragment

/**
 * Fetches the last, next and current matches of the player's current club.
 */
class GetPlayerTeaserMatchesQuery(
  val playerId: String
) : Query<GetPlayerTeaserMatchesQuery.Data> {
  // Operation name
  override fun name(): String = OPERATION_NAME

  // GraphQL document of the operation
  override fun document(): String = Companion.document()

  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()


  override fun id(): String = OPERATION_ID

  // Writes the query variables
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) = PlayerIdVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

  /**
   * obj() wraps StatHolderAdapter7 so that it reads the response as a JSON object; the shape it
   * builds has to match the selection set in document().
   */
  override fun adapter(): Adapter<Data> =
      StatHolderAdapter7.obj()

  /**
   * Only playerId is compared, which keeps this in step with hashCode(), since that hashes
   * playerId alone.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetPlayerTeaserMatchesQuery) return false
    if (playerId != other.playerId) return false
    return true
  }

  override fun hashCode(): Int = playerId.hashCode()

  override fun toString(): String = "GetPlayerTeaserMatchesQuery(playerId=$playerId)"

  data class Data(
    val stat: Stat
  ) : Query.Data

  data class Stat(
    val football: Football
  )

  data class Football(
    val statPlayer: StatPlayer?
  )

  data class StatPlayer(
    val currentClub: CurrentClub?
  )

  data class CurrentClub(
    val teaser: Teaser?
  )

  /**
   * The document requests teaser(last: 1, next: 2), that is, one last match and two next ones;
   * both lists, each of their elements and current are still nullable and need null checks.
   */
  data class Teaser(
    val last: List<Last?>?,
    val next: List<Next?>?,
    val current: CurrentMatch?
  )

  /**
   * Last, Next and CurrentMatch share one shape but stay separate types, one for each teaser field.
   */
  data class Last(
    val typename: String,
    val matchShortDataFragment: MatchShortDataFragment
  )

  data class Next(
    val typename: String,
    val matchShortDataFragment: MatchShortDataFragment
  )

  data class CurrentMatch(
    val typename: String,
    val matchShortDataFragment: MatchShortDataFragment
  )

  companion object {
    /**
     * Returned by id() and kept as a literal constant beside the document text rather than
     * computed from it.
     */
    const val OPERATION_ID: String = "1e8a504224a6b47634bc35979df0041cf4fc30034c9ab455923502d8928903da"

    val OPERATION_NAME: String = "GetPlayerTeaserMatches"

    fun document(): String {
      // The dollar signs are escaped so that Kotlin keeps $playerId as a GraphQL variable instead
      // of treating it as a string template; the four fragment definitions travel in the same
      // string so that every spread in the query resolves.
      return "query GetPlayerTeaserMatches(\$playerId: ID!) { stat { football { stat_player(id: \$playerId) { currentClub { teaser(last: 1, next: 2) { last { __typename ...MatchShortDataFragment } next { __typename ...MatchShortDataFragment } current { __typename ...MatchShortDataFragment } } } } } } }  fragment TagTeamInfoFragment on Tag { id title { defaultValue } logo { url } extra { __typename ... on TagTeamExtra { interfaceTitle { defaultValue } } } }  fragment MatchTeamShortDataFragment on statTeamMatch { team { id name tag { __typename id ...TagTeamInfoFragment } logo { main } } score penaltyScore }  fragment MatchBettingOddsFragment on statMatch { bettingOdds { bookmaker { id name } hxa { h x a } } }  fragment MatchShortDataFragment on statMatch { __typename id currentMinute scheduledAtStamp hadPenalties isUserSubscribed roundName away { __typename ...MatchTeamShortDataFragment } home { __typename ...MatchTeamShortDataFragment } inFavorites matchStatus periodId dateOnly season { tournament { name } } ...MatchBettingOddsFragment }"
    }
  }
}
