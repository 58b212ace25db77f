/*
 * Converts PairTeamFragment.Logo to and from a JSON object with one required webp string. The read
 * loop ends when selectName returns anything but 0. A missing webp then fails through missingField
 * instead of yielding a default.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PairTeamFragmentLogoAdapter : Adapter<PairTeamFragment.Logo> {
    private val RESPONSE_NAMES = listOf("webp")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PairTeamFragment.Logo {
        var _webp: String? = null
        // If webp appears twice, the later value overwrites the earlier one.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _webp = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PairTeamFragment.Logo(
            webp = _webp ?: missingField(reader, "webp"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PairTeamFragment.Logo) {
        // Writes only the webp key; the enclosing braces are left to the caller.
        writer.name("webp")
        StringAdapter.toJson(writer, customScalarAdapters, value.webp)
    }
}
