package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.TagTeamType
import com.valvorix.core.core_network.type.adapter.TagTeamTypeAdapter

/**
 * Both type and country are required. selectName matches by name, so their order in the input does
 * not matter.
 */
object TagTeamCountryAdapter : Adapter<OnTagTeamExtra> {
  private val RESPONSE_NAMES: List<String> = listOf("type", "country")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnTagTeamExtra {
    var type: TagTeamType? = null
    var country: List<BestPostsTagsFragment.Country>? = null
    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> type = TagTeamTypeAdapter.fromJson(reader, customScalarAdapters)
        // Each list element is a required object. An empty list passes the check below, but a
        // missing country does not.
        1 -> country = PictureFragmentAdapter3.obj().list().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // missingField throws, so type and country are non-null at construction.
    if (type == null) {
      missingField(reader, "type")
    }

    if (country == null) {
      missingField(reader, "country")
    }

    return OnTagTeamExtra(
      type = type,
      country = country
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnTagTeamExtra) {
    writer.name("type")
    TagTeamTypeAdapter.toJson(writer, customScalarAdapters, value.type)
    // country is written as an array, in list order.
    writer.name("country")
    PictureFragmentAdapter3.obj().list().toJson(writer, customScalarAdapters, value.country)
  }
}
