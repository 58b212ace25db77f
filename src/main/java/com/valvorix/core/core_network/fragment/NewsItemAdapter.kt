/*
 * Reads and writes one news feed item as a NewsContentFeedFragment over Apollo's streaming JSON
 * reader and writer. fromJson collects each known key into a local variable, checks the required
 * ones, and then builds the object; toJson writes all ten keys back in a fixed order. Nested parts
 * go to other adapters wrapped with obj(), list() and nullable(), and those wrappers handle the
 * object and array brackets and the null values. Neither method opens or closes the surrounding
 * object, so a caller must already have positioned the reader or writer inside it.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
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

object NewsItemAdapter : Adapter<NewsContentFeedFragment> {
    /**
     * Each position in this list is the number matched in fromJson, so reordering or inserting a
     * name means renumbering the when branches.
     */
    private val RESPONSE_NAMES = listOf("id", "link", "titleAlias", "sports", "publicationTime", "commentsCount", "isMain", "isMainSection", "label", "mainPhoto")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsContentFeedFragment {
        var id: String? = null
        var link: String? = null
        var titleAlias: TitleAlias? = null
        var sports: List<NewsContentFeedFragment.Sport>? = null
        var publicationTime: Any? = null
        var commentsCount: Int? = null
        var isMain: Boolean? = null
        var isMainSection: Boolean? = null
        var label: String? = null
        var mainPhoto: NewsContentFeedFragment.MainPhoto? = null
        // selectName gives the index of the next key found in RESPONSE_NAMES, and any other result
        // leaves the loop; a key seen twice overwrites the earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> link = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                2 -> titleAlias = DefaultValueFieldAdapter.obj().fromJson(reader, customScalarAdapters)
                // sports must be a JSON array of non-null objects; an empty array gives an empty
                // list, which passes the missing-field check below.
                3 -> sports = PlayerNameAdapter.obj().list().fromJson(reader, customScalarAdapters)
                4 -> publicationTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                5 -> commentsCount = IntAdapter.fromJson(reader, customScalarAdapters)
                6 -> isMain = BooleanAdapter.fromJson(reader, customScalarAdapters)
                7 -> isMainSection = BooleanAdapter.fromJson(reader, customScalarAdapters)
                8 -> label = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                9 -> mainPhoto = WebpImageAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField returns Nothing, so each check throws when a required key was absent, and
        // that lets the values pass to the non-null constructor parameters; link, publicationTime,
        // label and mainPhoto simply stay null when absent.
        if (id == null) missingField(reader, "id")
        if (titleAlias == null) missingField(reader, "titleAlias")
        if (sports == null) missingField(reader, "sports")
        if (commentsCount == null) missingField(reader, "commentsCount")
        if (isMain == null) missingField(reader, "isMain")
        if (isMainSection == null) missingField(reader, "isMainSection")
        return NewsContentFeedFragment(
            id,
            link,
            titleAlias,
            sports,
            publicationTime,
            commentsCount,
            isMain,
            isMainSection,
            label,
            mainPhoto
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsContentFeedFragment) {
        // Every key is written, the nullable ones as JSON null, in the same order as
        // RESPONSE_NAMES.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("link")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.link)
        writer.name("titleAlias")
        DefaultValueFieldAdapter.obj().toJson(writer, customScalarAdapters, value.titleAlias)
        writer.name("sports")
        PlayerNameAdapter.obj().list().toJson(writer, customScalarAdapters, value.sports)
        writer.name("publicationTime")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.publicationTime)
        writer.name("commentsCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.commentsCount)
        writer.name("isMain")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isMain)
        writer.name("isMainSection")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isMainSection)
        writer.name("label")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.label)
        writer.name("mainPhoto")
        WebpImageAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.mainPhoto)
    }
}
