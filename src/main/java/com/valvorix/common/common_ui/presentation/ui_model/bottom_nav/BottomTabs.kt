/*
 * Ids run from 0 to 11 in declaration order and match each ordinal. Reordering the constants
 * changes ordinals but not ids.
 */
package com.valvorix.common.common_ui.presentation.ui_model.bottom_nav

enum class BottomTabs(val id: Int) {
    MAIN(0),
    NEWS(1),
    SEARCH(2),
    POSTS(3),
    CLUB_MATCHES(4),
    PROFILE(5),
    TEAM(6),
    CHATS(7),
    TAG(8),
    TOURNAMENTS(9),
    MATCH_CENTER(10),
    COST(11)
}
