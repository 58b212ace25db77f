package com.valvorix.core.core_network.models

/** A signed-in session: the user's id, name and avatar, and the token later requests send. */
data class AuthResponse(
    val userId: String,
    val name: String,
    val avatar: String,
    val token: String,
)
