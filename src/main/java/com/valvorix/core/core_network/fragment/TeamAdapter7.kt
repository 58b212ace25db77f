/*
 * Converts MatchTeamFragment.Team to and from JSON: a string id and name, a logo object, an
 * optional tag and an optional list of recent results. Strings go through StringAdapter and nested
 * objects through other adapters. fromJson fills one local per entry of RESPONSE_FIELDS, whose
 * index order matches the when branches, and toJson writes the five fields in that same order.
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

object TeamAdapter7 : Adapter<MatchTeamFragment.Team> {
  private val RESPONSE_FIELDS: List<String> = listOf(
    "id",
    "name",
    "logo",
    "tag",
    "lastFive"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamFragment.Team {
    var id: String? = null
    var name: String? = null
    var logo: LogoFragment.Logo? = null
    var tag: MainFragment2.Tag? = null
    var lastFive: List<LastFiveFragment.LastFive?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // logo is the only nested object here without a nullable() wrapper, matching its required
        // check in the constructor call below.
        2 -> logo = MainFragmentAdapter5.obj().fromJson(reader, customScalarAdapters)
        3 -> tag = TypenameIdAdapter4.obj(
            true).nullable().fromJson(reader, customScalarAdapters)
        // The lastFive chain allows a null list as well as null entries inside it, and each entry
        // is decoded by MatchResultAdapter3.
        4 -> lastFive = MatchResultAdapter3.obj().nullable().list().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // id, name and logo must have been read, otherwise missingField is called for the first absent
    // one. tag and lastFive may stay null.
    return MatchTeamFragment.Team(
      id = id ?: missingField(reader, "id"),
      name = name ?: missingField(reader, "name"),
      logo = logo ?: missingField(reader, "logo"),
      tag = tag,
      lastFive = lastFive
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTeamFragment.Team) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("logo")
    MainFragmentAdapter5.obj().toJson(writer, customScalarAdapters,
        value.logo)
    writer.name("tag")
    TypenameIdAdapter4.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.tag)
    writer.name("lastFive")
    MatchResultAdapter3.obj().nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.lastFive)
  }
}
