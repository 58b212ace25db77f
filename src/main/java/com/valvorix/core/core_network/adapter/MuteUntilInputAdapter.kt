/*
 * Writes the temporary-ban mutation's variables, id and until, into an already open JSON object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.TemporaryBanUserMutation

object MuteUntilInputAdapter {

    fun write(writer: JsonWriter, value: TemporaryBanUserMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("until")
        // until goes through AnyAdapter, which writes whatever value it holds, such as a string,
        // number or map, as the matching JSON.
        AnyAdapter.toJson(writer, customScalarAdapters, value.until)
    }
}
