/*
 * Converts the single-field FirstSrc object to and from JSON: fromJson scans the current object
 * for a "main" string and throws through missingField if it never appears, and toJson writes that
 * field back under the same name.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MainFragmentAdapter3 : Adapter<BettingFactoidsFragment.FirstSrc> {
    private val RESPONSE_NAMES = listOf("main")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BettingFactoidsFragment.FirstSrc {
        var main: String? = null
        // selectName returns the index in RESPONSE_NAMES of the next matching key; index 0 stores
        // "main", any other result ends the scan, and a repeated key keeps its last value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        if (main == null) {
            missingField(reader, "main")
        }
        return BettingFactoidsFragment.FirstSrc(
            main = main
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BettingFactoidsFragment.FirstSrc
    ) {
        writer.name("main")
        StringAdapter.toJson(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value.main
        )
    }
}
