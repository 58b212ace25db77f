/*
 * Builds SeasonTeamTagFragment.SeasonTeamTag by reading one object twice: a first pass picks out
 * __typename, then the reader is rewound and TagTeamInfoFragmentAdapter parses the same object for
 * the fragment's own fields. toJson writes __typename and lets the fragment adapter add its keys
 * into the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameBlockAdapter : Adapter<SeasonTeamTagFragment.SeasonTeamTag> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SeasonTeamTagFragment.SeasonTeamTag {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the same object again
    reader.rewind()
    // The fragment is parsed before __typename is checked, so a missing __typename is reported
    // only after this call returns.
    val tagTeamInfoFragment = TagTeamInfoFragmentAdapter.fromJson(reader, customScalarAdapters)

    if (__typename == null) missingField(reader, "__typename")
    return SeasonTeamTagFragment.SeasonTeamTag(
      __typename,
      tagTeamInfoFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SeasonTeamTagFragment.SeasonTeamTag
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    TagTeamInfoFragmentAdapter.toJson(writer, customScalarAdapters, value.tagTeamInfoFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
