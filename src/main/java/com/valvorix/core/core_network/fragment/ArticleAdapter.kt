/*
 * Converts between JSON objects and PostContentFeedFragment. fromJson takes fields in whatever
 * order the reader gives them and passes each to a scalar adapter or a nested object adapter, then
 * builds the fragment when the loop ends. toJson writes all thirteen fields back in RESPONSE_NAMES
 * order. Both methods depend on RESPONSE_NAMES, whose positions are the indices the when branches
 * match.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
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

object ArticleAdapter : Adapter<PostContentFeedFragment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostContentFeedFragment {
        // Each local starts null and stays null if its name never appears. That is how optional
        // fields end up null and how required ones reach missingField.
        var id: String? = null
        var label: String? = null
        var link: String? = null
        var author: List<PostContentFeedFragment.Author>? = null
        var displayAuthor: List<PostContentFeedFragment.DisplayAuthor>? = null
        var mainPhoto: PostContentFeedFragment.MainPhoto? = null
        var reactions: PostContentFeedFragment.Reactions? = null
        var title: TagTournamentInfoFragment.Title? = null
        var blog: PostContentFeedFragment.Blog? = null
        var structuredDescription: FragmentWithTypenameData? = null
        var publicationTime: Any? = null
        var commentsCount: Int? = null
        var modifiedTime: Any? = null

        while (true) {
            // selectName yields the position in RESPONSE_NAMES of the next recognised field, and
            // any other result ends the loop. Reordering that list without renumbering these
            // branches would put values into the wrong variables.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // list() reads the array, nullable() lets a JSON null through as null, and
                // obj(true) buffers each element so its adapter can rewind over it.
                3 -> author = TypenameAdapter7.obj(true).list().nullable()
                    .fromJson(reader, customScalarAdapters)
                4 -> displayAuthor = StatisticsAdapter.obj(true).list().nullable()
                    .fromJson(reader, customScalarAdapters)
                // mainPhoto and title use plain unbuffered obj() and may be null. reactions and
                // structuredDescription are buffered but not wrapped in nullable().
                5 -> mainPhoto = LogoAdapter5.obj().nullable().fromJson(reader, customScalarAdapters)
                6 -> reactions = TypenameFragmentAdapter1.obj(true).fromJson(reader, customScalarAdapters)
                7 -> title = DefaultValueAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                8 -> blog = TypenameWrapperAdapter5.obj(true).nullable().fromJson(reader, customScalarAdapters)
                9 -> structuredDescription = FragmentWithTypenameAdapter.obj(true).fromJson(reader, customScalarAdapters)
                // NullableAnyAdapter keeps both time fields as whatever untyped JSON value
                // arrives, such as a string, a number or null.
                10 -> publicationTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                11 -> commentsCount = IntAdapter.fromJson(reader, customScalarAdapters)
                12 -> modifiedTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id, reactions, structuredDescription and commentsCount are required, and a missing one
        // reaches missingField, which throws. Arguments are evaluated in order, so input holding
        // only id and commentsCount fails naming reactions, not structuredDescription.
        return PostContentFeedFragment(
            id = id ?: missingField(reader, "id"),
            label = label,
            link = link,
            author = author,
            displayAuthor = displayAuthor,
            mainPhoto = mainPhoto,
            reactions = reactions ?: missingField(reader, "reactions"),
            title = title,
            blog = blog,
            structuredDescription = structuredDescription ?: missingField(reader, "structuredDescription"),
            publicationTime = publicationTime,
            commentsCount = commentsCount ?: missingField(reader, "commentsCount"),
            modifiedTime = modifiedTime
        )
    }

    /**
     * Each name is written before its value with the same adapters fromJson uses, so null optional
     * fields appear as explicit nulls. No beginObject or endObject is called here; opening the
     * enclosing object is left to the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostContentFeedFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("label")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("link")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.link)
        writer.name("author")
        TypenameAdapter7.obj(true).list().nullable()
            .toJson(writer, customScalarAdapters, value.author)
        writer.name("displayAuthor")
        StatisticsAdapter.obj(true).list().nullable()
            .toJson(writer, customScalarAdapters, value.displayAuthor)
        writer.name("mainPhoto")
        LogoAdapter5.obj().nullable().toJson(writer, customScalarAdapters, value.mainPhoto)
        writer.name("reactions")
        TypenameFragmentAdapter1.obj(true).toJson(writer, customScalarAdapters, value.reactions)
        writer.name("title")
        DefaultValueAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.title)
        writer.name("blog")
        TypenameWrapperAdapter5.obj(true).nullable().toJson(writer, customScalarAdapters, value.blog)
        writer.name("structuredDescription")
        FragmentWithTypenameAdapter.obj(true).toJson(writer, customScalarAdapters, value.structuredDescription)
        writer.name("publicationTime")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.publicationTime)
        writer.name("commentsCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.commentsCount)
        writer.name("modifiedTime")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.modifiedTime)
    }

    /**
     * Index i here is branch i in fromJson. A name missing from this list is never stored in any
     * field.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "label",
        "link",
        "author",
        "displayAuthor",
        "mainPhoto",
        "reactions",
        "title",
        "blog",
        "structuredDescription",
        "publicationTime",
        "commentsCount",
        "modifiedTime"
    )
}
