/*
 * Reads and writes the UsersMutations object of AddSubscriptionForUserMutation, whose single field
 * is the nullable Boolean result of addSubscriptionForUser.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.AddSubscriptionForUserMutation

object SubscriptionDataAdapter : Adapter<AddSubscriptionForUserMutation.UsersMutations> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddSubscriptionForUserMutation.UsersMutations {
        var addSubscriptionForUser: Boolean? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // The result can come back as true, false or JSON null, and all three are kept as they
            // are. A missing key also gives null, so callers cannot tell an absent key from a null
            // one.
            addSubscriptionForUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        }
        return AddSubscriptionForUserMutation.UsersMutations(addSubscriptionForUser)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddSubscriptionForUserMutation.UsersMutations) {
        writer.name("addSubscriptionForUser")
        // A null result is written out as a JSON null.
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.addSubscriptionForUser)
    }

    private val RESPONSE_NAMES = listOf("addSubscriptionForUser")
}
