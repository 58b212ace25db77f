package com.valvorix.common.common_models.domain.admin

/** The menus and their handlers name the moderation action so; it is the same AdminAction. */
typealias AdminActionModel = AdminAction

typealias AdminActionParams = AdminAction
