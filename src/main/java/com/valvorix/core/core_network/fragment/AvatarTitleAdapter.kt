/*
 * Converts an ImageFragment.BlogRef between its JSON object form and the Kotlin value. fromJson
 * collects id, avatar and title in whatever order they arrive and then builds the value. toJson
 * writes the same three keys back in a fixed order. Neither method opens or closes the object's
 * braces, so callers reach it through an obj() wrapper.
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

public object AvatarTitleAdapter : Adapter<ImageFragment.BlogRef> {
    /**
     * selectName returns a position in this list, and the when branches match on it, so reordering
     * the names means renumbering those branches to match.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "avatar",
        "title",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ImageFragment.BlogRef {
      var id: String? = null
      var avatar: ImageFragment.Url? = null
      var title: String? = null

      // Keys are matched by name, not position, so {"title":"A","id":"1"} fills title and then id.
      // A key seen twice keeps its last value, and any index outside 0..2 ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> avatar = UrlFragmentAdapter4.obj().nullable().fromJson(reader,
              customScalarAdapters)
          2 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // missingField returns Nothing, so a missing id or title throws rather than building a
      // half-filled value. An absent or null avatar simply stays null.
      return ImageFragment.BlogRef(
        id = id ?: missingField(reader,"id"),
        avatar = avatar,
        title = title ?: missingField(reader,"title")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ImageFragment.BlogRef
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("avatar")
      // The nullable() wrapper writes JSON null for a null avatar, so the "avatar" key is always
      // present in the output.
      UrlFragmentAdapter4.obj().nullable().toJson(writer, customScalarAdapters,
          value.avatar)

      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
}
