/*
 * Converts GetTagTeamTransfersQuery.PlayerStats to and from JSON, with id as a string and title,
 * logo and extra as nested objects handled by DefaultValueAdapter32, UrlAdapter4 and
 * TypenameAdapter. Reading collects fields by their FIELD_NAMES index in any key order, and the
 * constructor call enforces that id, title and extra were present. Writing always emits all four
 * keys in list order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTeamTransfersQuery

object TournamentAdapter5 : Adapter<GetTagTeamTransfersQuery.PlayerStats> {
  private val FIELD_NAMES = listOf("id", "title", "logo", "extra")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetTagTeamTransfersQuery.PlayerStats {
    var _id: String? = null
    var _title: GetTagTeamTransfersQuery.DefaultValueHolder? = null
    // logo uses the Logo type declared in GetTagTournamentTransfersQuery, so UrlAdapter4 must
    // produce that type.
    var _logo: com.valvorix.core.core_network.GetTagTournamentTransfersQuery.Logo? = null
    var _extra: GetTagTeamTransfersQuery.TournamentExtra? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _title = DefaultValueAdapter32.obj().fromJson(reader, customScalarAdapters)
        2 -> _logo = UrlAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
        // extra goes through the buffered obj(true) wrapper, unlike title and logo.
        3 -> _extra = TypenameAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // logo alone may be missing or null; an absent id, title or extra makes missingField throw.
    return GetTagTeamTransfersQuery.PlayerStats(
      id = _id ?: missingField(reader, "id"),
      title = _title ?: missingField(reader, "title"),
      logo = _logo,
      extra = _extra ?: missingField(reader, "extra")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetTagTeamTransfersQuery.PlayerStats
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    DefaultValueAdapter32.obj().toJson(writer, customScalarAdapters, value.title)
    writer.name("logo")
    UrlAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    writer.name("extra")
    TypenameAdapter.obj(true).toJson(writer, customScalarAdapters, value.extra)
  }
}
