/*
 * Converts the Get object of a MatchHomeTabDataQuery response, a __typename plus a messages
 * fragment. Reading scans the object once for __typename, rewinds, and lets
 * MessagesFragmentAdapter read it again in full. Writing emits __typename and then the fragment's
 * fields into that same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.MatchHomeTabDataQuery.Get
import com.valvorix.core.core_network.fragment.MessagesFragmentAdapter

object TypenameRefFragmentAdapter : Adapter<Get> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Get {
    var typename: String? = null
    while(true) {
      // Index 0 is __typename, the only key this pass collects.
      when(reader.selectName(responseNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from the start
    reader.rewind()
    // The fragment is parsed from the full object without any typename condition, so it is always
    // present in Get.
    val broadcastFragment = MessagesFragmentAdapter.fromJson(reader, customScalarAdapters)
    // Because missingField runs after the fragment read, a response lacking __typename still goes
    // through MessagesFragmentAdapter before it throws.
    return Get(
      __typename = typename ?: missingField(reader, "__typename"),
      broadcastFragment = broadcastFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Get,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // MessagesFragmentAdapter adds its fields beside __typename, not under a nested key.
    MessagesFragmentAdapter.toJson(writer, customScalarAdapters, value.broadcastFragment)
  }

  private val responseNames: List<String> = listOf("__typename")
}
