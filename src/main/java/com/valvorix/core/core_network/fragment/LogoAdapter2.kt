/*
 * Reads a tag object holding an optional logo into TagLogoFragment.Tag, with the logo's own fields
 * handled by UrlFragmentAdapter, and writes it back. The logo value has the type
 * BetsPostsTagTeamFragment.Logo.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object LogoAdapter2 : Adapter<TagLogoFragment.Tag> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagLogoFragment.Tag {
    var _logo: BetsPostsTagTeamFragment.Logo? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
         // Here obj() is unbuffered, so the logo object is read in one pass, and nullable() maps a
         // JSON null to a null logo.
         0 -> _logo = UrlFragmentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
         else -> break
      }
    }
    return TagLogoFragment.Tag(
      logo = _logo
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TagLogoFragment.Tag,
  ) {
    writer.name("logo")
    // A null logo is written as JSON null through the same wrapper used for reading.
    UrlFragmentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
  }

  private val RESPONSE_NAMES: List<String> = listOf("logo")
}
