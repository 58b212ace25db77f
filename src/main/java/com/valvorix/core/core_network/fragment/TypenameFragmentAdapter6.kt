/*
 * Reads a ChildThread object twice: once for its __typename, then again from the start through
 * ItemsPageAdapter, which builds childThreadFragment from the same fields. toJson writes
 * __typename and then lets ItemsPageAdapter write into the same object, with no name of its own
 * before it.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object TypenameFragmentAdapter6 : Adapter<CommentsFeedFragment.ChildThread> {
  private val FIELD_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CommentsFeedFragment.ChildThread {
    var typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment's own fields
    reader.rewind()
    val childThreadFragment = ItemsPageAdapter.fromJson(reader, customScalarAdapters)
    // This check comes after the fragment read, so a missing __typename is reported only once
    // ItemsPageAdapter has parsed the object.
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return CommentsFeedFragment.ChildThread(
      typename = typename,
      childThreadFragment = childThreadFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CommentsFeedFragment.ChildThread,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    ItemsPageAdapter.toJson(writer, customScalarAdapters, value.childThreadFragment)
  }
}
