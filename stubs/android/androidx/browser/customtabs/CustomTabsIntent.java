// Stand-in for AndroidX Browser's Custom Tabs (androidx.browser:browser is served only from Google's
// repository): the called members; the page opens in whatever handles ACTION_VIEW, as the real class
// does when no browser supports Custom Tabs.
package androidx.browser.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class CustomTabsIntent {
    public final Intent intent;
    public final Bundle startAnimationBundle;

    CustomTabsIntent(Intent intent, Bundle startAnimationBundle) {
        this.intent = intent;
        this.startAnimationBundle = startAnimationBundle;
    }

    public void launchUrl(Context context, Uri url) {
        intent.setData(url);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent, startAnimationBundle);
    }

    public static final class Builder {
        private final Intent intent = new Intent(Intent.ACTION_VIEW);

        public Builder() {
        }

        public Builder setToolbarColor(int color) {
            intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", color);
            return this;
        }

        public Builder setShowTitle(boolean showTitle) {
            intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", showTitle ? 1 : 0);
            return this;
        }

        public Builder setUrlBarHidingEnabled(boolean enabled) {
            intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", enabled);
            return this;
        }

        public CustomTabsIntent build() {
            return new CustomTabsIntent(intent, null);
        }
    }
}
