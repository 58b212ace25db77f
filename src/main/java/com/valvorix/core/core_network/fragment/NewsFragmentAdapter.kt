/*
 * Converts NewsMainFeedFragment.Item between JSON and Kotlin. fromJson reads up to ten keys in any
 * order into locals. It fails if any of the six required keys (id, title, sports, commentsCount,
 * isMain, isMainSection) is absent, and otherwise builds the item. toJson writes all ten keys back
 * in RESPONSE_NAMES order. Nested values are handed to other adapters: title to
 * DefaultValueAdapter19, each sports entry to NameFragmentAdapter2, and mainPhoto to
 * WebpImageAdapter3.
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

object NewsFragmentAdapter : Adapter<NewsMainFeedFragment.Item> {
  /**
   * Each key's index is the number selectName returns for it, so the order of this list and the
   * branch numbers 0 to 9 below must change together.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "title",
    "sports",
    "publicationTime",
    "commentsCount",
    "isMain",
    "isMainSection",
    "label",
    "link",
    "mainPhoto"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsMainFeedFragment.Item {
    var id: kotlin.String? = null
    var title: NewsMainFeedFragment.Title? = null
    var sports: List<NewsMainFeedFragment.Sport>? = null
    var publicationTime: kotlin.Any? = null
    var commentsCount: kotlin.Int? = null
    var isMain: kotlin.Boolean? = null
    var isMainSection: kotlin.Boolean? = null
    var label: kotlin.String? = null
    var link: kotlin.String? = null
    var mainPhoto: DefaultValueHolder.MainPhoto? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = DefaultValueAdapter19.obj().fromJson(reader, customScalarAdapters)
        2 -> sports = NameFragmentAdapter2.obj().list().fromJson(reader, customScalarAdapters)
        // NullableAnyAdapter keeps publicationTime as an untyped Any? value with no conversion. It
        // has no missingField check, so both an absent key and a JSON null give null.
        3 -> publicationTime = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        4 -> commentsCount = IntAdapter.fromJson(reader, customScalarAdapters)
        5 -> isMain = BooleanAdapter.fromJson(reader, customScalarAdapters)
        6 -> isMainSection = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // label, link and mainPhoto use nullable adapters and are never checked, so each may be
        // null or missing in the JSON and the item still decodes.
        7 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        8 -> link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        9 -> mainPhoto = WebpImageAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    if (id == null) missingField(reader, "id")

    if (title == null) missingField(reader, "title")

    if (sports == null) missingField(reader, "sports")

    // Only the six required values are checked, and missingField returns Nothing, so each of them
    // is smart-cast to non-null for the constructor call.
    if (commentsCount == null) missingField(reader, "commentsCount")

    if (isMain == null) missingField(reader, "isMain")

    if (isMainSection == null) missingField(reader, "isMainSection")

    return NewsMainFeedFragment.Item(
      id = id,
      title = title,
      sports = sports,
      publicationTime = publicationTime,
      commentsCount = commentsCount,
      isMain = isMain,
      isMainSection = isMainSection,
      label = label,
      link = link,
      mainPhoto = mainPhoto
    )
  }

  /**
   * Every key is written, including the optional ones, so a null label, link, publicationTime or
   * mainPhoto is emitted as an explicit JSON null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsMainFeedFragment.Item) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    DefaultValueAdapter19.obj().toJson(writer, customScalarAdapters, value.title)
    writer.name("sports")
    NameFragmentAdapter2.obj().list().toJson(writer, customScalarAdapters, value.sports)
    writer.name("publicationTime")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.publicationTime)
    writer.name("commentsCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.commentsCount)
    writer.name("isMain")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isMain)
    writer.name("isMainSection")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isMainSection)
    writer.name("label")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
    writer.name("link")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.link)
    writer.name("mainPhoto")
    WebpImageAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.mainPhoto)
  }
}
