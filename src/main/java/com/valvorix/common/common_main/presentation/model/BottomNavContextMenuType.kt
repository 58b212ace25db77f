package com.valvorix.common.common_main.presentation.model

/** The entries of a bottom tab's long-press menu; the main screen maps each to a sub-screen. */
enum class BottomNavContextMenuType {
    CLUB_FEED,
    POSTS,
    FOOTBALL_NEWS,
    CALENDAR,
    RESULTS,
    TABLE,
    MATCH_CENTER,
    LINE_UP,
    TRANSFERS,
    STATISTICS,
    SETTINGS
}
