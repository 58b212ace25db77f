package com.valvorix.core.core_ads.presentation;

import androidx.lifecycle.LifecycleOwner;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import kotlin.jvm.functions.Function1;

public interface AdsDelegateFactory {

    abstract class AdsDelegateDefaults {
        // Fills in the defaults for the first two arguments whose bits are set in the mask.
        public static AdapterDelegate createDelegate$default(AdsDelegateFactory adsDelegateFactory, int i, int i2, Function1 function1, Function1 function12, LifecycleOwner owner, String str, int i3, Object obj) {
            // The trailing parameter must be null. Any other value throws
            // UnsupportedOperationException before a delegate is created.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: nativeDelegate");
            }
            // Example: mask 3 yields createDelegate(0, 8, ...), and mask 0 passes both ints
            // through unchanged.
            return adsDelegateFactory.createDelegate((i3 & 1) != 0 ? 0 : i, (i3 & 2) != 0 ? 8 : i2, function1, function12, owner, str);
        }
    }

    AdapterDelegate createActionDelegate(Function1 function1, Function1 function12);

    AdapterDelegate createBaseDelegate();

    AdapterDelegate createClickDelegate(Function1 function1, Function1 function12);

    AdapterDelegate createDelegate(int i, int i2, Function1 function1, Function1 function12, LifecycleOwner owner, String str);

    AdapterDelegate createEmptyDelegate();

    AdapterDelegate createLifecycleDelegate(LifecycleOwner owner, String str);

    AdapterDelegate createLoadingDelegate();

    AdapterDelegate createPlaceholderDelegate();
}
