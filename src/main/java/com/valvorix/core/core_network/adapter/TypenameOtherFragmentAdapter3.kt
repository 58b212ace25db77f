/*
 * Decodes GetTournamentTeaserMatchesQuery.Last in two passes. The first pass collects __typename.
 * After a rewind, MatchFragmentAdapter reads the same object from its beginning into
 * matchShortDataFragment, whatever the typename. toJson writes __typename and then has
 * MatchFragmentAdapter append its fields inline, so both appear as one flat object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTournamentTeaserMatchesQuery
import com.valvorix.core.core_network.fragment.MatchFragmentAdapter

object TypenameOtherFragmentAdapter3 : Adapter<GetTournamentTeaserMatchesQuery.Last> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentTeaserMatchesQuery.Last {
    var __typename: String? = null
    while(true) {
      // Only index 0 is handled, so this pass takes nothing but __typename and leaves every other
      // field to the fragment pass.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the fragment fields from the start of the same object
    reader.rewind()
    val matchShortDataFragment = MatchFragmentAdapter.fromJson(reader, customScalarAdapters)
    return GetTournamentTeaserMatchesQuery.Last(
      __typename = __typename ?: missingField(reader, "__typename"),
      matchShortDataFragment = matchShortDataFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetTournamentTeaserMatchesQuery.Last,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // No writer.name comes first, because the fragment's fields sit beside __typename.
    MatchFragmentAdapter.toJson(writer, customScalarAdapters, value.matchShortDataFragment)
  }
}
