/*
 * Writes the fields of a CancelReactionMutation as JSON name/value pairs into an object the caller
 * has opened. objectId goes out as a string, and objectClass and reactionType go through their
 * enum type adapters, in that order.
 */
package com.valvorix.core.core_network.adapter

import com.valvorix.core.core_network.CancelReactionMutation

object ReactionInputAdapter {

    fun writeInput(writer: com.apollographql.apollo.api.json.JsonWriter, value: CancelReactionMutation, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, withNulls: Boolean) {
        writer.name("objectId")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.objectId)
        writer.name("objectClass")
        com.valvorix.core.core_network.type.adapter.RatingLikesObjectClassAdapter.toJson(writer, customScalarAdapters, value.objectClass)
        writer.name("reactionType")
        com.valvorix.core.core_network.type.adapter.ReactionTypeInputAdapter.toJson(writer, customScalarAdapters, value.reactionType)
    }

}
