/*
 * Converts the NewsData of SendPushSettingsNewsMutation between JSON and objects. Its only field,
 * the required "notificationsMutations", goes to SetSettingsAdapter2 wrapped with obj(), so the
 * nested JSON object is opened and closed around it. fromJson loops over names until selectName
 * returns an index outside RESPONSE_NAMES. toJson writes the field back under the same name.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.SendPushSettingsNewsMutation

internal object NotificationsMutationsAdapter2 :
    Adapter<SendPushSettingsNewsMutation.NewsData> {

    private val RESPONSE_NAMES = listOf("notificationsMutations")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SendPushSettingsNewsMutation.NewsData {
        var notificationsMutations: SendPushSettingsNewsMutation.NewsNotificationsMutations? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> notificationsMutations = SetSettingsAdapter2.obj()
                    .fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        // A response lacking notificationsMutations throws through missingField, so NewsData is
        // never built with null there.
        return SendPushSettingsNewsMutation.NewsData(
            notificationsMutations = notificationsMutations
                ?: missingField(reader, "notificationsMutations")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SendPushSettingsNewsMutation.NewsData
    ) {
        writer.name("notificationsMutations")
        SetSettingsAdapter2.obj()
            .toJson(writer, customScalarAdapters, value.notificationsMutations)
    }
}
