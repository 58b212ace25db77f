/*
 * Converts a JSON object of fourteen named fields to and from PostMainFeedFragment.Item. fromJson
 * fills one nullable local per field as keys arrive in any order. It hands nested objects and
 * lists to other fragment adapters and scalars to Apollo's built-in adapters, then builds the Item
 * and rejects absent required fields. toJson writes the same fourteen names in list order with
 * matching adapters, so a value that is read and written back keeps the same keys.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.DocumentStatus
import com.valvorix.core.core_network.type.adapter.DocumentStatusAdapter

internal object PostDataFragmentAdapter : com.apollographql.apollo.api.Adapter<PostMainFeedFragment.Item> {
    /**
     * Each name's position is the index that the when branch below handles, so inserting or
     * reordering names without renumbering the branches sends keys to the wrong adapter.
     */
    private val RESPONSE_NAMES =
        listOf("id", "link", "label", "author", "displayAuthor", "mainPhoto", "title", "blog", "reactions",
            "structuredDescription", "publicationTime", "modifiedTime", "commentsCount", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostMainFeedFragment.Item {
        // Each local stays null until its key is read, so after the loop null means the key was
        // absent or, for the nullable fields, was sent as null.
        var id: String? = null
        var link: String? = null
        var label: String? = null
        var author: List<PostMainFeedFragment.Author>? = null
        var displayAuthor: List<PostMainFeedFragment.DisplayAuthor>? = null
        var mainPhoto: PostMainFeedFragment.MainPhoto? = null
        var title: PostMainFeedFragment.Title? = null
        var blog: BlogInfoFragment.Blog? = null
        var reactions: PostMainFeedFragment.Reactions? = null
        var structuredDescription: StructuredDescription? = null
        var publicationTime: Any? = null
        var modifiedTime: Any? = null
        var commentsCount: Int? = null
        var status: DocumentStatus? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)

                1 -> link = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                2 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                // obj(true) buffers each object so its adapter can rewind and read it twice, as
                // TypenameFragmentAdapter5 does; list().nullable() accepts a JSON null for the
                // whole list.
                3 -> author =
                    AuthorAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)

                4 -> displayAuthor =
                    TypenameWithFragmentAdapter2.obj(true).list().nullable().fromJson(reader,
                        customScalarAdapters)

                // mainPhoto and title use an unbuffered obj(), so their adapters read each object
                // in a single pass.
                5 -> mainPhoto =
                    WebpAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                6 -> title =
                    DefaultValueAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)

                7 -> blog =
                    AwayAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)

                // Unlike the fields above, reactions and structuredDescription have no nullable()
                // wrapper, so the response must carry an object for each.
                8 -> reactions =
                    TypenameNodeAdapter2.obj(true).fromJson(reader, customScalarAdapters)

                9 -> structuredDescription =
                    PlayerTagAdapter.obj(true).fromJson(reader, customScalarAdapters)

                // NullableAnyAdapter keeps whatever JSON value arrives, such as a string or
                // number, as Any? without parsing it into a time.
                10 -> publicationTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)

                11 -> modifiedTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)

                12 -> commentsCount = IntAdapter.fromJson(reader, customScalarAdapters)

                13 -> status = DocumentStatusAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // Only id, reactions, structuredDescription, commentsCount and status go through
        // missingField; for example, a response without link yields link = null, while one without
        // status throws.
        return PostMainFeedFragment.Item(id = id ?: missingField(reader, "id"),
            link = link,
            label = label,
            author = author,
            displayAuthor = displayAuthor,
            mainPhoto = mainPhoto,
            title = title,
            blog = blog,
            reactions = reactions ?: missingField(reader, "reactions"),
            structuredDescription =
            structuredDescription
                ?: missingField(reader, "structuredDescription"),
            publicationTime = publicationTime,
            modifiedTime = modifiedTime,
            commentsCount = commentsCount ?: missingField(reader, "commentsCount"),
            status = status ?: missingField(reader, "status"))
    }

    /**
     * Every name is written unconditionally, with the nullable adapters emitting null for missing
     * values, so the output always has all fourteen keys in RESPONSE_NAMES order; no beginObject
     * or endObject is issued here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostMainFeedFragment.Item) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("link")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.link)
        writer.name("label")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("author")
        AuthorAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.author)
        writer.name("displayAuthor")
        TypenameWithFragmentAdapter2.obj(true).list().nullable().toJson(writer, customScalarAdapters,
            value.displayAuthor)
        writer.name("mainPhoto")
        WebpAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.mainPhoto)
        writer.name("title")
        DefaultValueAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.title)
        writer.name("blog")
        AwayAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.blog)
        writer.name("reactions")
        TypenameNodeAdapter2.obj(true).toJson(writer, customScalarAdapters, value.reactions)
        writer.name("structuredDescription")
        PlayerTagAdapter.obj(true).toJson(writer, customScalarAdapters,
            value.structuredDescription)
        writer.name("publicationTime")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.publicationTime)
        writer.name("modifiedTime")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.modifiedTime)
        writer.name("commentsCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.commentsCount)
        writer.name("status")
        DocumentStatusAdapter.toJson(writer, customScalarAdapters, value.status)
    }
}
