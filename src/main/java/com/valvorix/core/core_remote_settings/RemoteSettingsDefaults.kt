package com.valvorix.core.core_remote_settings

/**
 * In-app remote config defaults: what every key reads until the server supplies a value. Ad
 * frequencies follow the local fallbacks (news 10, posts 5); text keys are empty, flags off.
 */
object RemoteSettingsDefaults {
    val defaults: Map<String, Any> = mapOf(
        "show_values_bottom_nav_tab" to false,
        "back_endpoint" to "",
        "back_anti_ddos_header" to "",
        "ad_disabled" to false,
        "cfg_interstitial_screen_numbers" to "",
        "ad_native_news_feed_frequency" to 10L,
        "ad_native_posts_feed_frequency" to 5L,
        "feature_stats_widget" to false,
        "cfg_ad_appopen_unit" to "",
        "cfg_header_ad_banner_unit" to "",
        "cfg_ad_native_unit" to "",
        "ad_teaser" to "",
        "cfg_ad_catfish" to "",
        "cfg_video_player" to "",
        "ad_comment" to "",
        "cfg_comment_banner_place" to 0L,
        "ad_native_comment" to "",
        "ad_bet_and_watch_unit" to "",
        "short_subscription" to "",
        "long_subscription" to "",
        "cfg_subscribtion_plan" to "",
        "cfg_subscribtion_settings" to "",
        "cfg_ad_banner_unit" to "",
        "cfg_ad_inread_large" to "",
        "cfg_ad_inread_small" to "",
        "cfg_ad_footer" to "",
        "onboarding_counter" to 0L,
        "subscription_disabled" to false,
        "facebook_deprecation_date" to 0L,
        "special_offer_end_date" to 0L,
        "real_trial_delay" to 0L,
    )
}
