/*
 * Handles TagTournamentInfoFragment.CustomTab, whose JSON object carries a __typename plus the
 * fields of a CustomTabFragment2 that HruRedirectAdapter reads and writes. Parsing takes two
 * passes over one object: the loop picks out __typename, then, after a rewind, HruRedirectAdapter
 * parses the same object again for the fragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PlayerContainerAdapter : Adapter<TagTournamentInfoFragment.CustomTab> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TagTournamentInfoFragment.CustomTab {
    var typename: String? = null
    // Set only in the else branch, once selectName has no further listed name to report.
    var customTabFragment: CustomTabFragment2? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          // the fragment's fields are read again from the start of the same object
          reader.rewind()
          customTabFragment = HruRedirectAdapter.fromJson(reader, customScalarAdapters)
          return TagTournamentInfoFragment.CustomTab(
            __typename = typename ?: missingField(reader, "__typename"),
            customTabFragment = customTabFragment
          )
        }
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TagTournamentInfoFragment.CustomTab
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name is written before this call, so the fragment's fields land directly beside
    // __typename in the current object.
    HruRedirectAdapter.toJson(writer, customScalarAdapters, value.customTabFragment)
  }
}
