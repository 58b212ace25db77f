/*
 * Converts SingleSrc to and from JSON: fromJson collects the "main" string from the reader's
 * current object and stops parsing with missingField if it never appears, while toJson writes it
 * back as one named field.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * @see [com.apollographql.apollo.api.Adapter]
 */
internal object MainAdapter4 : Adapter<BettingFactoidsFragment.SingleSrc> {
    private val RESPONSE_NAMES = listOf("main")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): BettingFactoidsFragment.SingleSrc {
        var main: String? = null

        while (true) {
            // selectName matches the next key against RESPONSE_NAMES by position, so 0 means
            // "main", and any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return BettingFactoidsFragment.SingleSrc(
            main = main ?: missingField(reader, "main"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BettingFactoidsFragment.SingleSrc,
    ) {
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }
}
