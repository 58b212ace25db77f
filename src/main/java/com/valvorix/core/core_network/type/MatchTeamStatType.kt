/*
 * Lists the kinds of team statistics under the schema's mixed-case names, each mirrored one-to-one
 * by its Kotlin constant name. rawValue holds the wire string, and fromRawValue decodes strings,
 * returning UNKNOWN__ for any that are not listed.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class MatchTeamStatType(
  val rawValue: String,
) {
  /**
   * Each constant name equals its raw value, so valueOf and fromRawValue agree on listed strings.
   * For an unlisted string, valueOf throws, while fromRawValue returns UNKNOWN__.
   */
  Matches("Matches"),
  Wins("Wins"),
  Draws("Draws"),
  Losses("Losses"),
  Goals("Goals"),
  GoalsConceded("GoalsConceded"),
  CleanSheet("CleanSheet"),
  BothScored("BothScored"),
  TotalMoreTwoAndAHalf("TotalMoreTwoAndAHalf"),
  TotalLessTwoAndAHalf("TotalLessTwoAndAHalf"),
  TotalScoringAtt("TotalScoringAtt"),
  OntargetScoringAtt("OntargetScoringAtt"),
  PossessionPercentage("PossessionPercentage"),
  CornerTaken("CornerTaken"),
  FkFoulLost("FkFoulLost"),
  TotalOffside("TotalOffside"),
  TotalYellowCard("TotalYellowCard"),
  TotalRedCard("TotalRedCard"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    private val enumType: EnumType = EnumType(
        "MatchTeamStatType",
        listOf("Matches","Wins","Draws","Losses","Goals","GoalsConceded","CleanSheet","BothScored","TotalMoreTwoAndAHalf","TotalLessTwoAndAHalf","TotalScoringAtt","OntargetScoringAtt","PossessionPercentage","CornerTaken","FkFoulLost","TotalOffside","TotalYellowCard","TotalRedCard")
    )

    /**
     * Case matters here: "Wins" gives Wins, while "WINS" or "wins" gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): MatchTeamStatType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
