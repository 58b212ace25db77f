/*
 * Lists three item kinds; each ordinal follows declaration order, so CALENDAR is 0.
 */
package com.valvorix.common.common_ui.presentation.ui_model.tag

enum class TagInformationItemType {
    CALENDAR,
    SQUAD,
    CAREER
}
