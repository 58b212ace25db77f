/*
 * Handles the notificationsMutations part of SubscribeMatchMutation, whose only field,
 * subscribeToStat, is a nested object that MatchesAdapter parses and writes through obj().
 * fromJson fills the field while names match, then fails if the field was never set. toJson writes
 * through writeData with the same adapter, so reading and writing stay symmetric.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.SubscribeMatchMutation

object SubscribeToStatDataAdapter : Adapter<SubscribeMatchMutation.NotificationsMutations> {
    private val RESPONSE_KEYS = listOf("subscribeToStat")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscribeMatchMutation.NotificationsMutations {
        var subscribeToStat: SubscribeMatchMutation.SubscribeToStat? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // obj() opens and closes the nested object around MatchesAdapter, which sees only
                // the inner fields.
                0 -> subscribeToStat = MatchesAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        if (subscribeToStat == null) {
            missingField(reader, "subscribeToStat")
        }
        return SubscribeMatchMutation.NotificationsMutations(
            subscribeToStat = subscribeToStat
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscribeMatchMutation.NotificationsMutations) {
        writeData(writer, customScalarAdapters, value)
    }

    /**
     * Only the field name and value are written, and the enclosing object belongs to the caller.
     */
    fun writeData(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscribeMatchMutation.NotificationsMutations) {
        writer.name("subscribeToStat")
        MatchesAdapter.obj().toJson(writer, customScalarAdapters, value.subscribeToStat)
    }
}
