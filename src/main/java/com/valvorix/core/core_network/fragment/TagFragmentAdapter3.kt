/*
 * Translates BestPostsTagsFragment to and from JSON. fromJson gathers id, type, mainLogo, extra
 * and statObject by key. It requires id, type and extra, and lets mainLogo and statObject be null
 * or absent. toJson writes all five keys in list order. Nested objects are handed to UrlAdapter6,
 * TagExtraFragmentAdapter and StatPlayerAdapter, and type goes through TagTypeAdapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.TagType
import com.valvorix.core.core_network.type.adapter.TagTypeAdapter

object TagFragmentAdapter3 : Adapter<BestPostsTagsFragment> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "type",
    "mainLogo",
    "extra",
    "statObject"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BestPostsTagsFragment {
    var id: kotlin.String? = null
    var type: TagType? = null
    var mainLogo: BestPostsTagsFragment.MainLogo? = null
    var extra: BestPostsTagsFragment.Extra? = null
    var statObject: NamePictureFragment.StatObject? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> type = TagTypeAdapter.fromJson(reader, customScalarAdapters)
        2 -> mainLogo = UrlAdapter6.obj().nullable().fromJson(reader, customScalarAdapters)
        // extra and statObject use obj(true), which buffers the nested object so the adapter
        // inside can rewind over it; mainLogo uses the unbuffered obj().
        3 -> extra = TagExtraFragmentAdapter.obj(true).fromJson(reader, customScalarAdapters)
        // nullable() checks for a JSON null before the object is opened, so a null statObject
        // never reaches StatPlayerAdapter.
        4 -> statObject = StatPlayerAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    if (id == null) missingField(reader, "id")

    if (type == null) missingField(reader, "type")

    // mainLogo and statObject are skipped here because their adapters already accept null. extra
    // must be present even though it is a nested object.
    if (extra == null) missingField(reader, "extra")

    return BestPostsTagsFragment(
      id = id,
      type = type,
      mainLogo = mainLogo,
      extra = extra,
      statObject = statObject
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BestPostsTagsFragment) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("type")
    TagTypeAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("mainLogo")
    UrlAdapter6.obj().nullable().toJson(writer, customScalarAdapters, value.mainLogo)
    writer.name("extra")
    TagExtraFragmentAdapter.obj(true).toJson(writer, customScalarAdapters, value.extra)
    writer.name("statObject")
    StatPlayerAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.statObject)
  }
}
