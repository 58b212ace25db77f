/*
 * Writes the single id variable of the player last-match statistics query into an already-open
 * JSON object, taking the string from the query's playerId property.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters

public object IdFieldWriter2 {

    fun writeId(writer: com.apollographql.apollo.api.json.JsonWriter, value: com.valvorix.core.core_network.GetPlayerLastMatchStatInfoQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean){
        writer.name("id")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
    }   
}
