/*
 * Maps a polymorphic Extra object. __typename is always read, and the OnTagTournamentExtra part is
 * filled in only when the typename matches TagTournamentExtra. On a match the reader is rewound
 * and InterfaceTitleAdapter2 reads the object again; otherwise that field stays null. toJson
 * writes __typename and, when the part is present, its fields into the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import com.valvorix.core.core_network.GetTeamSeasonsQuery.Extra
import com.valvorix.core.core_network.GetTeamSeasonsQuery.OnTagTournamentExtra

object TypenameTagTournamentExtraAdapter : Adapter<Extra> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Extra {
    var typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // check throws IllegalStateException when __typename is absent, rather than using
    // missingField. The type match below cannot run without a typename.
    check(typename != null) { "__typename was not found" }

    val _ttTypename = typename
    var onTagTournamentExtra: OnTagTournamentExtra? = null
    // The typename is tested against the single possible type, passing along the false variables
    // and deferred fragment identifiers held in customScalarAdapters. A typename of
    // TagTournamentExtra matches, and any other typename leaves onTagTournamentExtra null.
    if(possibleTypes("TagTournamentExtra").evaluate(customScalarAdapters.falseVariables,
        _ttTypename, customScalarAdapters.deferredFragmentIdentifiers, null)) {

      // The rewind is needed because the loop above has already consumed the object's keys.
      reader.rewind()
      onTagTournamentExtra = InterfaceTitleAdapter2.fromJson(reader, customScalarAdapters)
    }

    return Extra(
      typename = typename,
      onTagTournamentExtra = onTagTournamentExtra
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Extra) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // A null onTagTournamentExtra writes nothing beyond __typename.
    value.onTagTournamentExtra?.let { InterfaceTitleAdapter2.toJson(writer, customScalarAdapters, it) }
  }
}
