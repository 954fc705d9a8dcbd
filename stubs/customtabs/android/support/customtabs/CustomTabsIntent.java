/*
 * Stand-in for the support library's CustomTabsIntent, which no registry here serves. It holds only
 * what the app calls: Builder(), build() and launchUrl, which starts the VIEW intent for the URL so
 * that the browser shows it.
 */
package android.support.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class CustomTabsIntent {

    public void launchUrl(Context context, Uri url) {
        // A bare VIEW intent; the library's also carries Custom Tabs extras.
        context.startActivity(new Intent(Intent.ACTION_VIEW, url));
    }

    public static final class Builder {
        public Builder() {
        }

        public CustomTabsIntent build() {
            return new CustomTabsIntent();
        }
    }
}
