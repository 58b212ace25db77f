/*
 * Reads and writes pagination info whose fields come from the PaginationByCursor fragment, chosen
 * by the object's __typename. fromJson first reads only __typename. If that type matches the
 * fragment, it rewinds the reader and lets PageInfoAdapter parse the same object again; otherwise
 * the fragment stays null. toJson writes __typename and then the fragment's fields into the same
 * object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import com.valvorix.core.core_network.CurrentUserDiscussionsQuery
import com.valvorix.core.core_network.fragment.PageInfoAdapter
import com.valvorix.core.core_network.fragment.PaginationByCursorFragment

object PaginatedNodeAdapter : Adapter<CurrentUserDiscussionsQuery.PaginationInfo> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserDiscussionsQuery.PaginationInfo {
    var Typename: String? = null
    var paginationByCursorFragment: PaginationByCursorFragment? = null

    while(true) {
      when (reader.selectName(NAMES)) {
        0 -> Typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing __typename raises IllegalStateException through check rather than a missingField
    // error; the type test below needs the value.
    check(Typename != null) {
      "__typename was not found"}

    // evaluate is true when Typename is one of the fragment's possible types, with the false
    // variables and deferred fragment identifiers passed along; for any other type the fragment
    // stays null.
    if (possibleTypes("PaginationByCursor").evaluate(customScalarAdapters.falseVariables,
        Typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // Go back to the start of the object so the fragment can read its fields
      reader.rewind()

      paginationByCursorFragment = PageInfoAdapter.fromJson(reader, customScalarAdapters)
    };
    return CurrentUserDiscussionsQuery.PaginationInfo(
      Typename = Typename,
      paginationByCursorFragment = paginationByCursorFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurrentUserDiscussionsQuery.PaginationInfo,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.Typename)

    if (value.paginationByCursorFragment != null) {
      PageInfoAdapter.toJson(writer, customScalarAdapters,
          value.paginationByCursorFragment)
    }
  }

  private val NAMES: List<String> = listOf("__typename")
}
