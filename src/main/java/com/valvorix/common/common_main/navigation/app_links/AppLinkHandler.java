/*
 * Entry points that handle a deep link given either as an Intent or as a String. Both methods take
 * the same clearStack, deeplinkWasHandled, Activity, openUrl and onError arguments and return a
 * boolean. The nested DefaultImpls lets callers omit deeplinkWasHandled, which then becomes false,
 * and forwards everything else unchanged.
 */
package com.valvorix.common.common_main.navigation.app_links;

import android.app.Activity;
import android.content.Intent;

import kotlin.jvm.functions.Function1;

public interface AppLinkHandler {
    boolean handleIntentDeepLink(Intent intent, boolean clearStack, boolean deeplinkWasHandled, Activity activity, kotlin.jvm.functions.Function2 openUrl, Function1 onError);

    boolean handleStringDeepLink(String link, boolean clearStack, boolean deeplinkWasHandled, Activity activity, kotlin.jvm.functions.Function2 openUrl, Function1 onError);

    abstract class DefaultImpls {
        /**
         * Bit 4 of mask stands for the third parameter, deeplinkWasHandled. For example, mask 4
         * with deeplinkWasHandled true still calls handleIntentDeepLink with false, while mask 0
         * passes true through. A non-null handler throws before any link is handled.
         */
        public static boolean handleIntentDeepLink$default(AppLinkHandler appLinkHandler, Intent intent, boolean clearStack, boolean deeplinkWasHandled, Activity activity, kotlin.jvm.functions.Function2 openUrl, Function1 onError, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: handleDeepLink");
            } else if ((mask & 4) != 0) {
                return appLinkHandler.handleIntentDeepLink(intent, clearStack, false, activity, openUrl, onError);
            } else {
                return appLinkHandler.handleIntentDeepLink(intent, clearStack, deeplinkWasHandled, activity, openUrl, onError);
            }
        }

        /**
         * Works the same as the Intent variant for a String link: bit 4 forces deeplinkWasHandled
         * to false, and a non-null handler throws.
         */
        public static boolean handleStringDeepLink$default(AppLinkHandler appLinkHandler, String link, boolean clearStack, boolean deeplinkWasHandled, Activity activity, kotlin.jvm.functions.Function2 openUrl, Function1 onError, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: handleDeepLink");
            } else if ((mask & 4) != 0) {
                return appLinkHandler.handleStringDeepLink(link, clearStack, false, activity, openUrl, onError);
            } else {
                return appLinkHandler.handleStringDeepLink(link, clearStack, deeplinkWasHandled, activity, openUrl, onError);
            }
        }
    }
}
