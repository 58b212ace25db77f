/*
 * Converts the news-content object of the push-settings mutation to and from JSON, holding a
 * single required boolean, flagman.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.SendPushSettingsNewsMutation

object FlagmanAdapter2 : Adapter<SendPushSettingsNewsMutation.NewsContent> {

    private val fieldNames = listOf("flagman")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendPushSettingsNewsMutation.NewsContent {
        var flagman: Boolean? = null

        // The loop keeps reading while selectName returns index 0, so a repeated flagman key
        // leaves the last value.
        while (reader.selectName(fieldNames) == 0) {
            flagman = BooleanAdapter.fromJson(reader, customScalarAdapters)
        }

        // Only null triggers this check, so an explicit false is kept. A missing flagman throws
        // through missingField rather than defaulting to false.
        if (flagman == null) {
            missingField(reader, "flagman")
        }

        return SendPushSettingsNewsMutation.NewsContent(
            flagman
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendPushSettingsNewsMutation.NewsContent) {
        writer.name("flagman")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.flagman)
    }
}
