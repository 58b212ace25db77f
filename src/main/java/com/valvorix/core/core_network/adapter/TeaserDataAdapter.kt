/*
 * Maps TeaserData, which holds one optional teaser object that PageInfoAdapter reads and writes.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.TeamSettingsInput.Teaser
import com.valvorix.core.core_network.TeamSettingsInput.TeaserData

object TeaserDataAdapter : Adapter<TeaserData> {

    private val RESPONSE_NAMES = listOf("teaser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeaserData {
        var teaser: Teaser? = null
        // The loop runs while selectName returns 0. An absent or null teaser leaves it null, since
        // there is no missingField check.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            teaser = PageInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return TeaserData(
            teaser = teaser,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeaserData) {
        writer.name("teaser")
        // The teaser key is always written, as JSON null when value.teaser is null.
        PageInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.teaser)
    }
}
