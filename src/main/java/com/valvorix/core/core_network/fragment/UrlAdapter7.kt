/*
 * Reads and writes a team logo object that holds a single url value. The url passes through
 * AnyAdapter as whatever non-null JSON value arrives, and it is required.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object UrlAdapter7 : Adapter<TagTeamInfoFragment.Logo> {
    private val RESPONSE_NAMES = listOf(
        "url",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagTeamInfoFragment.Logo {
        var url: Any? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An empty object {} leaves the loop at once with url null, so missingField stops on
        // "url".
        return TagTeamInfoFragment.Logo(
            url = url ?: missingField(reader, "url"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagTeamInfoFragment.Logo) {
        writer.name("url")
        AnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
