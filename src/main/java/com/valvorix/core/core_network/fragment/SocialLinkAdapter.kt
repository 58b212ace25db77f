/*
 * Converts a tournament object between JSON and TournamentLinkFragment.CurrentTournament, which
 * has an optional url, a required name and an optional tag object. Reading matches keys by name in
 * any order and passes the tag to IdAdapter3. Writing always emits all three keys in the listed
 * order.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.fragment.TournamentLinkFragment.CurrentTournament

@Suppress("NAME_SHADOWING")
object SocialLinkAdapter : Adapter<CurrentTournament> {
  private val RESPONSE_NAMES = listOf("url", "name", "tag")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentTournament {
    var url: String? = null
    var name: String? = null
    var tag: IdFragment.Id? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // An absent key and an explicit null both leave url as null, so the two cases cannot be
        // told apart after parsing.
        0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> tag =
            IdAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CurrentTournament(

      url = url,
      name = name ?: missingField(reader, "name"),
      tag = tag
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentTournament) {
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("tag")
    IdAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
  }
}
