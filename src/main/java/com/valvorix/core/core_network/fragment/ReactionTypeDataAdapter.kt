/*
 * Reads and writes the single reactionType field of ReactionsFragment.UserReaction, and
 * ReactionTypeAdapter converts the enum value itself.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.type.ReactionType
import com.valvorix.core.core_network.type.adapter.ReactionTypeAdapter

object ReactionTypeDataAdapter : Adapter<ReactionsFragment.UserReaction> {
    private val RESPONSE_NAMES = listOf("reactionType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReactionsFragment.UserReaction {
        var reactionType: ReactionType? = null
        // Loops until selectName returns anything other than 0, which covers both the end of the
        // object and any unlisted name.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> reactionType = ReactionTypeAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // missingField throws, so the constructor only ever sees a non-null enum. How unknown enum
        // strings are handled is up to ReactionTypeAdapter.
        if (reactionType == null) {
            missingField(reader, "reactionType")
        }
        return ReactionsFragment.UserReaction(
            reactionType = reactionType
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReactionsFragment.UserReaction) {
        writer.name("reactionType")
        ReactionTypeAdapter.toJson(writer, customScalarAdapters, value.reactionType)
    }
}
