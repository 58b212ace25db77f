/*
 * News feed filter where every field is Optional and defaults to Absent, so NewsFeedInput() leaves
 * every filter out, and an Optional can also carry an explicit null that differs from Absent.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.Optional

/**
 * Set only the needed fields, for example NewsFeedInput(isMain = Optional.Present(true)) leaves
 * the other eleven Absent.
 */
data class NewsFeedInput(
    val status: Optional<DocumentStatus?> = Optional.Absent,
    val sport: Optional<List<SportID>?> = Optional.Absent,
    val tag: Optional<TagIDsInput?> = Optional.Absent,
    val language: Optional<Language?> = Optional.Absent,
    val author: Optional<String?> = Optional.Absent,
    val isMain: Optional<Boolean?> = Optional.Absent,
    val isMainInSection: Optional<Boolean?> = Optional.Absent,
    val isSeoContent: Optional<Boolean?> = Optional.Absent,
    val isRegularContent: Optional<Boolean?> = Optional.Absent,
    val pagination: Optional<PaginationInput?> = Optional.Absent,
    val sort: Optional<NewsSortInput?> = Optional.Absent,
    val searchPattern: Optional<String?> = Optional.Absent,
)
