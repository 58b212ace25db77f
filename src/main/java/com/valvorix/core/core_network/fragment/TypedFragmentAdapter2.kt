/*
 * Reads and writes one bracket item by pairing its __typename with an embedded match fragment. The
 * typename is read first, the reader is rewound, and MatchFragmentAdapter5 parses the same object;
 * after that, a missing __typename throws through missingField.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object TypedFragmentAdapter2 : Adapter<BracketFragment.Item> {
  private val RESPONSE_KEYS = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BracketFragment.Item {
    var typename: String? = null
    while (reader.selectName(RESPONSE_KEYS) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    reader.rewind()
    // The fragment is parsed before the typename check, so any error it raises comes ahead of a
    // missing __typename report.
    val bracketMatchFragment = MatchFragmentAdapter5.fromJson(reader, customScalarAdapters)

    if (typename == null) {
      missingField(reader, "__typename")
    }
    return BracketFragment.Item(
      __typename = typename,
      bracketMatchFragment = bracketMatchFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BracketFragment.Item) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment adapter receives the same writer right after __typename has been written.
    MatchFragmentAdapter5.toJson(writer, customScalarAdapters, value.bracketMatchFragment)
  }
}
