/*
 * Converts one comment object between its JSON response form and the CommentFragment model.
 * Reading collects each field into a local variable in whatever order the object supplies them,
 * and builds the model only after the loop ends. Scalars go through the library's string, boolean
 * and untyped adapters. The user, parentComment and reactions fields are handed to other adapters
 * in this package, each wrapped as a buffered nested object. toJson writes the same nine keys in a
 * fixed order and leaves opening and closing the enclosing object to its caller.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object CommentAdapter : Adapter<CommentFragment> {

    /**
     * The index that selectName returns is matched against the when branches below by position, so
     * adding or reordering a name here means renumbering those branches.
     */
    private val RESPONSE_NAMES = listOf<String>("id", "created", "isDeleted", "isReadByUser", "user", "parentComment", "reactions", "text", "application")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentFragment {
        var __id: kotlin.String? = null
        var __created: Any? = null
        var __isDeleted: kotlin.Boolean? = null
        var __isReadByUser: kotlin.Boolean? = null
        var __user: CommentFragment.User? = null
        var __parentComment: CommentWithParentFragment.ParentComment? = null
        var __reactions: Reactions? = null
        var __text: kotlin.String? = null
        var __application: kotlin.String? = null
        // Each pass consumes one name and its value, and a repeated name overwrites the earlier
        // value. Any result other than 0 to 8 ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> __created = AnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> __isDeleted = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> __isReadByUser = BooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> __user = TypenameVdAdapter.obj(true).fromJson(reader, customScalarAdapters)
                // Only parentComment and application may be missing. nullable() turns a JSON null
                // into a Kotlin null, and an absent key leaves the variable null as well, so
                // neither case raises an error.
                5 -> __parentComment = StatPlayerAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
                6 -> __reactions = PlayerInfoAdapter.obj(true).fromJson(reader, customScalarAdapters)
                7 -> __text = StringAdapter.fromJson(reader, customScalarAdapters)
                8 -> __application = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Required fields are checked in argument order, so a payload lacking both user and text
        // fails on user.
        return CommentFragment(
            id = __id ?: throw missingField(reader, "id"),
            created = __created ?: throw missingField(reader, "created"),
            isDeleted = __isDeleted ?: throw missingField(reader, "isDeleted"),
            isReadByUser = __isReadByUser ?: throw missingField(reader, "isReadByUser"),
            user = __user ?: throw missingField(reader, "user"),
            parentComment = __parentComment,
            reactions = __reactions ?: throw missingField(reader, "reactions"),
            text = __text ?: throw missingField(reader, "text"),
            application = __application
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CommentFragment,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("created")
        AnyAdapter.toJson(writer, customScalarAdapters, value.created)
        writer.name("isDeleted")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isDeleted)
        writer.name("isReadByUser")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isReadByUser)
        writer.name("user")
        TypenameVdAdapter.obj(true).toJson(writer, customScalarAdapters, value.user)
        writer.name("parentComment")
        // A null parentComment is written as an explicit JSON null, so the key is always present
        // in the output.
        StatPlayerAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.parentComment)
        writer.name("reactions")
        PlayerInfoAdapter.obj(true).toJson(writer, customScalarAdapters, value.reactions)
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("application")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.application)
    }
}
