/*
 * Runs the clean-load steps in order: continue, subscribe, then finish.
 */
package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

internal fun cleanLoadSourceStart(model: MainFeedViewModel) {
    model.continueCleanLoad()
    model.startCleanLoadSubscriptions()
    model.finishCleanLoad()
}
