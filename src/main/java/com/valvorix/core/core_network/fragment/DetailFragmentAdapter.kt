/*
 * Reads and writes DetailFragment, a thirteen-field standings row of counts, names and a nested
 * team object. fromJson collects each recognised key into a local nullable and stops on the first
 * selectName result outside 0 to 12. It then requires every field, so one missing key fails the
 * whole row. toJson writes the same keys in list order and hands team to IdNamePictureTagAdapter
 * wrapped as an object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object DetailFragmentAdapter : Adapter<DetailFragment> {
  /**
   * Indexes 0 to 12 of this list are the when branches below, so inserting or reordering a name
   * shifts every later branch. The first key is snake case while its Kotlin property is
   * currentOutcome.
   */
  private val RESPONSE_NAMES: List<String> = listOf("current_outcome", "rankChange", "played",
      "points", "rank", "groupName", "goalDiff", "goalsAgainst", "goalsFor", "win", "loss", "draw",
      "team")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DetailFragment {
    // Each local starts null, so after the loop a null means that key never arrived.
    var currentOutcome: String? = null
    var rankChange: Int? = null
    var played: Int? = null
    var points: Int? = null
    var rank: Int? = null
    var groupName: String? = null
    var goalDiff: Int? = null
    var goalsAgainst: Int? = null
    var goalsFor: Int? = null
    var win: Int? = null
    var loss: Int? = null
    var draw: Int? = null
    var team: ExpandedTeamModel.TeamInfo? = null

    // Keys may come in any order, and a repeated key overwrites the earlier value because each
    // branch simply assigns.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> currentOutcome = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> rankChange = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> played = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> points = IntAdapter.fromJson(reader, customScalarAdapters)
        4 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
        5 -> groupName = StringAdapter.fromJson(reader, customScalarAdapters)
        6 -> goalDiff = IntAdapter.fromJson(reader, customScalarAdapters)
        7 -> goalsAgainst = IntAdapter.fromJson(reader, customScalarAdapters)
        8 -> goalsFor = IntAdapter.fromJson(reader, customScalarAdapters)
        9 -> win = IntAdapter.fromJson(reader, customScalarAdapters)
        10 -> loss = IntAdapter.fromJson(reader, customScalarAdapters)
        11 -> draw = IntAdapter.fromJson(reader, customScalarAdapters)
        // obj() wraps the team adapter so team is entered as a nested JSON object rather than read
        // from the current one.
        12 -> team = IdNamePictureTagAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField returns Nothing and throws. Arguments are evaluated in order, so the first null
    // field in this list is the one reported; a row lacking both rankChange and team reports
    // rankChange.
    return DetailFragment(
      currentOutcome = currentOutcome ?: missingField(reader, "current_outcome"),
      rankChange = rankChange ?: missingField(reader, "rankChange"),
      played = played ?: missingField(reader, "played"),
      points = points ?: missingField(reader, "points"),
      rank = rank ?: missingField(reader, "rank"),
      groupName = groupName ?: missingField(reader, "groupName"),
      goalDiff = goalDiff ?: missingField(reader, "goalDiff"),
      goalsAgainst = goalsAgainst ?: missingField(reader, "goalsAgainst"),
      goalsFor = goalsFor ?: missingField(reader, "goalsFor"),
      win = win ?: missingField(reader, "win"),
      loss = loss ?: missingField(reader, "loss"),
      draw = draw ?: missingField(reader, "draw"),
      team = team ?: missingField(reader, "team")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DetailFragment,
  ) {
    // toJson opens no object itself, so the caller must already have begun one. Keys go out in
    // RESPONSE_NAMES order, and current_outcome keeps its snake-case name here too.
    writer.name("current_outcome")
    StringAdapter.toJson(writer, customScalarAdapters, value.currentOutcome)
    writer.name("rankChange")
    IntAdapter.toJson(writer, customScalarAdapters, value.rankChange)
    writer.name("played")
    IntAdapter.toJson(writer, customScalarAdapters, value.played)
    writer.name("points")
    IntAdapter.toJson(writer, customScalarAdapters, value.points)
    writer.name("rank")
    IntAdapter.toJson(writer, customScalarAdapters, value.rank)
    writer.name("groupName")
    StringAdapter.toJson(writer, customScalarAdapters, value.groupName)
    writer.name("goalDiff")
    IntAdapter.toJson(writer, customScalarAdapters, value.goalDiff)
    writer.name("goalsAgainst")
    IntAdapter.toJson(writer, customScalarAdapters, value.goalsAgainst)
    writer.name("goalsFor")
    IntAdapter.toJson(writer, customScalarAdapters, value.goalsFor)
    writer.name("win")
    IntAdapter.toJson(writer, customScalarAdapters, value.win)
    writer.name("loss")
    IntAdapter.toJson(writer, customScalarAdapters, value.loss)
    writer.name("draw")
    IntAdapter.toJson(writer, customScalarAdapters, value.draw)
    writer.name("team")
    IdNamePictureTagAdapter.obj().toJson(writer, customScalarAdapters, value.team)
  }
}
