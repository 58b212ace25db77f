/*
 * Reads and writes ImageFragment.TypenameWrapper by pairing an object's "__typename" with user
 * data that UserFragmentAdapter3 parses from the same JSON object. fromJson reads the type name
 * first, then rewinds so the fragment adapter sees every key from the start. toJson writes the
 * type name and then the user fields into one object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameWrapperAdapter8 : Adapter<ImageFragment.TypenameWrapper> {
  private val FIELD_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ImageFragment.TypenameWrapper {
    var typename: String? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment adapter reads the same object again from its start
    reader.rewind()
    val user = UserFragmentAdapter3.fromJson(reader, customScalarAdapters)

    // A missing __typename raises an error through missingField, even though user was already
    // parsed.
    return ImageFragment.TypenameWrapper(
      typename = typename ?: missingField(reader, "__typename"),
      user = user
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: ImageFragment.TypenameWrapper) {
    // Only names and values are written, with no object opened or closed, so this relies on being
    // called inside a JSON object that is already open.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    UserFragmentAdapter3.toJson(writer, customScalarAdapters, value.user)
  }
}
