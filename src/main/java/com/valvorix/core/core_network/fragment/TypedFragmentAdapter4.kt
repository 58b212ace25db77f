/*
 * Reads and writes a Season as its "__typename" plus a SeasonTournamentFragment, whose own fields
 * are handled by StageDateAdapter. Parsing visits the same JSON object twice: once for
 * "__typename", then again after a rewind for the fragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypedFragmentAdapter4: Adapter<Season> {

  private val RESPONSE_FIELDS = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Season {
    var _typename: String? = null
    while(true) {
      // Index 0 is "__typename", and any other result stops the scan.
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment's fields
    reader.rewind()
    // Rewinding first is what lets StageDateAdapter read the object starting from its first key.
    val _readForseasonTournamentFragment: SeasonTournamentFragment = StageDateAdapter.fromJson(reader, customScalarAdapters)
    return Season(
      __typename = _typename ?: missingField(reader, "__typename"),
      seasonTournamentFragment = _readForseasonTournamentFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Season,
  ) {

    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's keys go into the same open object, right after "__typename".
    StageDateAdapter.toJson(writer, customScalarAdapters, value.seasonTournamentFragment)
  }
}
