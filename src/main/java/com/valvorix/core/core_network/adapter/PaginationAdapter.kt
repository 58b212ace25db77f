/*
 * Decodes ClubMainFeedQuery.PaginationInfo by first reading __typename. Only for the
 * PaginationByPage type does it rewind and read the same object again through PageInfoAdapter2
 * into a fragment. Writing mirrors this, with __typename first and then the fragment's fields
 * inline in the same object when the fragment is present.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import com.valvorix.core.core_network.ClubMainFeedQuery
import com.valvorix.core.core_network.fragment.PageInfoAdapter2
import com.valvorix.core.core_network.fragment.PaginationInfoFragment

object PaginationAdapter : Adapter<ClubMainFeedQuery.PaginationInfo> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClubMainFeedQuery.PaginationInfo {
    var paginationInfoFragment: PaginationInfoFragment? = null
    var __typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing __typename fails here with IllegalStateException, before the type test below that
    // needs it.
    check(__typename != null) {
        "__typename was not found"
    }

    // The fragment is only read when the object is a PaginationByPage
    if (possibleTypes("PaginationByPage").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // rewind returns to the start of the object so that PageInfoAdapter2 sees all of its keys,
      // not only __typename. This needs a reader buffered over this object.
      reader.rewind()
      paginationInfoFragment = PageInfoAdapter2.fromJson(reader, customScalarAdapters)
    }

    return ClubMainFeedQuery.PaginationInfo(
      __typename = __typename,
      paginationInfoFragment = paginationInfoFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ClubMainFeedQuery.PaginationInfo,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    val paginationInfoFragment = value.paginationInfoFragment
    if (paginationInfoFragment != null) {
      // For any other typename the fragment is null, so only __typename is written.
      PageInfoAdapter2.toJson(writer, customScalarAdapters, paginationInfoFragment)
    }
  }
}
