// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks), whose served 18.0.0 lacks
// getUtmParameters(): only the members the app calls.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.os.Bundle;

/**
 * The click time here is when this object was built, not when the link was clicked as in the SDK.
 */
public class PendingDynamicLinkData {
    private final Uri link;
    private final long clickTimestamp = System.currentTimeMillis();
    private final Bundle utmParameters = new Bundle();

    PendingDynamicLinkData(Uri link) {
        this.link = link;
        if (link.isHierarchical()) {
            for (String key : new String[]{"utm_source", "utm_medium", "utm_campaign", "utm_term", "utm_content"}) {
                String value = link.getQueryParameter(key);
                if (value != null) utmParameters.putString(key, value);
            }
        }
    }

    public Uri getLink() {
        return link;
    }

    public long getClickTimestamp() {
        return clickTimestamp;
    }

    public Bundle getUtmParameters() {
        return utmParameters;
    }
}
