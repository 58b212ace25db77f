/*
 * Maps MatchData, whose one required field notificationsMutations is a nested object that
 * SetSettingsAdapter reads and writes through obj().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.SendPushSettingsMatchMutation.MatchData
import com.valvorix.core.core_network.SendPushSettingsMatchMutation.MatchNotificationsMutations

object NotificationsMutationsAdapter : Adapter<MatchData> {

    private val RESPONSE_NAMES = listOf("notificationsMutations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchData {
        var notificationsMutations: MatchNotificationsMutations? = null
        // The loop continues only while selectName returns 0, and the end of the object stops it;
        // a repeated key overwrites the earlier value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            notificationsMutations = SetSettingsAdapter.obj().fromJson(reader, customScalarAdapters)
        }
        return MatchData(
            notificationsMutations = notificationsMutations ?: missingField(reader, "notificationsMutations"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchData) {
        writer.name("notificationsMutations")
        // obj() opens and closes the nested JSON object around SetSettingsAdapter's output.
        SetSettingsAdapter.obj().toJson(writer, customScalarAdapters, value.notificationsMutations)
    }
}
