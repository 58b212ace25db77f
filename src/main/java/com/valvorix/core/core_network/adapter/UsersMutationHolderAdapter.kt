/*
 * Handles the Data of the add-subscription mutation, whose only field, "usersMutations", is an
 * optional object that SubscriptionDataAdapter parses and writes.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.AddSubscriptionForUserMutation

object UsersMutationHolderAdapter : Adapter<AddSubscriptionForUserMutation.Data> {

    private val RESPONSE_NAMES = listOf("usersMutations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddSubscriptionForUserMutation.Data {
        var usersMutations: AddSubscriptionForUserMutation.UsersMutations? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // nullable() turns a JSON null into a null value, and obj() wraps
            // SubscriptionDataAdapter so that it sees only the fields inside the object.
            0 -> usersMutations = SubscriptionDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // There is no missingField check here: an absent key and an explicit null both leave
        // usersMutations null, and toJson then writes that null under the same key.
        return AddSubscriptionForUserMutation.Data(
            usersMutations = usersMutations
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AddSubscriptionForUserMutation.Data
    ) {

        writer.name("usersMutations")
        SubscriptionDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.usersMutations)
    }
}
