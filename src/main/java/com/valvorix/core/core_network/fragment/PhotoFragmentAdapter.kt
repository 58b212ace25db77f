/*
 * Reads and writes the Logo object of MatchSquadLineUpListFragment, which holds a single required
 * string named main.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object PhotoFragmentAdapter : Adapter<MatchSquadLineUpListFragment.Logo> {
  private val FIELD_NAMES: List<String> = listOf("main")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MatchSquadLineUpListFragment.Logo {
    var main: String? = null
    // No beginObject call appears here, so the reader must already be inside the logo object; the
    // loop stops at the first selectName result that is not 0.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws, so {} is rejected rather than producing a Logo with no main.
    if (main == null) {
      missingField(reader, "main")
    }
    return MatchSquadLineUpListFragment.Logo(
      main = main
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MatchSquadLineUpListFragment.Logo,
  ) {
    writer.name("main")
    StringAdapter.toJson(writer, customScalarAdapters, value.main)
  }
}
