/*
 * Maps a reactions object to ReactionsFragment and back: two required integer counts and an
 * optional userReaction object read by ReactionTypeDataAdapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ReactionCountsAdapter : Adapter<ReactionsFragment> {
    private val FIELD_NAMES =
        listOf(
            "likeCount",
            "dislikeCount",
            "userReaction",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ReactionsFragment {
        var likeCount: Int? = null
        var dislikeCount: Int? = null
        var userReaction: ReactionsFragment.UserReaction? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> likeCount = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> dislikeCount = IntAdapter.fromJson(reader, customScalarAdapters)
                // A JSON null userReaction and an absent one both leave the field null, and no
                // check follows for it.
                2 -> userReaction = ReactionTypeDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The checks test for null, not zero. {"likeCount": 0, "dislikeCount": 2} is accepted and
        // gives ReactionsFragment(0, 2, null), while an object without dislikeCount throws.
        if (likeCount == null) missingField(reader, "likeCount")
        if (dislikeCount == null) missingField(reader, "dislikeCount")
        return ReactionsFragment(
            likeCount = likeCount,
            dislikeCount = dislikeCount,
            userReaction = userReaction,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReactionsFragment,
    ) {
        writer.name("likeCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
        writer.name("dislikeCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.dislikeCount)
        // userReaction is written even when null, so ReactionsFragment(0, 2, null) goes out with
        // all three keys and userReaction set to null.
        writer.name("userReaction")
        ReactionTypeDataAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.userReaction)
    }
}
