/*
 * Writes the single email variable of the add-email mutation as one string field into a JSON
 * object the caller has already opened.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.AddEmailToAccountMutation

object EmailInputAdapter {

    fun write(writer: JsonWriter, value: AddEmailToAccountMutation, customScalarAdapters: CustomScalarAdapters, schemaFields: Boolean) {
        writer.name("email")
        StringAdapter.toJson(writer, customScalarAdapters, value.email)
    }
}
