/*
 * Reads a StatManagerFragment.Tag in two passes over one JSON object. The first pass picks out
 * __typename and id. A rewind then lets StatEntityAdapter read the whole object again for the
 * nested fragment. Writing mirrors this: it emits __typename and id, then StatEntityAdapter adds
 * its fields to the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameIdAdapter : Adapter<StatManagerFragment.Tag> {
    private val RESPONSE_NAMES = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatManagerFragment.Tag {
      var _typename: String? = null
      var _id: String? = null

      // This is the same reader instance, not a copy, so the rewind acts on the stream being
      // parsed; the reader passed in must support rewind.
      var _reader = reader

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename = _typename

      val id = _id

      // Re-read the same object for the fragment's fields
      _reader.rewind()
      val tagPersonInfoFragment = StatEntityAdapter.fromJson(_reader, customScalarAdapters)

      // Both checks run only after StatEntityAdapter has read the object, so a missing __typename
      // or id fails even when the fragment read succeeded.
      checkNotNull(__typename) {
        missingField(reader, "__typename")
      }

      checkNotNull(id) {
        missingField(reader, "id")
      }

      return StatManagerFragment.Tag(
        __typename = __typename,
        id = id,
        tagPersonInfoFragment = tagPersonInfoFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatManagerFragment.Tag) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      StatEntityAdapter.toJson(writer, customScalarAdapters, value.tagPersonInfoFragment)
    }
  }
