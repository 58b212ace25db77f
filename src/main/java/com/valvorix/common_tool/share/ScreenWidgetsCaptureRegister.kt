package com.valvorix.common_tool.share

/** The registering side of the screen widgets share, as the widgets' fragments take it. */
interface ScreenWidgetsCaptureRegister : ImageShareHandler
