/*
 * Converts a BettingFactoidsFragment.OnStatOneFactoidLogo to and from JSON and passes its only
 * field, src, to MainAdapter4. The obj() wrapper handles the nested object's braces around
 * MainAdapter4, and nullable() lets src be JSON null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object SrcAdapter : Adapter<BettingFactoidsFragment.OnStatOneFactoidLogo> {
    private val RESPONSE_NAMES: List<String> = listOf("src")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BettingFactoidsFragment.OnStatOneFactoidLogo {
        var src: BettingFactoidsFragment.SingleSrc? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // An absent or null src leaves the variable null, so {} and {"src": null} both
                // give OnStatOneFactoidLogo(src = null).
                0 -> src = MainAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return BettingFactoidsFragment.OnStatOneFactoidLogo(
            src = src
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: BettingFactoidsFragment.OnStatOneFactoidLogo,
    ) {
        // The src key is always written, as null when the property is null.
        writer.name("src")
        MainAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.src)
    }
}
