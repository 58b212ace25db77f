// Stand-in for Firebase Dynamic Links' link data (see DynamicLinks.kt): the link is the intent's
// data URI and the bundle holds its utm_* query parameters.
package com.google.firebase.dynamiclinks.ktx;

import android.net.Uri;
import android.os.Bundle;

public class PendingDynamicLinkData {
    private final Uri link;

    public PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }

    public Bundle getUtmParameters() {
        Bundle bundle = new Bundle();
        if (link != null && link.isHierarchical()) {
            for (String name : link.getQueryParameterNames()) {
                if (name.startsWith("utm_")) bundle.putString(name, link.getQueryParameter(name));
            }
        }
        return bundle;
    }
}
