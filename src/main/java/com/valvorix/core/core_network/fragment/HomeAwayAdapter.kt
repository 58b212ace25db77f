/*
 * Maps a MatchTeamsTournamentPromotionFragment to and from JSON holding two lists of objects: home
 * goes through TourPlaceAdapter and away through PlaceTourNameAdapter. Reading fills both locals
 * in whatever order the keys appear and checks that both are present only after the loop ends.
 * Writing emits home before away.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

public object HomeAwayAdapter : Adapter<MatchTeamsTournamentPromotionFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("home", "away")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MatchTeamsTournamentPromotionFragment {
    var _home: List<MatchTeamsTournamentPromotionFragment.Home>? = null
    var _away: List<MatchTeamsTournamentPromotionFragment.Away>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Neither list is wrapped in nullable(), so unlike optional fields both keys are required;
        // an empty array still counts as present and gives an empty list.
        0 -> _home = TourPlaceAdapter.obj().list().fromJson(reader,
            customScalarAdapters)
        1 -> _away = PlaceTourNameAdapter.obj().list().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // If either key never appeared, missingField raises an error that names that field.
    return MatchTeamsTournamentPromotionFragment(
      home = _home ?: missingField(reader, "home"),
      away = _away ?: missingField(reader, "away")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MatchTeamsTournamentPromotionFragment
  ) {
    writer.name("home")
    TourPlaceAdapter.obj().list().toJson(writer, customScalarAdapters,
        value.home)
    writer.name("away")
    PlaceTourNameAdapter.obj().list().toJson(writer, customScalarAdapters,
        value.away)
  }
}
