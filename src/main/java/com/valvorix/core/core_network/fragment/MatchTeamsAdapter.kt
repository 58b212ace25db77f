/*
 * Reads and writes MatchTeamsNextMatchFragment.Next, which has a required string id and optional
 * home and away objects. Each object is handed to another adapter wrapped with obj() and
 * nullable(). fromJson fills one local per RESPONSE_FIELDS index, and toJson writes id, home and
 * away in that order.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object MatchTeamsAdapter : Adapter<MatchTeamsNextMatchFragment.Next> {
  private val RESPONSE_FIELDS: List<String> = listOf(
    "id",
    "home",
    "away"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MatchTeamsNextMatchFragment.Next {
    var id: String? = null
    var home: Home? = null
    var away: MatchTeamsNextMatchFragment.Away? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // home is decoded through TeamWrapperAdapter into a Home value, and nullable() lets a JSON
        // null leave it null. An absent home or away also stays null, because only id goes through
        // missingField.
        1 -> home = TeamWrapperAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        2 -> away = TeamHolderAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return MatchTeamsNextMatchFragment.Next(
      id = id ?: missingField(reader, "id"),
      home = home,
      away = away
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MatchTeamsNextMatchFragment.Next
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("home")
    TeamWrapperAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.home)
    writer.name("away")
    TeamHolderAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.away)
  }
}
