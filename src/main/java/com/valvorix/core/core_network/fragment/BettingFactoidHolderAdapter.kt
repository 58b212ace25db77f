/*
 * Converts a fragment holding a single optional bettingFactoid object between JSON and
 * BettingFactoidsFragment. fromJson reads that object and toJson writes it back under the same
 * key, and both directions use the same ListAdapter-based nested adapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object BettingFactoidHolderAdapter : Adapter<BettingFactoidsFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("bettingFactoid")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BettingFactoidsFragment {
    var bettingFactoid: BettingFactoidsFragment.BettingFactoid? = null

    // Reads keys until selectName returns an index outside RESPONSE_NAMES. There is no
    // missingField check, so an absent or null bettingFactoid just leaves the field null.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> bettingFactoid = ListAdapter.obj().nullable()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return BettingFactoidsFragment(
      bettingFactoid = bettingFactoid
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BettingFactoidsFragment,
  ) {
    writer.name("bettingFactoid")
    ListAdapter.obj().nullable()
        .toJson(writer, customScalarAdapters, value.bettingFactoid)
  }
}
