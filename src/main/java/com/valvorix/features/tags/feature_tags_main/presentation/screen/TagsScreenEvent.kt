/*
 * Lists the screen events as singleton objects; only ShowUserIcon and ShareLink carry data, as an
 * icon string and a link string.
 */
package com.valvorix.features.tags.feature_tags_main.presentation.screen

/**
 * Because this is a plain interface and not sealed, a when expression over these events needs an
 * else branch.
 */
interface TagsScreenEvent {
    object HideLoading : TagsScreenEvent
    object NavigateBack : TagsScreenEvent
    object OpenAuth : TagsScreenEvent
    object OpenCalendar : TagsScreenEvent
    object OpenCareer : TagsScreenEvent
    object OpenSquad : TagsScreenEvent
    object OpenStatistics : TagsScreenEvent
    object OpenTable : TagsScreenEvent
    object OpenTransfers : TagsScreenEvent
    object OpenNotifications : TagsScreenEvent
    object RefreshPage : TagsScreenEvent
    object ScrollToTop : TagsScreenEvent
    data class ShowUserIcon(val icon: String) : TagsScreenEvent
    data class ShareLink(val link: String) : TagsScreenEvent
}
