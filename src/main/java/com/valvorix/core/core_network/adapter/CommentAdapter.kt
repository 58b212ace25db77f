/*
 * Converts a comment object between JSON and CommentData. Strings and the boolean use the library
 * scalar adapters, created keeps whatever value AnyAdapter reads, and nested objects go to their
 * own adapters. fromJson collects each field into a nullable local in whatever order the fields
 * arrive. It then rejects the response if any of the six required fields is still missing, while
 * parentComment, news and post may be absent or null. writeValue emits all nine fields in the same
 * order as RESPONSE_NAMES.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetUserCommentsQuery.CommentData
import com.valvorix.core.core_network.GetUserCommentsQuery.CommentReactions
import com.valvorix.core.core_network.GetUserCommentsQuery.CommentUser
import com.valvorix.core.core_network.GetUserCommentsQuery.FeedItem
import com.valvorix.core.core_network.GetUserCommentsQuery.NewsData
import com.valvorix.core.core_network.GetUserCommentsQuery.ParentComment

object CommentAdapter : com.apollographql.apollo.api.Adapter<CommentData> {

    /**
     * Each selectName result is an index into RESPONSE_NAMES. For example, the name "text" yields
     * 4 and is read as a String. The loop ends on any result that is not a listed index.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): CommentData {
        var id: kotlin.String? = null
        var created: Any? = null
        var isDeleted: kotlin.Boolean? = null
        var user: CommentUser? = null
        var text: kotlin.String? = null
        var reactions: CommentReactions? = null
        var parentComment: ParentComment? = null
        var news: NewsData? = null
        var post: FeedItem? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> created = com.apollographql.apollo.api.AnyAdapter.fromJson(reader, customScalarAdapters)
                2 -> isDeleted = com.apollographql.apollo.api.BooleanAdapter.fromJson(reader, customScalarAdapters)
                // user, news and post use obj(true), which buffers the whole nested object so
                // their adapters can rewind over it. reactions and parentComment are read without
                // buffering.
                3 -> user = TypenameFragmentAdapter18.obj(true).fromJson(reader, customScalarAdapters)
                4 -> text = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                5 -> reactions = LikeCountsAdapter.obj().fromJson(reader, customScalarAdapters)
                // Only the last three fields are wrapped in nullable(), so a JSON null there
                // becomes a Kotlin null instead of reaching the object adapter.
                6 -> parentComment = MessageAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                7 -> news = NewsItemAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                8 -> post = FeedItemAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so parsing stops at the first required field that is still null,
        // checked in the order id, created, isDeleted, user, text, reactions. The three optional
        // fields are never checked.
        if (id == null) {
            missingField(reader, "id")
        }
        if (created == null) {
            missingField(reader, "created")
        }
        if (isDeleted == null) {
            missingField(reader, "isDeleted")
        }
        if (user == null) {
            missingField(reader, "user")
        }
        if (text == null) {
            missingField(reader, "text")
        }
        if (reactions == null) {
            missingField(reader, "reactions")
        }
        return CommentData(
            id = id,
            created = created,
            isDeleted = isDeleted,
            user = user,
            text = text,
            reactions = reactions,
            parentComment = parentComment,
            news = news,
            post = post
        )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: CommentData) {
        writeValue(writer, customScalarAdapters, value)
    }

    /**
     * Writes name/value pairs only, inside an object the caller has opened. The nullable wrappers
     * write JSON null for an absent parentComment, news or post.
     */
    fun writeValue(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: CommentData) {
        writer.name("id")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("created")
        com.apollographql.apollo.api.AnyAdapter.toJson(writer, customScalarAdapters, value.created)
        writer.name("isDeleted")
        com.apollographql.apollo.api.BooleanAdapter.toJson(writer, customScalarAdapters, value.isDeleted)
        writer.name("user")
        TypenameFragmentAdapter18.obj(true).toJson(writer, customScalarAdapters, value.user)
        writer.name("text")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("reactions")
        LikeCountsAdapter.obj().toJson(writer, customScalarAdapters, value.reactions)
        writer.name("parentComment")
        MessageAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.parentComment)
        writer.name("news")
        NewsItemAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.news)
        writer.name("post")
        FeedItemAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.post)
    }

    /**
     * Each name's position is its branch number in fromJson, so a new field must be appended here
     * and handled under the matching index.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "created",
        "isDeleted",
        "user",
        "text",
        "reactions",
        "parentComment",
        "news",
        "post"
    )
}
