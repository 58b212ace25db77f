/*
 * Writes the userId variable of ProfileQuery as a named JSON string field; the caller must have
 * opened the enclosing object before calling write.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.ProfileQuery

object UserIdInputAdapter  {
    fun write(writer: JsonWriter, value: ProfileQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("userId")

        StringAdapter.toJson(writer, customScalarAdapters, value.userId)
    }
}
