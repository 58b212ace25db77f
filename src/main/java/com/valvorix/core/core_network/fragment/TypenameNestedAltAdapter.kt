/*
 * Reads and writes DisplayAuthorFragment.DisplayAuthor, which pairs the object's __typename with
 * an author fragment that UserAdapter parses from that same object. fromJson scans for __typename,
 * rewinds, and hands the whole object to UserAdapter; toJson writes __typename and then
 * UserAdapter's fields, all inside one object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameNestedAltAdapter : Adapter<DisplayAuthorFragment.DisplayAuthor> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DisplayAuthorFragment.DisplayAuthor {
    var __typename: String? = null
    while (true) {
      // Only __typename is listed in RESPONSE_NAMES, so this first pass keeps just that key; the
      // rest are left for UserAdapter after the rewind.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the same object again
    reader.rewind()
    val authorFullInfoFragment = UserAdapter.fromJson(reader, customScalarAdapters)

    if (__typename == null) missingField(reader, "__typename")
    return DisplayAuthorFragment.DisplayAuthor(
      __typename,
      authorFullInfoFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DisplayAuthorFragment.DisplayAuthor
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    UserAdapter.toJson(writer, customScalarAdapters, value.authorFullInfoFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
