/*
 * Reads and writes TeamTagFragment.TagInfo, made of a required id and title, an optional logo and
 * a required extra object. fromJson takes the keys in any order, then throws through missingField
 * if id, title or extra never arrived; toJson writes the four keys in a fixed order with the same
 * adapters.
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

object TeamInfoAdapter2 : Adapter<TeamTagFragment.TagInfo> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeamTagFragment.TagInfo {
    var id: String? = null
    var title: TitleFragment.Title? = null
    var logo: TagLogoFragment.Tag? = null
    var extra: TournamentInformationWidgetFragment.Extra? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = TitleAdapter2.obj(false).fromJson(reader, customScalarAdapters)
        // logo alone has a nullable() wrapper and no missingField check, so a JSON null or a
        // missing key leaves it null.
        2 -> logo = LogoAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
        // obj(true) buffers the extra object in memory before ExtraAdapter2 reads it, so that
        // adapter can go over it more than once; title uses obj(false) and is read without
        // buffering.
        3 -> extra = ExtraAdapter2.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    if (id == null) missingField(reader, "id")
    if (title == null) missingField(reader, "title")
    if (extra == null) missingField(reader, "extra")
    return TeamTagFragment.TagInfo(
      id,
      title,
      logo,
      extra
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeamTagFragment.TagInfo
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    TitleAdapter2.obj(false).toJson(writer, customScalarAdapters, value.title)
    writer.name("logo")
    LogoAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.logo)
    writer.name("extra")
    ExtraAdapter2.obj(true).toJson(writer, customScalarAdapters, value.extra)
  }

  private val RESPONSE_NAMES: List<String> = listOf("id", "title", "logo", "extra")
}
