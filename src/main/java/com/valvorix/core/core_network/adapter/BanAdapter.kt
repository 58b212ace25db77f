/*
 * Converts the users-mutation payload of the permanent-ban mutation between JSON and its model,
 * which holds one required string read from and written to the key "ban".
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.PermanentlyBanUserMutation

object BanAdapter : Adapter<PermanentlyBanUserMutation.UsersMutations> {
    private val RESPONSE_NAMES = listOf("ban")
    /**
     * Walks the object key by key and keeps the string whenever selectName returns 0; any other
     * result ends the loop. If the key never appeared, missingField throws instead of returning a
     * model, so a returned payload never holds a null ban.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PermanentlyBanUserMutation.UsersMutations {
        var ban: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> ban = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return PermanentlyBanUserMutation.UsersMutations(
            ban = (ban ?: missingField(reader, "ban"))
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PermanentlyBanUserMutation.UsersMutations) {
        writer.name("ban")
        StringAdapter.toJson(writer, customScalarAdapters, value.ban)
    }

}
