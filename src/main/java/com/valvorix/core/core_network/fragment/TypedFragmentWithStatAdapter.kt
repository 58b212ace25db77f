/*
 * Converts a Manager to and from JSON as a "__typename" string plus a StatManagerFragment, whose
 * fields PlayerFragmentAdapter2 reads and writes. Reading takes "__typename" first, rewinds, and
 * lets that adapter parse the same object again.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypedFragmentWithStatAdapter: Adapter<Manager> {

  private val RESPONSE_FIELDS = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Manager {
    var _typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        // The loop breaks on the first selectName result that is not 0.
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment's fields
    reader.rewind()
    val _readForstatManagerFragment: StatManagerFragment = PlayerFragmentAdapter2.fromJson(reader, customScalarAdapters)
    // A missing "__typename" throws through missingField.
    return Manager(
      __typename = _typename ?: missingField(reader, "__typename"),
      statManagerFragment = _readForstatManagerFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Manager,
  ) {

    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // PlayerFragmentAdapter2 writes into the object that already holds "__typename"; no nested
    // object is opened here.
    PlayerFragmentAdapter2.toJson(writer, customScalarAdapters, value.statManagerFragment)
  }
}
