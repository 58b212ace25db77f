/*
 * Maps a match object, with its status, teams, venue and events, to and from ImageQueries.
 * fromJson gathers nine fields by their index in FIELD_NAMES. It then throws through missingField
 * if any of the five scalar fields id, scheduledAtStamp, hadPenalties, matchStatus or
 * existsBroadcast is absent; away, home, venue and events stay null when missing. toJson writes
 * all nine names in list order, passing the status to MatchStatusAdapter and each nested object to
 * its own adapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.adapter.MatchStatusAdapter

public object MatchFragmentAdapter4 : Adapter<ImageQueries> {
  /**
   * Branch numbers in fromJson are positions in this list, so reordering it means renumbering the
   * when.
   */
  private val FIELD_NAMES: List<String> = listOf("id", "scheduledAtStamp", "hadPenalties",
      "matchStatus", "existsBroadcast", "away", "home", "venue", "events")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ImageQueries {
    var id: String? = null
    var scheduledAtStamp: Int? = null
    var hadPenalties: Boolean? = null
    var matchStatus: MatchStatus? = null
    var existsBroadcast: Boolean? = null
    var away: ImageQueries.Lineup? = null
    var home: ImageQueries.TypenameMetaData? = null
    var venue: ImageQueries.Tag? = null
    var events: List<ImageQueries.Event?>? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> scheduledAtStamp = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> hadPenalties = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // MatchStatusAdapter converts matchStatus between its JSON form and a MatchStatus value.
        3 -> matchStatus = MatchStatusAdapter.fromJson(reader, customScalarAdapters)
        4 -> existsBroadcast = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // away and home are wrapped by obj(true), which buffers the nested object before their
        // adapters read it; venue and events below use obj() and are read straight from the
        // reader.
        5 -> away = PlayerStatAdapter.obj(
            true).nullable().fromJson(reader, customScalarAdapters)
        6 -> home = TypenameMetaAdapter.obj(
            true).nullable().fromJson(reader, customScalarAdapters)
        7 -> venue = IdNameTagAdapter.obj(
            ).nullable().fromJson(reader, customScalarAdapters)
        // The outer nullable allows "events": null, list reads a JSON array, and the inner
        // nullable allows null entries, so [{...}, null] yields a two-element list whose second
        // item is null.
        8 -> events = MatchEventAdapter2.obj(
            ).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each check throws through missingField, so only the first absent field in this order is
    // reported; a response missing both id and matchStatus fails on id.
    if (id == null) {
      missingField(reader, "id")
    }
    if (scheduledAtStamp == null) {
      missingField(reader, "scheduledAtStamp")
    }
    if (hadPenalties == null) {
      missingField(reader, "hadPenalties")
    }
    if (matchStatus == null) {
      missingField(reader, "matchStatus")
    }
    if (existsBroadcast == null) {
      missingField(reader, "existsBroadcast")
    }
    return ImageQueries(
      id = id,
      scheduledAtStamp = scheduledAtStamp,
      hadPenalties = hadPenalties,
      matchStatus = matchStatus,
      existsBroadcast = existsBroadcast,
      away = away,
      home = home,
      venue = venue,
      events = events
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ImageQueries,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("scheduledAtStamp")
    IntAdapter.toJson(writer, customScalarAdapters, value.scheduledAtStamp)
    writer.name("hadPenalties")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hadPenalties)
    writer.name("matchStatus")
    MatchStatusAdapter.toJson(writer, customScalarAdapters, value.matchStatus)
    writer.name("existsBroadcast")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.existsBroadcast)
    writer.name("away")
    PlayerStatAdapter.obj(
        true).nullable().toJson(writer, customScalarAdapters, value.away)
    writer.name("home")
    TypenameMetaAdapter.obj(
        true).nullable().toJson(writer, customScalarAdapters, value.home)
    writer.name("venue")
    IdNameTagAdapter.obj(
        ).nullable().toJson(writer, customScalarAdapters, value.venue)
    writer.name("events")
    MatchEventAdapter2.obj(
        ).nullable().list().nullable().toJson(writer, customScalarAdapters, value.events)
  }
}
