/*
 * Serializes BestPostsTagsFragment.Team, an object made of a __typename plus a
 * BetsPostsTagTeamFragment whose fields EntityAdapter handles. fromJson takes __typename in a
 * first pass, rewinds, and lets EntityAdapter read the same keys for the fragment. toJson writes
 * __typename and then EntityAdapter's fields with no name between them, so both share one JSON
 * object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object WrapperAdapter : Adapter<BestPostsTagsFragment.Team> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BestPostsTagsFragment.Team {
    var typename: String? = null
    var betsPostsTagTeamFragment: BetsPostsTagTeamFragment? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          // the fragment's fields are read again from the start of the same object
          reader.rewind()
          // Even without a __typename in the JSON, the object is still parsed here; missingField
          // throws only while the result is being built.
          betsPostsTagTeamFragment = EntityAdapter.fromJson(reader, customScalarAdapters)
          return BestPostsTagsFragment.Team(
            __typename = typename ?: missingField(reader, "__typename"),
            betsPostsTagTeamFragment = betsPostsTagTeamFragment
          )
        }
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BestPostsTagsFragment.Team
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    EntityAdapter.toJson(writer, customScalarAdapters, value.betsPostsTagTeamFragment)
  }
}
