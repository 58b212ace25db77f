/*
 * Writes the three required GetUserCommentsQuery variables, in order: userId as a string, then
 * page and pageSize as integers. They go into a JSON object the caller has opened. No value is
 * range-checked, so a zero or negative page passes through unchanged.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetUserCommentsQuery

object UserPageInputAdapter {
  fun toJson(writer: JsonWriter, `value`: GetUserCommentsQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: kotlin.Boolean) {
    writer.name("userId")
    StringAdapter.toJson(writer, customScalarAdapters, value.userId)
    writer.name("page")
    IntAdapter.toJson(writer, customScalarAdapters, value.page)
    writer.name("pageSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
  }
}
