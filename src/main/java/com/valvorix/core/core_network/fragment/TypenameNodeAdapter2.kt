/*
 * Builds a PostMainFeedFragment.Reactions by reading __typename, then rewinding so
 * ReactionCountsAdapter can parse the same object for the reaction data. When writing,
 * ReactionCountsAdapter puts its fields right after __typename, so both end up as siblings in one
 * object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameNodeAdapter2 : Adapter<PostMainFeedFragment.Reactions> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostMainFeedFragment.Reactions {
      var _typename: String? = null

      // This is the same reader instance, so rewinding it lets the fragment adapter see every
      // field, including the __typename already consumed.
      var _reader = reader

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val __typename = _typename

      // Re-read the same object for the fragment's fields
      _reader.rewind()
      val reactionsFragment = ReactionCountsAdapter.fromJson(_reader, customScalarAdapters)

      // For input such as {"__typename":"X",...}, __typename is X; if the key is absent, the parse
      // fails here after ReactionCountsAdapter has already run.
      checkNotNull(__typename) {
        missingField(reader, "__typename")
      }

      return PostMainFeedFragment.Reactions(
        __typename = __typename,
        reactionsFragment = reactionsFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostMainFeedFragment.Reactions) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ReactionCountsAdapter.toJson(writer, customScalarAdapters, value.reactionsFragment)
    }
  }
