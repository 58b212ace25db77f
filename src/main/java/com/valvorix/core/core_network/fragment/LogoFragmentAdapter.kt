/*
 * Reads and writes the single-field SecondSrc object of BettingFactoidsFragment, whose only member
 * is the required string main.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object LogoFragmentAdapter : Adapter<BettingFactoidsFragment.SecondSrc> {
  private val FIELD_NAMES: List<String> = listOf("main")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BettingFactoidsFragment.SecondSrc {
    var main: String? = null
    // The loop reads names from an object the caller has already opened; for {"main":"a"},
    // selectName yields 0 once and "a" is stored, and the next call ends the loop.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws, so an object lacking main never reaches the constructor.
    if (main == null) {
      missingField(reader, "main")
    }
    return BettingFactoidsFragment.SecondSrc(
      main = main
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BettingFactoidsFragment.SecondSrc,
  ) {
    writer.name("main")
    StringAdapter.toJson(writer, customScalarAdapters, value.main)
  }
}
