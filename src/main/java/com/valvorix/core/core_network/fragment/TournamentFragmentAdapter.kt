/*
 * Maps a tournament tag info fragment between JSON and TagTournamentInfoFragment, covering its id,
 * hru, title, logo, tab lists, statistics object and extra data. fromJson fills one local per key
 * as keys arrive, checks that the four required ones were seen, and builds the fragment. toJson
 * emits all eight keys in RESPONSE_NAMES order with the matching adapters, so any change to one
 * direction needs the same change in the other.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.TagTab
import com.valvorix.core.core_network.type.adapter.TagTabAdapter

public object TournamentFragmentAdapter : Adapter<TagTournamentInfoFragment> {
  /**
   * The position of each name is the index that selectName returns, and the when branches in
   * fromJson rely on it. Reordering this list means renumbering those branches.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "hru", "title", "logo", "tabs",
      "customTabs", "statObject", "extra")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TagTournamentInfoFragment {
    var _id: String? = null
    var _hru: String? = null
    var title: TagTournamentInfoFragment.Title? = null
    var logo: TagTournamentFragment.Logo? = null
    var tabs: List<TagTab>? = null
    var customTabs: List<TagTournamentInfoFragment.CustomTab>? = null
    var statObject: TagTournamentInfoFragment.StatObject? = null
    var extra: TournamentTagExtraFragment.Extra? = null

    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _hru = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> title = DefaultValueAdapter3.obj().fromJson(reader, customScalarAdapters)
        3 -> logo =
            TagTournamentLogoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // tabs uses list().nullable(), so the whole list may be null but none of its entries can
        // be, and each entry goes through the TagTab enum adapter. customTabs below has the same
        // shape.
        4 -> tabs = TagTabAdapter.list().nullable().fromJson(reader, customScalarAdapters)
        5 -> customTabs = PlayerContainerAdapter.obj(true).list().nullable()
            .fromJson(reader, customScalarAdapters)
        6 -> statObject =
            StatTournamentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        7 -> extra = TournamentTagAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id, hru, title and extra are required. logo, tabs, customTabs and statObject stay null
    // when absent or sent as null, while a missing title makes missingField throw before the
    // constructor runs.
    if (_id == null) {
      missingField(reader, "id")
    }
    if (_hru == null) {
      missingField(reader, "hru")
    }
    if (title == null) {
      missingField(reader, "title")
    }
    if (extra == null) {
      missingField(reader, "extra")
    }
    return TagTournamentInfoFragment(
      id = _id,
        hru = _hru,
      title = title,
      logo = logo,
      tabs = tabs,
      customTabs = customTabs,
      statObject = statObject,
      extra = extra
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TagTournamentInfoFragment,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("hru")
    StringAdapter.toJson(writer, customScalarAdapters, value.hru)
    writer.name("title")
    DefaultValueAdapter3.obj().toJson(writer, customScalarAdapters, value.title)
    // Nullable fields are still written, as JSON null, so the output always has all eight keys
    // even when logo or statObject is null.
    writer.name("logo")
    TagTournamentLogoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    writer.name("tabs")
    TagTabAdapter.list().nullable().toJson(writer,
        customScalarAdapters, value.tabs)
    writer.name("customTabs")
    PlayerContainerAdapter.obj(true).list().nullable()
        .toJson(writer, customScalarAdapters, value.customTabs)
    writer.name("statObject")
    StatTournamentAdapter.obj(true).nullable()
        .toJson(writer, customScalarAdapters, value.statObject)
    writer.name("extra")
    TournamentTagAdapter.obj(true).toJson(writer,
        customScalarAdapters, value.extra)
  }
}
