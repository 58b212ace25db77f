/*
 * Converts the tournament information widget JSON object into TournamentInformationWidgetFragment
 * and back. fromJson collects six fields into nullable locals as their names arrive, hands each
 * nested object or list to its own adapter, then checks the two required ones. toJson writes all
 * six names in the order of RESPONSE_NAMES.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TournamentAdapter3 : Adapter<TournamentInformationWidgetFragment> {
  /**
   * The index of each name here is the branch number in fromJson's when, so reordering this list
   * without renumbering the branches would put values into the wrong fields.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "tag",
    "topTeams",
    "currentSeason",
    "promotion",
    "relegation"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TournamentInformationWidgetFragment {
    var id_: String? = null
    var tag_: TournamentInformationWidgetFragment.Tag? = null
    var topTeams_: List<TournamentInformationWidgetFragment.TopTeam>? = null
    var currentSeason_: SeasonParticipantsFragment.CurrentSeason? = null
    var promotion_: PromotionFragment.Promotion? = null
    var relegation_: RelegationInfoFragment.Relegation? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id_ = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> tag_ = IdAdapter5.obj().nullable().fromJson(reader, customScalarAdapters)
        // topTeams is an array: list() applies the object adapter to every element, and the list
        // is not wrapped in nullable().
        2 -> topTeams_ = TeamStatAdapter.obj().list().fromJson(reader,
            customScalarAdapters)
        3 -> currentSeason_ = ParticipantsVenueAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        4 -> promotion_ = TagFragmentAdapter2.obj().nullable().fromJson(reader,
            customScalarAdapters)
        5 -> relegation_ = IdNameTagAdapter2.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // id and topTeams are required and missingField throws if either key never appeared. Example:
    // {"id":"t1","topTeams":[]} yields a fragment with an empty topTeams list and null tag,
    // currentSeason, promotion and relegation.
    return TournamentInformationWidgetFragment(
        id = id_ ?: missingField(reader, "id"),
        tag = tag_,
        topTeams = topTeams_ ?: missingField(reader, "topTeams"),
        currentSeason = currentSeason_,
        promotion = promotion_,
        relegation = relegation_
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TournamentInformationWidgetFragment,
  ) {
    // Null optional values are still written as named JSON nulls, so the output always has all six
    // keys.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("tag")
    IdAdapter5.obj().nullable().toJson(writer, customScalarAdapters,
        value.tag)
    writer.name("topTeams")
    TeamStatAdapter.obj().list().toJson(writer,
        customScalarAdapters, value.topTeams)
    writer.name("currentSeason")
    ParticipantsVenueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.currentSeason)
    writer.name("promotion")
    TagFragmentAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.promotion)
    writer.name("relegation")
    IdNameTagAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.relegation)
  }
}
