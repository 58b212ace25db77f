/*
 * Decodes the data of TemporaryBanUserMutation, whose only field "usersMutations" is optional and
 * is handled by TemporaryBanAdapter under obj(false).nullable(). It mirrors UsersMutationsAdapter,
 * which uses the same key name but BanAdapter and a different result type, so the two objects are
 * not interchangeable.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.TemporaryBanUserMutation

object UsersMutationsV1Adapter : Adapter<TemporaryBanUserMutation.TemporaryBanData> {
    private val RESPONSE_NAMES = listOf("usersMutations")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TemporaryBanUserMutation.TemporaryBanData {
        var usersMutations: TemporaryBanUserMutation.UsersMutations? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> usersMutations = TemporaryBanAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // usersMutations is null here both when the key is absent and when its JSON value is null.
        return TemporaryBanUserMutation.TemporaryBanData(usersMutations)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TemporaryBanUserMutation.TemporaryBanData
    ) {
        writer.name("usersMutations")
        TemporaryBanAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.usersMutations)
    }
}
