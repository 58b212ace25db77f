package com.valvorix.common.common_models.domain.event

/** The user tapped the bottom tab that was already open; the value is that tab. */
class BottomTabReselected(tab: Any?) : BooleanEvent("bottom_tab_reselected", tab)
