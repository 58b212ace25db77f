/*
 * Decodes PostsByIdQuery.PostGet in two passes over the same JSON object. The first pass reads its
 * own __typename, topLevelComments and matches. After a rewind, the second pass reads the whole
 * object again through ArticleAdapter2 into postContentFragment. toJson writes the three fields
 * and then lets ArticleAdapter2 add its keys at the same level.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.PostsByIdQuery
import com.valvorix.core.core_network.fragment.ArticleAdapter2

object TopLevelCommentsResultAdapter : Adapter<PostsByIdQuery.PostGet> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "topLevelComments",
    "matches"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostsByIdQuery.PostGet {
    var __typename: String? = null
    var topLevelComments: PostsByIdQuery.TopLevelComments? = null
    var matches: List<PostsByIdQuery.Match>? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // topLevelComments must be an object. matches may be null, or a list whose elements are
        // each read by TypenameFragmentWithDiscussionAdapter.
        1 -> topLevelComments = TypenameFragmentQAdapter.obj(true).fromJson(reader, customScalarAdapters)
        2 -> matches = TypenameFragmentWithDiscussionAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the fragment fields from the start of the same object
    reader.rewind()
    // The fragment is read before the required fields are checked, so a missing __typename or
    // topLevelComments is reported only after ArticleAdapter2 has gone through the object.
    val postContentFragment = ArticleAdapter2.fromJson(reader, customScalarAdapters)
    return PostsByIdQuery.PostGet(
      __typename = __typename ?: missingField(reader, "__typename"),
      topLevelComments = topLevelComments ?: missingField(reader, "topLevelComments"),
      matches = matches,
      postContentFragment = postContentFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PostsByIdQuery.PostGet,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("topLevelComments")
    TypenameFragmentQAdapter.obj(true).toJson(writer, customScalarAdapters, value.topLevelComments)

    writer.name("matches")
    TypenameFragmentWithDiscussionAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.matches)

    // No name precedes this call, so ArticleAdapter2 writes its names and values straight into
    // this object.
    ArticleAdapter2.toJson(writer, customScalarAdapters, value.postContentFragment)
  }
}
