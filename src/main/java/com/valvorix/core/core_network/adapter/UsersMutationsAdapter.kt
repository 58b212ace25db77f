/*
 * Holds the result of PermanentlyBanUserMutation: one optional "usersMutations" object, parsed and
 * written by BanAdapter under obj(false).nullable(). A missing key or a JSON null yields
 * PermanentlyBanUserData(null), and toJson writes the key in every case, as null when there is no
 * value.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.PermanentlyBanUserMutation

object UsersMutationsAdapter : Adapter<PermanentlyBanUserMutation.PermanentlyBanUserData> {
    private val RESPONSE_NAMES = listOf("usersMutations")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PermanentlyBanUserMutation.PermanentlyBanUserData {
        var usersMutations: PermanentlyBanUserMutation.UsersMutations? = null
        // Reads until selectName returns an index other than 0. A repeated "usersMutations" key
        // would overwrite the earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> usersMutations = BanAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return PermanentlyBanUserMutation.PermanentlyBanUserData(usersMutations)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PermanentlyBanUserMutation.PermanentlyBanUserData
    ) {
        writer.name("usersMutations")
        BanAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.usersMutations)
    }
}
