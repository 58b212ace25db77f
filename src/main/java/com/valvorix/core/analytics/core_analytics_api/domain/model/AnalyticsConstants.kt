/*
 * Defines the fixed string values that analytics events and screen parameters are built from. Each
 * is a compile-time constant, so its text is copied into every use site. Values are lower-case
 * snake_case words, except ANALYTICS_CONSTANTS_APP_OPEN, so anything that matches them must
 * compare the exact text. Several names differ from their values, and two constants share one
 * value. BottomNavBarAnalyticsEvent and CloseReplyCommentInputAnalyticsEvent pass these as
 * category, action and label, and AllAnalyticsParam and BlogsScreenAnalytics use
 * ANALYTICS_CONSTANTS_MAIN as their default.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

/**
 * The only constant here without the ANALYTICS_CONSTANTS_ prefix, but its value follows the same
 * snake_case form as the rest.
 */
const val APP_LANGUAGE =
    "app_language"

/**
 * Default for AllAnalyticsParam.all and BlogsScreenAnalytics.blogs, so both report "main" when
 * built without an argument.
 */
const val ANALYTICS_CONSTANTS_MAIN =
    "main"

const val ANALYTICS_CONSTANTS_CONTENT =
    "content"

const val ANALYTICS_CONSTANTS_PROFILE =
    "profile"

const val ANALYTICS_CONSTANTS_USER =
    "user"

/**
 * The plural "matches" and the singular ANALYTICS_CONSTANTS_MATCH ("match") are separate values
 * and are not interchangeable.
 */
const val ANALYTICS_CONSTANTS_MATCHES =
    "matches"

const val ANALYTICS_CONSTANTS_SEARCH =
    "search"

const val ANALYTICS_CONSTANTS_SEARCH_REC =
    "search_rec"

const val ANALYTICS_CONSTANTS_INFO =
    "info"

const val ANALYTICS_CONSTANTS_TOURNAMENT =
    "tournament"

const val ANALYTICS_CONSTANTS_NEWS =
    "news"

const val ANALYTICS_CONSTANTS_BLOGS =
    "blogs"

const val ANALYTICS_CONSTANTS_MENU =
    "menu"

const val ANALYTICS_CONSTANTS_OPEN =
    "open"

/**
 * BottomNavBarAnalyticsEvent always sends this as its label.
 */
const val ANALYTICS_CONSTANTS_TAPBAR =
    "tapbar"

const val ANALYTICS_CONSTANTS_TAG =
    "tag"

const val ANALYTICS_CONSTANTS_PROGRAMMATIC =
    "programmatic"

const val ANALYTICS_CONSTANTS_BANNER =
    "banner"

const val ANALYTICS_CONSTANTS_BANNER_CLOSE =
    "banner_close"

/**
 * The value is the short form "prev", not the full word in the name.
 */
const val ANALYTICS_CONSTANTS_PREVIOUS =
    "prev"

const val ANALYTICS_CONSTANTS_NEXT =
    "next"

const val ANALYTICS_CONSTANTS_FIRST =
    "first"

const val ANALYTICS_CONSTANTS_LAST_MATCHES =
    "last_matches"

const val ANALYTICS_CONSTANTS_TEASER =
    "teaser"

const val ANALYTICS_CONSTANTS_TRANSFERS =
    "transfers"

const val ANALYTICS_CONSTANTS_TABLE =
    "table"

const val ANALYTICS_CONSTANTS_STATISTICS =
    "statistics"

const val ANALYTICS_CONSTANTS_TECH =
    "tech"

const val ANALYTICS_CONSTANTS_FEEDBACK =
    "feedback"

const val ANALYTICS_CONSTANTS_RATE_APP =
    "rate_app"

const val ANALYTICS_CONSTANTS_SETTINGS =
    "settings"

const val ANALYTICS_CONSTANTS_UNSUCCESSFUL =
    "unsuccessful"

const val ANALYTICS_CONSTANTS_POSTS =
    "posts"

const val ANALYTICS_CONSTANTS_TO_ALL_FOOTBALL_NEWS =
    "to_all_football_news"

const val ANALYTICS_CONSTANTS_TO_CLUB_NEWS =
    "to_club_news"

const val ANALYTICS_CONSTANTS_MATCH =
    "match"

const val ANALYTICS_CONSTANTS_NOTIFICATIONS =
    "notifications"

const val ANALYTICS_CONSTANTS_DROPDOWN =
    "dropdown"

const val ANALYTICS_CONSTANTS_SETTINGS_HEADER =
    "settings_header"

const val ANALYTICS_CONSTANTS_SETTINGS_MENU =
    "settings_menu"

const val ANALYTICS_CONSTANTS_CALENDAR_DATE =
    "calendar_date"

const val ANALYTICS_CONSTANTS_BUTTON_DATE =
    "button_date"

const val ANALYTICS_CONSTANTS_SCHEDULE =
    "schedule"

/**
 * These three use two-letter values ("fb", "tw", "tg"), so anything matching them must use the
 * short forms.
 */
const val ANALYTICS_CONSTANTS_FACEBOOK =
    "fb"

const val ANALYTICS_CONSTANTS_TWITTER =
    "tw"

const val ANALYTICS_CONSTANTS_TELEGRAM =
    "tg"

const val ANALYTICS_CONSTANTS_CLICK_GOOGLE =
    "click_google"

const val ANALYTICS_CONSTANTS_CLICK_FB =
    "click_fb"

const val ANALYTICS_CONSTANTS_PUSH =
    "push"

const val ANALYTICS_CONSTANTS_SOCIAL =
    "social"

const val ANALYTICS_CONSTANTS_EDIT =
    "edit"

const val ANALYTICS_CONSTANTS_LOGIN =
    "login"

const val ANALYTICS_CONSTANTS_HOME =
    "home"

const val ANALYTICS_CONSTANTS_LIVE =
    "live"

const val ANALYTICS_CONSTANTS_CAREER =
    "career"

/**
 * The value contains "premium", which is not in the constant's name.
 */
const val ANALYTICS_CONSTANTS_TRY_FOR_FREE =
    "try_premium_for_free"

const val ANALYTICS_CONSTANTS_PREM_SUBSCR_ROWS =
    "prem_subscr_rows"

const val ANALYTICS_CONSTANTS_ONE_MONTH_SUBSCR =
    "one_month_subscr"

/**
 * The value is the singular "prem_subscr_square", although the name ends in SQUARES.
 */
const val ANALYTICS_CONSTANTS_PREM_SUBSCR_SQUARES =
    "prem_subscr_square"

const val ANALYTICS_CONSTANTS_ONE_YEAR_SUBSCR =
    "one_year_subscr"

const val ANALYTICS_CONSTANTS_PURCH_FAILED =
    "purch_failed"

const val ANALYTICS_CONSTANTS_PURCH_SUCCESS =
    "purch_success"

const val ANALYTICS_CONSTANTS_SUCCESS =
    "success"

/**
 * The plural "comments" is distinct from ANALYTICS_CONSTANTS_COMMENT ("comment"), which
 * CloseReplyCommentInputAnalyticsEvent uses as its label.
 */
const val ANALYTICS_CONSTANTS_COMMENTS =
    "comments"

const val ANALYTICS_CONSTANTS_VALUE =
    "value"

const val ANALYTICS_CONSTANTS_STATS =
    "stats"

const val ANALYTICS_CONSTANTS_FEED =
    "feed"

const val ANALYTICS_CONSTANTS_INFO_PREVIEW =
    "info_preview"

/**
 * The value is "minimize", not the "minimized" form in the name.
 */
const val ANALYTICS_CONSTANTS_MINIMIZED =
    "minimize"

const val ANALYTICS_CONSTANTS_EXPAND =
    "expand"

const val ANALYTICS_CONSTANTS_CLICK_LATER =
    "click_later"

const val ANALYTICS_CONSTANTS_CLICK_CLOSE =
    "click_close"

const val ANALYTICS_CONSTANTS_CLICK_SKIP =
    "click_skip"

/**
 * "turnon" is written as one word, unlike the two-word name TURN_ON.
 */
const val ANALYTICS_CONSTANTS_CLICK_TURN_ON =
    "click_turnon"

const val ANALYTICS_CONSTANTS_POPUP_RESTART =
    "popup_restart"

/**
 * Not the default of AllAnalyticsParam. That class falls back to ANALYTICS_CONSTANTS_MAIN instead.
 */
const val ANALYTICS_CONSTANTS_ALL =
    "all"

const val ANALYTICS_CONSTANTS_SHOW_ALL =
    "show_all"

/**
 * CloseReplyCommentInputAnalyticsEvent always uses this as its action.
 */
const val ANALYTICS_CONSTANTS_CLOSE =
    "close"

const val ANALYTICS_CONSTANTS_CLICK_SIGN =
    "click_sign"

const val ANALYTICS_CONSTANTS_VIEWPORT =
    "viewport"

const val ANALYTICS_CONSTANTS_TEXT =
    "text"

const val ANALYTICS_CONSTANTS_INPUT =
    "input"

const val ANALYTICS_CONSTANTS_TEXT_BROADCAST =
    "text_broadcast"

const val ANALYTICS_CONSTANTS_ADVERTISEMENT =
    "advertisement"

/**
 * Holds the same text as ANALYTICS_CONSTANTS_TO_DISPLAY, so an event built with either constant
 * carries identical text.
 */
const val ANALYTICS_CONSTANTS_DISPLAY =
    "display"

const val ANALYTICS_CONSTANTS_NEW =
    "new"

const val ANALYTICS_CONSTANTS_OLD =
    "old"

/**
 * The value is plural, "countries", although the name is singular.
 */
const val ANALYTICS_CONSTANTS_COUNTRY =
    "countries"

const val ANALYTICS_CONSTANTS_BEST =
    "best"

const val ANALYTICS_CONSTANTS_SUBSCRIPTION =
    "subscription"

const val ANALYTICS_CONSTANTS_DENY =
    "deny"

const val ANALYTICS_CONSTANTS_ALLOW =
    "allow"

const val ANALYTICS_CONSTANTS_CLICK_CHOOSE =
    "click_choose"

const val ANALYTICS_CONSTANTS_CHAT =
    "chat"

const val ANALYTICS_CONSTANTS_MATCH_EVENT =
    "match_event"

const val ANALYTICS_CONSTANTS_PLUS =
    "plus"

const val ANALYTICS_CONSTANTS_MINUS =
    "minus"

/**
 * CloseReplyCommentInputAnalyticsEvent always uses this as its category.
 */
const val ANALYTICS_CONSTANTS_REPLY =
    "reply"

const val ANALYTICS_CONSTANTS_OTHER =
    "other"

const val ANALYTICS_CONSTANTS_AWAY =
    "away"

const val ANALYTICS_CONSTANTS_TO_MAIN =
    "to_main"

const val ANALYTICS_CONSTANTS_TO_PREMIUM_SUBSCR =
    "to_premium_subscr"

const val ANALYTICS_CONSTANTS_ONBOARDING =
    "onboarding"

const val ANALYTICS_CONSTANTS_PLAYER_SALARY_COST =
    "player_salary_cost"

const val ANALYTICS_CONSTANTS_PAYWALL =
    "paywall"

const val ANALYTICS_CONSTANTS_BROADCAST =
    "broadcast"

const val ANALYTICS_CONSTANTS_SECTION =
    "section"

const val ANALYTICS_CONSTANTS_CLICK_SUBSCRIBE =
    "click_subscribe"

const val ANALYTICS_CONSTANTS_CLICK_PREMIUM =
    "click_premium"

const val ANALYTICS_CONSTANTS_CLOSE_SCREEN =
    "close_screen"

const val ANALYTICS_CONSTANTS_PROMO_CATFISH =
    "promo_catfish"

const val ANALYTICS_CONSTANTS_VIEW =
    "view"

const val ANALYTICS_CONSTANTS_TO_CONTENT_CLICK =
    "to_content_click"

const val ANALYTICS_CONSTANTS_HEAD_TO_HEAD =
    "head_to_head"

const val ANALYTICS_CONSTANTS_KEY_POINTS =
    "key_points"

const val ANALYTICS_CONSTANTS_SEASONS =
    "seasons"

const val ANALYTICS_CONSTANTS_ERROR_RENDERING =
    "error_rendering"

const val ANALYTICS_CONSTANTS_TAG_INFO =
    "tag_info"

const val ANALYTICS_CONSTANTS_BEST_PLAYERS =
    "best_players"

const val ANALYTICS_CONSTANTS_TOURNAMENT_SALARY_COST =
    "tournament_salary_cost"

const val ANALYTICS_CONSTANTS_TEAM =
    "team"

const val ANALYTICS_CONSTANTS_TEAM_SALARY_COST =
    "team_salary_cost"

const val ANALYTICS_CONSTANTS_PROMO_HEADER =
    "promo_header"

const val ANALYTICS_CONSTANTS_SIGN =
    "sign"

const val ANALYTICS_CONSTANTS_SQUAD =
    "squad"

const val ANALYTICS_CONSTANTS_SHARE =
    "share"

const val ANALYTICS_CONSTANTS_NO =
    "no"

const val ANALYTICS_CONSTANTS_YES =
    "yes"

const val ANALYTICS_CONSTANTS_SELECT =
    "select"

const val ANALYTICS_CONSTANTS_TO_PROFILE =
    "to_profile"

/**
 * BottomNavBarAnalyticsEvent always sends this as its action, whatever category the caller passes.
 */
const val ANALYTICS_CONSTANTS_CLICK =
    "click"

const val ANALYTICS_CONSTANTS_NATIONAL =
    "national"

const val ANALYTICS_CONSTANTS_CLUBS =
    "clubs"

const val ANALYTICS_CONSTANTS_PERSON =
    "person"

const val ANALYTICS_CONSTANTS_PROBABLY_BUY =
    "probably_buy"

const val ANALYTICS_CONSTANTS_WIDGET_MATCH =
    "widget_match"

/**
 * The only camelCase value in the set ("appOpen"). Matching is exact text, so "app_open" would not
 * equal it.
 */
const val ANALYTICS_CONSTANTS_APP_OPEN =
    "appOpen"

const val ANALYTICS_CONSTANTS_TOTAL =
    "total"

const val ANALYTICS_CONSTANTS_POPUP_REPORT =
    "popup_report"

const val ANALYTICS_CONSTANTS_POPUP_REVIEW =
    "popup_review"

const val ANALYTICS_CONSTANTS_SUBSCRIPTION_REACTIVATION =
    "subscription_reactivation"

/**
 * The value is a single word, "supertop", with no underscore between the parts of the name.
 */
const val ANALYTICS_CONSTANTS_SUPER_TOP =
    "supertop"

const val ANALYTICS_CONSTANTS_LINK =
    "link"

const val ANALYTICS_CONSTANTS_TOURNAMENTS =
    "tournaments"

const val ANALYTICS_CONSTANTS_TO_TOURNAMENT =
    "to_tournament"

const val ANALYTICS_CONSTANTS_TO_TEAM =
    "to_team"

const val ANALYTICS_CONSTANTS_TO_BROADCAST =
    "to_broadcast"

const val ANALYTICS_CONSTANTS_TO_BLOG =
    "to_blog"

const val ANALYTICS_CONSTANTS_TO_STAT =
    "to_stat"

const val ANALYTICS_CONSTANTS_TO_MATCH =
    "to_match"

const val ANALYTICS_CONSTANTS_TO_MATCHES =
    "to_matches"

const val ANALYTICS_CONSTANTS_TO_OTHER =
    "to_other"

const val ANALYTICS_CONSTANTS_TO_NEWS =
    "to_news"

const val ANALYTICS_CONSTANTS_TO_SEARCH =
    "to_search"

const val ANALYTICS_CONSTANTS_TO_POSTS =
    "to_posts"

const val ANALYTICS_CONSTANTS_TO_PROFILE_COMMENTS =
    "to_profile_comments"

/**
 * The label of CloseReplyCommentInputAnalyticsEvent.
 */
const val ANALYTICS_CONSTANTS_COMMENT =
    "comment"

const val ANALYTICS_CONSTANTS_POST =
    "post"

/**
 * Despite the TO_ prefix, the value is plain "display", the same as ANALYTICS_CONSTANTS_DISPLAY,
 * unlike the other TO_ constants, whose values begin with "to_".
 */
const val ANALYTICS_CONSTANTS_TO_DISPLAY =
    "display"

const val ANALYTICS_CONSTANTS_TO_POST =
    "to_post"

const val ANALYTICS_CONSTANTS_TO_PLAYER =
    "to_player"

const val ANALYTICS_CONSTANTS_ALL_COMMENTS =
    "all_comments"

const val ANALYTICS_CONSTANTS_REACTION =
    "reaction"

const val ANALYTICS_CONSTANTS_CUSTOM =
    "custom"

const val ANALYTICS_CONSTANTS_PAGINATION =
    "pagination"

const val ANALYTICS_CONSTANTS_SHOW_MORE =
    "show_more"

const val ANALYTICS_CONSTANTS_IN_TEXT =
    "in_text"

const val ANALYTICS_CONSTANTS_NOTIFICATION =
    "notification"

const val ANALYTICS_CONSTANTS_TO_TABLE =
    "to_table"

const val ANALYTICS_CONSTANTS_AUTHOR =
    "author"

const val ANALYTICS_CONSTANTS_BEST_POSTS =
    "best_posts"

const val ANALYTICS_CONSTANTS_AUTHOR_COMMENTS =
    "author_comments"

const val ANALYTICS_CONSTANTS_TO_ALL_POSTS =
    "to_all_posts"

/**
 * "to_all_matches" and ANALYTICS_CONSTANTS_TO_MATCHES ("to_matches") are distinct values.
 */
const val ANALYTICS_CONSTANTS_TO_ALL_MATCHES =
    "to_all_matches"

/**
 * The plural "to_tournaments" differs from ANALYTICS_CONSTANTS_TO_TOURNAMENT ("to_tournament").
 */
const val ANALYTICS_CONSTANTS_TO_TOURNAMENTS =
    "to_tournaments"
