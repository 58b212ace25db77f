/*
 * Writes the variables of the permanent-ban mutation into an already open JSON object, sending the
 * mutation's userId under the variable name id.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.PermanentlyBanUserMutation

object IdInputAdapter4 {

    fun write(writer: JsonWriter, value: PermanentlyBanUserMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("id")
        // The value goes out as a JSON string through StringAdapter.
        StringAdapter.toJson(writer, customScalarAdapters, value.userId)
    }
}
