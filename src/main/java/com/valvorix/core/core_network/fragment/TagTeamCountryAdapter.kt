/*
 * Parses and writes the tag-team extras of an OnTagTeamExtra: an enum type decoded by
 * TagTeamTypeAdapter and a country object handled by PictureFragmentAdapter3. fromJson accepts the
 * two keys in any order and requires both. toJson writes type first, then country.
 */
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

object TagTeamCountryAdapter : Adapter<OnTagTeamExtra> {
  /**
   * Index 0 selects type and index 1 selects country in the when below.
   */
  private val RESPONSE_NAMES: List<String> = listOf("type", "country")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnTagTeamExtra {
    var type: TagTeamType? = null
    var country: BestPostsTagsFragment.Country? = null
    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> type = TagTeamTypeAdapter.fromJson(reader, customScalarAdapters)
        // One required object, as every other document reads a team's country.
        1 -> country = PictureFragmentAdapter3.obj().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // The checks run after the loop, so a body with only type is read fully and then rejected at
    // the country check.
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
    writer.name("country")
    PictureFragmentAdapter3.obj().toJson(writer, customScalarAdapters, value.country)
  }
}
