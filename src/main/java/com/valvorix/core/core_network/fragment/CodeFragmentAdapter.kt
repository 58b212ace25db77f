/*
 * Converts the formation object between JSON and LineupFragment.Formation: fromJson reads the
 * single "code" string and toJson writes it back under the same key.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object CodeFragmentAdapter : Adapter<LineupFragment.Formation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LineupFragment.Formation {
    var code: String? = null
    // A selectName result of 0 means the next key is "code". If the key repeats, the later value
    // overwrites the earlier one, and any other result ends the loop.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      code = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    // missingField throws, so the constructor below only ever receives a non-null code.
    if (code == null) {
      missingField(reader, "code")
    }
    return LineupFragment.Formation(
        code = code
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LineupFragment.Formation
  ) {
    // Only the key and value are written here; opening and closing the enclosing JSON object is
    // left to the caller.
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
  }

  private val RESPONSE_NAMES: List<String> = listOf("code")
}
