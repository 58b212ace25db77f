/*
 * Reads and writes the top-level data of SubscribeMatchMutation. Its only field,
 * notificationsMutations, is required and is handed to SubscribeToStatDataAdapter inside its own
 * nested JSON object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.SubscribeMatchMutation

internal object NotificationsMutationsAdapter4: Adapter<SubscribeMatchMutation.Data> {
    private val RESPONSE_NAMES = listOf("notificationsMutations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscribeMatchMutation.Data {
        var notificationsMutations: SubscribeMatchMutation.NotificationsMutations? = null

        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() consumes the opening and closing braces of the nested object, so
                // SubscribeToStatDataAdapter sees only the fields inside it.
                0 -> notificationsMutations = SubscribeToStatDataAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent notificationsMutations stops parsing with a missingField error, so Data is
        // never built with null here.
        if (notificationsMutations == null) {
            missingField(reader, "notificationsMutations")
        }

        return SubscribeMatchMutation.Data(
            notificationsMutations = notificationsMutations)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SubscribeMatchMutation.Data
    ) {
        // Writes the single field into an object that the caller has already opened.
        writer.name("notificationsMutations")
        SubscribeToStatDataAdapter.obj().toJson(writer, customScalarAdapters, value.notificationsMutations)
    }
}
