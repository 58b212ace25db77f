/*
 * Parses ParentCommentFragment.ParentCommentUser in two passes over one object. The first pass
 * keeps only __typename, then a rewind lets OnTagExtraAdapter read the whole object into
 * userShortData. toJson writes __typename, then lets OnTagExtraAdapter append its own fields to
 * the same open object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameWrapperAdapter2 : Adapter<ParentCommentFragment.ParentCommentUser> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParentCommentFragment.ParentCommentUser {
      var _typename: String? = null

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
      // userShortData is built from the full object, whatever keys the first pass saw.
      val userShortData = OnTagExtraAdapter.fromJson(_reader, customScalarAdapters)

      // A missing __typename fails through missingField only after userShortData has been read.
      checkNotNull(__typename) {
        missingField(reader, "__typename")
      }

      return ParentCommentFragment.ParentCommentUser(
        __typename = __typename,
        userShortData = userShortData
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParentCommentFragment.ParentCommentUser) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      OnTagExtraAdapter.toJson(writer, customScalarAdapters, value.userShortData)
    }
  }
