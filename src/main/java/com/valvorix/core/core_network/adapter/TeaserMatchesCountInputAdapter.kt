/*
 * Writes the teaserMatchesCount variable of GetPopularTeaserMatchesQuery as a JSON integer field.
 * The caller opens and closes the surrounding object around this call.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetPopularTeaserMatchesQuery

internal object TeaserMatchesCountInputAdapter {
  fun toJson(writer: JsonWriter, value: GetPopularTeaserMatchesQuery, customScalarAdapters: CustomScalarAdapters, isEncodingVariables: Boolean) {
    writer.name("teaserMatchesCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.teaserMatchesCount)
  }
}
