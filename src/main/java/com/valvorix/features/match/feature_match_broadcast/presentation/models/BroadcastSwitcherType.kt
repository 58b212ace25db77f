package com.valvorix.features.match.feature_match_broadcast.presentation.models

/** Which broadcast messages the list shows: every message, or the key events only. */
enum class BroadcastSwitcherType { ALL, KEY }
