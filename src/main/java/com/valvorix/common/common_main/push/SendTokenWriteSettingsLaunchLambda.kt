package com.valvorix.common.common_main.push

import com.valvorix.common.common_models.domain.Result2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class SendTokenWriteSettingsLaunchLambda(
    private val newsResult: Result2<*>,
    private val outer: PushSettingsInteractorImpl,
    private val newsOn: Boolean,
    private val matchesResult: Result2<*>,
    private val matchesOn: Boolean,
    private val socialResult: Result2<Boolean>
) : suspend CoroutineScope.() -> Job {
    /**
     * Returns the launched Job without waiting, so the settings writes may still be running when
     * this returns; join the Job if later code depends on them.
     */
    override suspend fun invoke(scope: CoroutineScope): Job {
        return scope.launch(block = SendTokenWriteSettingsCoroutineLambda(
                newsResult = newsResult,
                outer = outer,
                newsOn = newsOn,
                matchesResult = matchesResult,
                matchesOn = matchesOn,
                socialResult = socialResult,
            ))
    }
}
