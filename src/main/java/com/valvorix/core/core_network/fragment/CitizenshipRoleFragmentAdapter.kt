/*
 * Converts between JSON and BestPostsTagsFragment.OnTagPersonExtra, handing the "citizenship" list
 * to NamePictureAdapter and the "role" object to TagPersonRoleFragmentAdapter. fromJson reads
 * fields in any order and then requires both. toJson writes both fields in a fixed order.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object CitizenshipRoleFragmentAdapter : Adapter<BestPostsTagsFragment.OnTagPersonExtra> {
  private val RESPONSE_NAMES: List<String> = listOf("citizenship", "role")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BestPostsTagsFragment.OnTagPersonExtra {
    var citizenship: List<Citizenship>? = null
    var role: BestPostsTagsFragment.Role? = null
    // Each pass reads one matched field, and the loop stops once selectName returns an index
    // outside 0..1.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> citizenship = NamePictureAdapter.obj().list().fromJson(reader, customScalarAdapters)
        1 -> role = TagPersonRoleFragmentAdapter.obj().fromJson(reader, customScalarAdapters) as BestPostsTagsFragment.Role
        else -> break
      }
    }
    // missingField returns Nothing, so after these checks both values are known to be non-null.
    if (citizenship == null) {
      missingField(reader, "citizenship")
    }
    if (role == null) {
      missingField(reader, "role")
    }
    return BestPostsTagsFragment.OnTagPersonExtra(
        citizenship = citizenship,
        role = role
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BestPostsTagsFragment.OnTagPersonExtra,
  ) {
    writer.name("citizenship")
    NamePictureAdapter.obj().list().toJson(writer, customScalarAdapters,
        value.citizenship)
    writer.name("role")
    TagPersonRoleFragmentAdapter.obj().toJson(writer, customScalarAdapters, value.role)
  }
}
