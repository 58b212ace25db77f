/*
 * Converts one best-posts item between JSON and BestPostsQuery.Item, handing each nested value to
 * its own adapter. title, blog, author and tags are optional, while id, commentsCount and
 * reactions are required. fromJson fills one local per key as keys arrive, in any order, and
 * checks the required ones only after the object is exhausted. toJson writes all eight keys in the
 * order of RESPONSE_NAMES.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.BestPostsQuery

internal object PostAdapter : Adapter<BestPostsQuery.Item> {

    /**
     * Each name's position in this list is its branch number in fromJson. Reordering or inserting
     * names therefore means renumbering the when branches.
     */
    private val RESPONSE_NAMES = listOf("id", "title", "blog", "author", "publicationTime", "commentsCount", "reactions", "tags")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): BestPostsQuery.Item {
        var id: String? = null
        var title: BestPostsQuery.Title? = null
        var blog: BestPostsQuery.Blog? = null
        var author: List<BestPostsQuery.Author>? = null
        // This is kept untyped because NullableAnyAdapter accepts any JSON value, including null.
        var publicationTime: Any? = null
        var commentsCount: Int? = null
        var reactions: BestPostsQuery.Reactions? = null
        var tags: List<BestPostsQuery.Tag>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = DefaultValueAdapter23.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> blog = IdTitleAdapter7.obj().nullable().fromJson(reader, customScalarAdapters)
                // Reads a JSON array of author objects. A null array and an absent key both leave
                // author null.
                3 -> author = UserDataAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                4 -> publicationTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                5 -> commentsCount = IntAdapter.fromJson(reader, customScalarAdapters)
                // Unlike title and blog, this has no nullable() wrapper, so the value is read
                // directly as an object. An absent key is caught by missingField when the item is
                // built.
                6 -> reactions = LikeCountAdapter2.obj().fromJson(reader, customScalarAdapters)
                // obj(true) buffers each tag object before TypenameFragmentAdapter36 reads it.
                7 -> tags = TypenameFragmentAdapter36.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Required fields are checked in declaration order. When several are missing, the error
        // names id first, then commentsCount, then reactions.
        return BestPostsQuery.Item(
            id = id ?: missingField(reader, "id"),
            title = title,
            blog = blog,
            author = author,
            publicationTime = publicationTime,
            commentsCount = commentsCount ?: missingField(reader, "commentsCount"),
            reactions = reactions ?: missingField(reader, "reactions"),
            tags = tags
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BestPostsQuery.Item
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        DefaultValueAdapter23.obj().nullable().toJson(writer, customScalarAdapters, value.title)
        writer.name("blog")
        IdTitleAdapter7.obj().nullable().toJson(writer, customScalarAdapters, value.blog)
        writer.name("author")
        UserDataAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.author)
        writer.name("publicationTime")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.publicationTime)
        writer.name("commentsCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.commentsCount)
        writer.name("reactions")
        LikeCountAdapter2.obj().toJson(writer, customScalarAdapters, value.reactions)
        writer.name("tags")
        // Each tag is written through the same buffered wrapper used for reading. A null list is
        // written as JSON null.
        TypenameFragmentAdapter36.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.tags)
    }
}
