/*
 * Reads and writes TeamSettingsInput.ContentItem, which holds one nullable nested object stored
 * under the JSON key feedPAL. The nested value is delegated to PaginatedItemsAdapter, wrapped so
 * that it handles the object braces and a JSON null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.TeamSettingsInput

internal object FeedPalAdapter2: Adapter<TeamSettingsInput.ContentItem> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TeamSettingsInput.ContentItem {
        var feedPal: TeamSettingsInput.FeedPalItem? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens and closes the nested object around PaginatedItemsAdapter, and
                // nullable() returns null for a JSON null. An absent or null feedPAL therefore
                // both give a ContentItem whose feedPal is null.
                0 -> feedPal = PaginatedItemsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return TeamSettingsInput.ContentItem(feedPal)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamSettingsInput.ContentItem) {
        writer.name("feedPAL")

        PaginatedItemsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.feedPal)
    }

    private val RESPONSE_NAMES = listOf("feedPAL")
}
