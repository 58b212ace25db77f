package com.valvorix.features.clubs.club_app_team.di

import com.valvorix.common.common_utils.logger.Logger
import java.util.concurrent.atomic.AtomicInteger

/**
 * Keeps the club team component while a ClubAppTeamFragment is attached: init() from onAttach,
 * clear() from onDestroy; the component is dropped when the last init() is balanced.
 */
object ClubAppTeamComponentHolder {
    private var component: FeatureClubAppTeamComponent? = null
    private val initCount = AtomicInteger()

    fun init(dependencies: ClubAppTeamComponent) {
        Logger.log("${ClubAppTeamComponentHolder::class.java} init()")
        initCount.incrementAndGet()
        if (component == null) {
            synchronized(ClubAppTeamComponentHolder::class.java) {
                if (component == null) {
                    component = DaggerClubAppTeamComponent.builder().dependencies(dependencies).build()
                }
            }
        }
    }

    fun get(): FeatureClubAppTeamComponent = checkNotNull(component) { "${this.javaClass} was not initialized!" }

    fun clear() {
        Logger.log("${ClubAppTeamComponentHolder::class.java} clear()")
        if (initCount.decrementAndGet() <= 0) {
            component = null
        }
    }
}
