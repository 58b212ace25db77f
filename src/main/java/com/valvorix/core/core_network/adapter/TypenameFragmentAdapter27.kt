/*
 * Converts GetMatchesByCountryQuery's Match, which pairs a required __typename with a fragment's
 * data read by MatchFragmentAdapter6. fromJson reads the type name, rewinds and passes the same
 * object to the fragment adapter. toJson writes the type name and then the fragment's fields into
 * the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetMatchesByCountryQuery.Match
import com.valvorix.core.core_network.fragment.MatchFragmentAdapter6

public object TypenameFragmentAdapter27 : Adapter<Match> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Match {
    var typename: String? = null

    while (true) {
      // Only "__typename" is picked out here; every other name is skipped and left for the
      // fragment adapter.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads the same object again from its start
    reader.rewind()
    val matchLiteTeaserDataFragment = MatchFragmentAdapter6.fromJson(reader, customScalarAdapters)

    // A missing __typename still throws through missingField, even though the fragment itself was
    // read successfully.
    return Match(
      typename = typename ?: missingField(reader, "__typename"),
      matchLiteTeaserDataFragment = matchLiteTeaserDataFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Match,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters,
        value.typename)
    // The fragment's fields are written without a wrapping name, so they sit beside "__typename"
    // in the same object.
    MatchFragmentAdapter6.toJson(writer, customScalarAdapters, value.matchLiteTeaserDataFragment)
  }
}
