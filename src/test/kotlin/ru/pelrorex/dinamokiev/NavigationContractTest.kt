package ru.pelrorex.dinamokiev

import com.valvorix.core.core_auth.di.AuthDependencies
import com.valvorix.core.core_auth.presentation.screen.sign_in.ProfileSignInFragment
import javax.inject.Provider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.experimental.LazyApplication
import ru.pelrorex.dinamokiev.ui.DynamoKyivFragment

/** The navigation contract as a feature gets it from the app (here the auth part's NavigationRouter): it opens and closes screens in MainActivity. */
@LazyApplication(LazyApplication.LazyLoad.ON)
class NavigationContractTest : AppStartBase() {
    @Test
    fun aFeaturesRouterOpensTheSignInScreenAndGoesBack() {
        start()
        val router = ((app().dependencies[AuthDependencies::class.java] as Provider<*>).get() as AuthDependencies).navigationRouter()

        router.showProfileSignInScreen()
        idle()
        assertTrue("${activity.screen()}", activity.screen() is ProfileSignInFragment)

        router.goBack()
        idle()
        assertTrue("${activity.screen()}", activity.screen() is DynamoKyivFragment)
    }
}
