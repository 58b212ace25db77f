/*
 * Reads and writes the single-field logo object of WebpLogoFragment, whose only field is a
 * required webp string.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ImageWebpAdapter : Adapter<WebpLogoFragment.Logo> {
    private val RESPONSE_NAMES: List<String> = listOf("webp")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WebpLogoFragment.Logo {
        var webp: String? = null
        // The loop runs while the next key is webp, so if the key is duplicated the last value
        // read is kept.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            webp = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // An absent webp makes missingField throw, so a Logo is never built with a null string.
        if (webp == null) {
            missingField(reader, "webp")
        }
        return WebpLogoFragment.Logo(
            webp
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: WebpLogoFragment.Logo,
    ) {
        writer.name("webp")
        StringAdapter.toJson(writer, customScalarAdapters, value.webp)
    }
}
