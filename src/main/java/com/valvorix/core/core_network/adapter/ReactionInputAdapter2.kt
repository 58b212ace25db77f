/*
 * Writes the variables of AddReactionMutation as JSON: objectId as a string, then objectClass and
 * reactionType through their own type adapters, in that order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.valvorix.core.core_network.AddReactionMutation
import com.valvorix.core.core_network.type.adapter.ReactionTypeInputAdapter
import com.valvorix.core.core_network.type.adapter.RatingLikesObjectClassAdapter

object ReactionInputAdapter2 {
  fun write(
    writer: JsonWriter,
    `value`: AddReactionMutation,
    customScalarAdapters: CustomScalarAdapters,
    emitDefaults: Boolean,
  ) {
    writer.name("objectId")
    StringAdapter.toJson(writer, customScalarAdapters, value.objectId)

    writer.name("objectClass")
    // Each value is passed as is, with no Optional check, so every call sends all three members.
    RatingLikesObjectClassAdapter.toJson(writer, customScalarAdapters, value.objectClass)

    writer.name("reactionType")
    ReactionTypeInputAdapter.toJson(writer, customScalarAdapters, value.reactionType)
  }
}
