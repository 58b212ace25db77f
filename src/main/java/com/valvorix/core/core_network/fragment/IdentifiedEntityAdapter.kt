/*
 * Maps a RefereeStatFragment to and from a flat JSON object with id, name, type, tag and country.
 * Three of these are plain required strings and two are nested objects that may be null. fromJson
 * gathers whatever keys appear and only checks the required ones at the end. toJson always emits
 * all five keys in list order, writing null for absent nested objects.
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

public object IdentifiedEntityAdapter : Adapter<RefereeStatFragment> {
    /**
     * Each name's position is the index selectName returns and the branch number below, so the two
     * must change together.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "name",
        "type",
        "tag",
        "country",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RefereeStatFragment {
      var id: String? = null
      var name: String? = null
      var type: String? = null
      var tag: RefereeStatFragment.Tag? = null
      var country: OptionalTagPersonExtraModels.Country? = null

      // Reading continues until selectName gives an index with no branch. A repeated key
      // overwrites the earlier value, so the last occurrence wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
          // tag is read through TeamInfoFragmentAdapter2 as a nested object. nullable() turns a
          // JSON null into Kotlin null instead of failing.
          3 -> tag =
              TeamInfoFragmentAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> country =
              PictureFieldAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // With {"id":"7","name":"X"} and no "type", id and name are set but missingField throws for
      // type. The same input with type present and no tag or country yields nulls for both.
      return RefereeStatFragment(
        id = id ?: missingField(reader,"id"),
        name = name ?: missingField(reader,"name"),
        type = type ?: missingField(reader,"type"),
        tag = tag,
        country = country
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RefereeStatFragment
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("tag")
      // Nullable object adapters write null for a null tag or country, so the reader above will
      // see these keys as null rather than missing.
      TeamInfoFragmentAdapter2.obj().nullable().toJson(writer,
          customScalarAdapters, value.tag)

      writer.name("country")
      PictureFieldAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.country)
    }
}
