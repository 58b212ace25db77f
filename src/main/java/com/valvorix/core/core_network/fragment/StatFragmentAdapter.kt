/*
 * Converts an item object between JSON and ItemFragment.Item by combining its __typename with the
 * fields that BodyParagraphFragmentAdapter reads from the same object. Reading makes two passes
 * over one object, so the reader must support rewind. Writing puts the type name and the
 * fragment's fields into a single object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.fragment.ItemFragment.Item

@Suppress("NAME_SHADOWING")
object StatFragmentAdapter : Adapter<Item> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Item {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads the same object again from the start
    reader.rewind()
    // The body is parsed before __typename is checked, so a malformed body fails first even when
    // __typename is also absent.
    val body = BodyParagraphFragmentAdapter.fromJson(reader, customScalarAdapters)
    return Item(

      __typename = typename ?: missingField(reader, "__typename"),
      body = body
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Item) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    BodyParagraphFragmentAdapter.toJson(writer, customScalarAdapters, value.body)
  }
}
