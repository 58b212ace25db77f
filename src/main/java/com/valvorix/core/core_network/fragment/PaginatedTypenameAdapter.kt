/*
 * Reads and writes PostMainFeedFragment.PaginationInfo, whose content depends on its __typename.
 * fromJson first scans for __typename. Only when that names PaginationByPage does it rewind and
 * let PageInfoAdapter2 read the same object as paginationInfoFragment. toJson writes __typename
 * and, if present, the fragment's fields.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

internal object PaginatedTypenameAdapter: com.apollographql.apollo.api.Adapter<PostMainFeedFragment.PaginationInfo> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostMainFeedFragment.PaginationInfo {
    var __typename: kotlin.String? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Unlike the missingField checks elsewhere, an absent __typename raises IllegalStateException,
    // since the type condition below cannot be evaluated without it.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    // The fragment is read only when the type condition matches; the reader is rewound first
    val paginationInfoFragment = if (possibleTypes("PaginationByPage").evaluate(
      customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // rewind returns the reader to the start of the object, so PageInfoAdapter2 also sees fields
      // that the __typename scan passed over.
      reader.rewind()
      PageInfoAdapter2.fromJson(reader, customScalarAdapters)
    } else {
      // Any other __typename leaves paginationInfoFragment null, and toJson then writes only
      // __typename.
      null
    }

    return PostMainFeedFragment.PaginationInfo(
      typename = __typename!!,
      paginationInfoFragment = paginationInfoFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PostMainFeedFragment.PaginationInfo
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    if (value.paginationInfoFragment != null) {
      PageInfoAdapter2.toJson(writer, customScalarAdapters, value.paginationInfoFragment)
    }

  }
}
