/*
 * Converts the JSON of one news item to NewsContentFragment and back. fromJson keeps one nullable
 * local per key and fills them as selectName matches keys in any order. It then builds the
 * fragment, throwing through missingField for each required key that never appeared. Nested values
 * are handed to other adapters through obj(), list() and nullable() wrappers, and toJson uses the
 * identical chain for each key, writing them in the order of RESPONSE_NAMES.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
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

object PostAdapter : Adapter<NewsContentFragment> {
    /**
     * Each name's position here is the number matched in fromJson's when branches, so inserting or
     * reordering a name means renumbering those branches to match.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "id", "link", "hru", "title", "sports", "source", "publicationTime", "commentsCount", "isMain",
        "mainPhoto", "structuredBody", "structuredDescription", "author", "displayAuthor", "tags",
        "label", "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsContentFragment {
        var id: String? = null
        var link: String? = null
        var hru: String? = null
        var title: NewsContentFragment.Title? = null
        var sports: List<NewsContentFragment.Sport>? = null
        var source: NewsContentFragment.Source? = null
        // Read with NullableAnyAdapter, so it holds whatever JSON value arrives, whether string,
        // number, map, list or null, with no type check.
        var publicationTime: Any? = null
        var commentsCount: Int? = null
        var isMain: Boolean? = null
        var mainPhoto: NewsContentFragment.MainPhoto? = null
        var structuredBody: NewsContentFragment.StructuredBody? = null
        var structuredDescription: NewsContentFragment.StructuredDescription? = null
        var author: NewsContentFragment.Author? = null
        var displayAuthor: List<DisplayAuthorFragment.DisplayAuthor>? = null
        var tags: List<TagContainerFragment.Tag>? = null
        var label: String? = null
        var url: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // id, url, commentsCount and isMain use non-nullable scalar adapters, while link,
                // hru and label use NullableStringAdapter. A JSON null under one of the required
                // keys fails in the adapter itself rather than later at missingField.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> hru = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> title = DefaultValueAdapter15.obj()
                    .fromJson(reader, customScalarAdapters)
                // sports is a list but not wrapped in nullable(), so a JSON null is rejected,
                // while an empty array is accepted as an empty list.
                4 -> sports =
                    NameOnlyAdapter.obj().list()
                        .fromJson(reader, customScalarAdapters)
                5 -> source =
                    NameUrlAdapter.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                6 -> publicationTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                7 -> commentsCount = IntAdapter.fromJson(reader, customScalarAdapters)
                8 -> isMain = BooleanAdapter.fromJson(reader, customScalarAdapters)
                9 -> mainPhoto =
                    WebpMetaAdapter.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                // obj(true) buffers the object before the inner adapter reads it, so that adapter
                // can rewind within it. The next four fields use the same buffered wrapper, and
                // toJson mirrors each one.
                10 -> structuredBody =
                    TypenameHolderAdapter.obj(true)
                        .fromJson(reader, customScalarAdapters)
                11 -> structuredDescription =
                    TournamentAdapter2.obj(true)
                        .fromJson(reader, customScalarAdapters)
                12 -> author =
                    TypenameNestedAdapter.obj(true)
                        .fromJson(reader, customScalarAdapters)
                // displayAuthor and tags may be null or absent. When an array is present, each
                // element goes through the buffered object wrapper.
                13 -> displayAuthor =
                    TypenameNestedAltAdapter.obj(true).list().nullable()
                        .fromJson(reader, customScalarAdapters)
                14 -> tags =
                    TypedNodeFragmentAdapter.obj(true).list().nullable()
                        .fromJson(reader, customScalarAdapters)
                15 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                16 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // Any result outside 0..16 ends the loop. A key seen twice keeps its last
                    // value.
                    break
                }
            }
        }

        // The nullable fields (link, hru, source, publicationTime, mainPhoto, displayAuthor, tags,
        // label) pass through as read, so an absent key and a JSON null both become null. Every
        // other field goes through missingField, which throws for the first absent key in this
        // argument order.
        return NewsContentFragment(
            id = id ?: missingField(reader, "id"),
            link = link,
            hru = hru,
            title = title ?: missingField(reader, "title"),
            sports = sports ?: missingField(reader, "sports"),
            source = source,
            publicationTime = publicationTime,
            commentsCount = commentsCount ?: missingField(reader, "commentsCount"),
            isMain = isMain ?: missingField(reader, "isMain"),
            mainPhoto = mainPhoto,
            structuredBody = structuredBody ?: missingField(reader, "structuredBody"),
            structuredDescription = structuredDescription ?: missingField(reader, "structuredDescription"),
            author = author ?: missingField(reader, "author"),
            displayAuthor = displayAuthor,
            tags = tags,
            label = label,
            url = url ?: missingField(reader, "url")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsContentFragment) {
        // Every key is written even when its value is null, so the output always carries all
        // seventeen names. The wrapper chains must match those in fromJson for the object to read
        // back.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("link")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.link)
        writer.name("hru")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.hru)
        writer.name("title")
        DefaultValueAdapter15.obj()
            .toJson(writer, customScalarAdapters, value.title)
        writer.name("sports")
        NameOnlyAdapter.obj().list()
            .toJson(writer, customScalarAdapters, value.sports)
        writer.name("source")
        NameUrlAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.source)
        writer.name("publicationTime")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.publicationTime)
        writer.name("commentsCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.commentsCount)
        writer.name("isMain")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isMain)
        writer.name("mainPhoto")
        WebpMetaAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.mainPhoto)
        writer.name("structuredBody")
        TypenameHolderAdapter.obj(true)
            .toJson(writer, customScalarAdapters, value.structuredBody)
        writer.name("structuredDescription")
        TournamentAdapter2.obj(true)
            .toJson(writer, customScalarAdapters, value.structuredDescription)
        writer.name("author")
        TypenameNestedAdapter.obj(true)
            .toJson(writer, customScalarAdapters, value.author)
        writer.name("displayAuthor")
        TypenameNestedAltAdapter.obj(true).list().nullable()
            .toJson(writer, customScalarAdapters, value.displayAuthor)
        writer.name("tags")
        TypedNodeFragmentAdapter.obj(true).list().nullable()
            .toJson(writer, customScalarAdapters, value.tags)
        writer.name("label")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("url")
        StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
