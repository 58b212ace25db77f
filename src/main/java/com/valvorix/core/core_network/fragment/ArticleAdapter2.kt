/*
 * Converts one JSON object into an ImageFragment and back, for the Apollo GraphQL runtime.
 * fromJson walks the object's keys once and hands each value to the adapter chain for that field.
 * It then builds the fragment, or rejects the object if any of the seven required fields never
 * appeared. toJson writes all sixteen keys in RESPONSE_NAMES order, using the same adapter chain
 * per field as reading does.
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

/**
 * For [mainSport] use [SportIdAdapter]
 *
 * For [reactions] use [TypenameFragmentAdapter1]
 */
object ArticleAdapter2 : Adapter<ImageFragment> {
    /**
     * The position of a name in this list is the index selectName returns, and each index is wired
     * to one branch of the when in fromJson. Reordering, adding or removing a name means
     * renumbering those branches to match.
     */
    private val RESPONSE_NAMES = listOf(
        "id",
        "link",
        "mainSport",
        "author",
        "displayAuthor",
        "blog",
        "mainPhoto",
        "reactions",
        "title",
        "structuredDescription",
        "structuredBody",
        "publicationTime",
        "commentsCount",
        "tags",
        "label",
        "url",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ImageFragment {
        // Every variable starts as null, so after the loop null means the key never appeared or,
        // for nullable fields, held JSON null. The required fields are checked only once the loop
        // has ended.
        var id: String? = null
        var link: String? = null
        var mainSport: ImageFragment.SportIdData? = null
        var author: List<FragmentWithId.TypenameFragment>? = null
        var displayAuthor: List<ImageFragment.TypenameWrapper>? = null
        var blog: ImageFragment.BlogRef? = null
        var mainPhoto: ImageFragment.ImageFragmentData? = null
        var reactions: PostContentFeedFragment.Reactions? = null
        var title: ArticleFragment.DefaultValue? = null
        var structuredDescription: DescriptionFragment.DescriptionRef? = null
        var structuredBody: FragmentWithTypenameData? = null
        var publicationTime: Any? = null
        var commentsCount: Int? = null
        var tags: List<TypenameFragment.Typename>? = null
        var label: String? = null
        var url: String? = null
        // Keys may arrive in any order. A key seen twice simply overwrites its variable, so the
        // last value wins. Any index outside 0 to 15 leaves the loop and ends reading of this
        // object.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // id and url use StringAdapter rather than NullableStringAdapter, so only an
                // absent key reaches the missingField check below.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj() wraps the nested value as an object. With no nullable() wrapper, mainSport
                // must be an object, not null.
                2 -> mainSport = SportIdAdapter.obj().fromJson(reader, customScalarAdapters)
                // obj(true) buffers each author object before its adapter reads it, so that
                // adapter can rewind over it. list() applies the adapter to each array element,
                // and nullable() turns a JSON null into a null list.
                3 -> author = FragmentWithTypenameAdapter2.obj(true).list().nullable().fromJson(
                    reader,
                    customScalarAdapters,
                )
                4 -> displayAuthor = TypenameWrapperAdapter8.obj(true).list().nullable().fromJson(
                    reader,
                    customScalarAdapters,
                )
                5 -> blog = AvatarTitleAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                6 -> mainPhoto = ImageFragmentAdapter2.obj().nullable().fromJson(
                    reader,
                    customScalarAdapters,
                )
                // reactions and the two structured fields below are required objects. They are
                // read with buffering but without nullable(), so an absent key is caught by
                // missingField after the loop.
                7 -> reactions = TypenameFragmentAdapter1.obj(true).fromJson(
                    reader,
                    customScalarAdapters,
                )
                8 -> title = DefaultValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                9 -> structuredDescription = TypenameWithNodeAdapter.obj(true).fromJson(
                    reader,
                    customScalarAdapters,
                )
                10 -> structuredBody = FragmentWithTypenameAdapter.obj(true).fromJson(
                    reader,
                    customScalarAdapters,
                )
                // The value is kept as a generic JSON value with no date conversion, and null
                // stays null.
                11 -> publicationTime = NullableAnyAdapter.fromJson(
                    reader,
                    customScalarAdapters,
                )
                // commentsCount is a required Int. For example, an object lacking this key ends
                // the loop with commentsCount null, and missingField then stops on
                // "commentsCount".
                12 -> commentsCount = IntAdapter.fromJson(reader, customScalarAdapters)
                13 -> tags = TypenameFragmentAdapter.obj(true).list().nullable().fromJson(
                    reader,
                    customScalarAdapters,
                )
                14 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                15 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Construction happens only after all keys are consumed. Each ?: missingField stops with
        // that field's name instead of building a partly filled fragment.
        return ImageFragment(
            id = id ?: missingField(reader, "id"),
            link = link,
            mainSport = mainSport ?: missingField(reader, "mainSport"),
            author = author,
            displayAuthor = displayAuthor,
            blog = blog,
            mainPhoto = mainPhoto,
            reactions = reactions ?: missingField(reader, "reactions"),
            title = title,
            structuredDescription = structuredDescription ?: missingField(reader, "structuredDescription"),
            structuredBody = structuredBody ?: missingField(reader, "structuredBody"),
            publicationTime = publicationTime,
            commentsCount = commentsCount ?: missingField(reader, "commentsCount"),
            tags = tags,
            label = label,
            url = url ?: missingField(reader, "url"),
        )
    }

    /**
     * Writes into an object the caller has already opened, since no beginObject is called here.
     * Nullable fields are always written, as JSON null when empty, so every key appears in the
     * output.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ImageFragment,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("link")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.link)
        writer.name("mainSport")
        SportIdAdapter.obj().toJson(writer, customScalarAdapters, value.mainSport)
        writer.name("author")
        // Each chain here mirrors the one fromJson uses for the same key, so a change on one side
        // must be matched on the other.
        FragmentWithTypenameAdapter2.obj(true).list().nullable().toJson(
            writer,
            customScalarAdapters,
            value.author,
        )
        writer.name("displayAuthor")
        TypenameWrapperAdapter8.obj(true).list().nullable().toJson(
            writer,
            customScalarAdapters,
            value.displayAuthor,
        )
        writer.name("blog")
        AvatarTitleAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.blog)
        writer.name("mainPhoto")
        ImageFragmentAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.mainPhoto)
        writer.name("reactions")
        TypenameFragmentAdapter1.obj(true).toJson(writer, customScalarAdapters, value.reactions)
        writer.name("title")
        DefaultValueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.title)
        writer.name("structuredDescription")
        TypenameWithNodeAdapter.obj(true).toJson(
            writer,
            customScalarAdapters,
            value.structuredDescription,
        )
        writer.name("structuredBody")
        FragmentWithTypenameAdapter.obj(true).toJson(
            writer,
            customScalarAdapters,
            value.structuredBody,
        )
        writer.name("publicationTime")
        NullableAnyAdapter.toJson(
            writer,
            customScalarAdapters,
            value.publicationTime,
        )
        writer.name("commentsCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.commentsCount)
        writer.name("tags")
        TypenameFragmentAdapter.obj(true).list().nullable().toJson(
            writer,
            customScalarAdapters,
            value.tags,
        )
        writer.name("label")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
