// Stand-in for Segment's Firebase destination (com.segment.analytics.android.integrations:firebase),
// which the app adds to its Segment client: see com.segment.analytics.Analytics.
package com.segment.analytics.android.integrations.firebase

import com.segment.analytics.Integration

class FirebaseIntegration : Integration<Any>() {
    companion object {
        @JvmField
        val FACTORY = object : Factory {}
    }
}
