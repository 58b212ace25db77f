/*
 * Reads and writes RefereeStatFragment.Tag, a JSON object with a string "id", an optional "logo",
 * and a "title" and "extra" that are both required. Each nested value has its own adapter wrapped
 * with obj(), so it reads and writes inside its own JSON object. logo is also wrapped with
 * nullable(), so a JSON null becomes null. fromJson takes keys in any order, while toJson writes
 * them in FIELD_NAMES order.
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

object TeamInfoFragmentAdapter2 : Adapter<RefereeStatFragment.Tag> {
  /**
   * Order must match fromJson's branches: 0 id, 1 logo, 2 title, 3 extra.
   */
  private val FIELD_NAMES = listOf("id", "logo", "title", "extra")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RefereeStatFragment.Tag {
    var id: String? = null
    var logo: ImageQueries.WebpImage? = null
    var title: Title? = null
    var extra: OptionalTagPersonExtraData? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> logo = WebpSourceAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        2 -> title = DefaultValueAdapter20.obj().fromJson(reader, customScalarAdapters)
        // obj(true) buffers the extra object, which lets an adapter inside it rewind and read it
        // more than once. The other fields use the unbuffered form.
        3 -> extra = OptionalTagPersonExtraAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // logo has no missingField check, so an absent or null logo gives a Tag with a null logo. A
    // missing id, title or extra raises an error naming that key.
    return RefereeStatFragment.Tag(
      id = id ?: missingField(reader, "id"),
      logo = logo,
      title = title ?: missingField(reader, "title"),
      extra = extra ?: missingField(reader, "extra")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: RefereeStatFragment.Tag) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("logo")
    WebpSourceAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    writer.name("title")
    DefaultValueAdapter20.obj().toJson(writer, customScalarAdapters, value.title)
    writer.name("extra")
    OptionalTagPersonExtraAdapter.obj(true).toJson(writer, customScalarAdapters, value.extra)
  }
}
