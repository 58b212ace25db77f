/*
 * Converts CommentFragment's ParentMessage between JSON and Kotlin. fromJson walks the object's
 * names once and stores id, text, isDeleted and the nested user, then throws through missingField
 * for any of the four that never arrived. toJson writes the same four names in a fixed order. The
 * user value goes through the adapter returned by PlayerNameSubscriptionAdapter.obj(), and
 * RESPONSE_NAMES is the table whose positions the fromJson branches match on.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.fragment.CommentFragment.ParentMessage

object CommentFragmentAdapter2 : com.apollographql.apollo.api.Adapter<ParentMessage> {
    override fun fromJson(
        reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters
    ): ParentMessage {
        var id: String? = null
        var text: String? = null
        var isDeleted: Boolean? = null
        var user: CommentFragment.CommentUser? = null
        while (true) {
            // selectName gives a position in RESPONSE_NAMES, so branch 0 is "id" and 3 is "user".
            // Reordering the list without the branches would send values to the wrong variables.
            // Any other result ends the loop, and a repeated name overwrites the earlier value.
            when (reader.selectName(CommentFragmentAdapter2.RESPONSE_NAMES)) {
                0 -> id = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> text = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> isDeleted = com.apollographql.apollo.api.BooleanAdapter.fromJson(reader, customScalarAdapters)
                // The obj() adapter's result is cast to CommentUser, so a different runtime type
                // raises ClassCastException at this point.
                3 -> user =
                    PlayerNameSubscriptionAdapter.obj()
                        .fromJson(reader, customScalarAdapters) as CommentFragment.CommentUser
                else -> break
            }
        }
        // missingField throws, so a ParentMessage is built only when all four fields were read.
        // The checks run in list order, so if both id and user are absent, the error names id.
        if (id == null) {
            com.apollographql.apollo.api.missingField(reader, "id")
        }
        if (text == null) {
            com.apollographql.apollo.api.missingField(reader, "text")
        }
        if (isDeleted == null) {
            com.apollographql.apollo.api.missingField(reader, "isDeleted")
        }
        if (user == null) {
            com.apollographql.apollo.api.missingField(reader, "user")
        }
        return ParentMessage(
            id = id,
            text = text,
            isDeleted = isDeleted,
            user = user
        )
    }

    override fun toJson(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: ParentMessage
    ) {
        writer.name("id")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("text")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("isDeleted")
        com.apollographql.apollo.api.BooleanAdapter.toJson(writer, customScalarAdapters, value.isDeleted)
        writer.name("user")
        PlayerNameSubscriptionAdapter.obj()
            .toJson(writer, customScalarAdapters, value.user)
    }

    private val RESPONSE_NAMES: List<String> =
        listOf(
            "id",
            "text",
            "isDeleted",
            "user"
        )
}
