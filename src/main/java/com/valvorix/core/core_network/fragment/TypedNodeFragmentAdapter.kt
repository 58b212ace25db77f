/*
 * Parses a tag object that carries __typename alongside a fragment's fields. A first pass reads
 * only __typename; then the reader is rewound and SportTournamentAdapter reads the same object to
 * build the fragment. toJson writes __typename and then lets SportTournamentAdapter add its own
 * keys into the same open object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypedNodeFragmentAdapter : Adapter<TagContainerFragment.Tag> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagContainerFragment.Tag {
    var typename: String? = null
    // The loop only reads __typename and ends once selectName returns anything other than 0.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    // The fragment fields are read from the same object again
    reader.rewind()
    // rewind needs a reader that has buffered this object, as obj(true) provides. The __typename
    // check only runs after this call, so a missing __typename still lets the fragment parse
    // before missingField throws.
    val tagShortFragment = SportTournamentAdapter.fromJson(reader, customScalarAdapters)
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return TagContainerFragment.Tag(
        typename = typename,
        tagShortFragment = tagShortFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TagContainerFragment.Tag
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // No key is written before this call: the fragment adapter writes its fields as siblings of
    // __typename.
    SportTournamentAdapter.toJson(writer, customScalarAdapters, value.tagShortFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
