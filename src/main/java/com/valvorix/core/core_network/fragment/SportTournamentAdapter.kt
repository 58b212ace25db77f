/*
 * Converts a TagShortFragment between JSON and Kotlin across nine keys: plain strings, the TagType
 * and TagTab enums, a list of tabs, and several nested objects. fromJson stores each key it meets
 * in a local, then requires id, hru, type and title while leaving the other five nullable. toJson
 * writes every key in list order using the same adapter chain that reads it, so a written value
 * reads back through this adapter with the same adapters for each key.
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
import com.valvorix.core.core_network.type.TagType
import com.valvorix.core.core_network.type.adapter.TagTabAdapter
import com.valvorix.core.core_network.type.adapter.TagTypeAdapter

public object SportTournamentAdapter : Adapter<TagShortFragment> {
    /**
     * These positions are the indexes selectName returns and the when branches use, so the list
     * and the branches must stay in step.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "hru",
        "type",
        "logo",
        "tabs",
        "customTabs",
        "title",
        "sport",
        "statObject",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TagShortFragment {
      var id: String? = null
      var hru: String? = null
      var type: TagType? = null
      var logo: IdOnlyModels.Logo? = null
      var tabs: List<TagTab>? = null
      var customTabs: List<TagShortFragment.CustomTab>? = null
      var title: TagShortFragment.Title? = null
      var sport: SportIdFragment.Sport? = null
      var statObject: TagShortFragment.StatObject? = null

      // Keys may come in any order, and a repeated key keeps its last value. Any index without a
      // branch stops the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> hru = StringAdapter.fromJson(reader, customScalarAdapters)
          // type goes through TagTypeAdapter with no nullable() wrapper, so it is handled as a
          // required enum value.
          2 -> type = TagTypeAdapter.fromJson(reader, customScalarAdapters)
          3 -> logo =
              UrlFieldAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // The list may be null, but each element goes through TagTabAdapter directly, so an element
          // may not.
          4 -> tabs = TagTabAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // customTabs is an optional list in which each element is read as an object through
          // obj(true). The true asks for the object to be buffered, so ParticipantRefAdapter can
          // read it more than once.
          5 -> customTabs =
              ParticipantRefAdapter.obj(true).list().nullable().fromJson(reader,
              customScalarAdapters)
          // title has no nullable() wrapper and is one of the four required fields checked below.
          6 -> title =
              DefaultValueHolderAdapter.obj().fromJson(reader, customScalarAdapters)
          7 -> sport =
              SportIdFragmentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // statObject is likewise buffered per object, and the whole value may be null.
          8 -> statObject =
              StatsFragmentAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Missing id, hru, type or title makes missingField throw. The five nullable fields pass
      // through as null when absent.
      return TagShortFragment(
        id = id ?: missingField(reader,"id"),
        hru = hru ?: missingField(reader,"hru"),
        type = type ?: missingField(reader,"type"),
        logo = logo,
        tabs = tabs,
        customTabs = customTabs,
        title = title ?: missingField(reader,"title"),
        sport = sport,
        statObject = statObject
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: TagShortFragment
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("hru")
      StringAdapter.toJson(writer, customScalarAdapters, value.hru)

      writer.name("type")
      TagTypeAdapter.toJson(writer, customScalarAdapters, value.type)

      writer.name("logo")
      UrlFieldAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.logo)

      writer.name("tabs")
      // For a null list the nullable() wrapper writes null. Otherwise list() writes an array with
      // one TagTabAdapter value per element.
      TagTabAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.tabs)

      writer.name("customTabs")
      ParticipantRefAdapter.obj(true).list().nullable().toJson(writer,
          customScalarAdapters, value.customTabs)

      writer.name("title")
      DefaultValueHolderAdapter.obj().toJson(writer, customScalarAdapters,
          value.title)

      writer.name("sport")
      SportIdFragmentAdapter.obj().nullable().toJson(writer, customScalarAdapters,
          value.sport)

      writer.name("statObject")
      StatsFragmentAdapter.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.statObject)
    }
}
