/*
 * Writes the variables of AddReactionsToContentMutation to JSON: the id string, the reaction type
 * and object type through their own type adapters, and an integer value. Only name and value pairs
 * are written, so the caller must have opened the surrounding JSON object and must close it
 * afterwards.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.AddReactionsToContentMutation
import com.valvorix.core.core_network.type.adapter.RatingLikesObjectClassAdapter
import com.valvorix.core.core_network.type.adapter.ReactionTypeInputAdapter

object ReactionAdapter {

    fun write(writer: JsonWriter, value: AddReactionsToContentMutation, customScalarAdapters: CustomScalarAdapters, emitDefaults: Boolean) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("reactionType")
        ReactionTypeInputAdapter.toJson(writer, customScalarAdapters, value.reactionType)
        writer.name("objectType")
        RatingLikesObjectClassAdapter.toJson(writer, customScalarAdapters, value.objectType)
        // value goes through IntAdapter, so it is written as a JSON number.
        writer.name("value")
        IntAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
