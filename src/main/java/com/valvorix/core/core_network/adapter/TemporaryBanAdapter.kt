/*
 * Converts the users-mutation payload of the temporary-ban mutation between JSON and its model,
 * which holds a single required string under "temporaryBan".
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.TemporaryBanUserMutation

object TemporaryBanAdapter : Adapter<TemporaryBanUserMutation.UsersMutations> {
    private val RESPONSE_NAMES = listOf("temporaryBan")
    /**
     * Keeps the value whenever selectName returns 0 and stops on any other result; if the key
     * never showed up, missingField throws, so the returned model never holds a null temporaryBan.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TemporaryBanUserMutation.UsersMutations {
        var temporaryBan: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> temporaryBan = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return TemporaryBanUserMutation.UsersMutations(
            temporaryBan = (temporaryBan ?: missingField(reader, "temporaryBan"))
        )
    }

    /**
     * Writes only this key and its value; the enclosing object is opened and closed by the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TemporaryBanUserMutation.UsersMutations) {
        writer.name("temporaryBan")
        StringAdapter.toJson(writer, customScalarAdapters, value.temporaryBan)
    }

}
