/*
 * Converts the substitution case of MatchEvents to and from JSON. It stores "__typename" and a
 * SubstitutionFragment that SubstitutionAdapter2 decodes from the same object. The reader must be
 * rewound between the "__typename" scan and the fragment read, and writing puts both parts into
 * one object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypedFragmentWithDataAdapter: Adapter<MatchEvents.OnStatSubstitution> {

  private val RESPONSE_FIELDS = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchEvents.OnStatSubstitution {
    var _typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment's fields
    reader.rewind()
    // After the rewind, the reader is back at the start of the object, so SubstitutionAdapter2
    // parses the whole object and not only what follows the "__typename" scan.
    val _readForsubstitutionFragment: SubstitutionFragment = SubstitutionAdapter2.fromJson(reader, customScalarAdapters)
    // Without "__typename", missingField throws and no substitution event is built.
    return MatchEvents.OnStatSubstitution(
      __typename = _typename ?: missingField(reader, "__typename"),
      substitutionFragment = _readForsubstitutionFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MatchEvents.OnStatSubstitution,
  ) {

    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    SubstitutionAdapter2.toJson(writer, customScalarAdapters, value.substitutionFragment)
  }
}
