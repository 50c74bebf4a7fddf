// Interim stand-in for the SDK's screen host, src/main/java/com/dranebex/ui/activities/KusMainActivity.kt,
// which stays out of the build with the other screens until [sdk-ui]; that issue drops this file.
// Dranebex.open starts it; it only closes, so the core can be in the build on its own.
package com.dranebex.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

internal class KusMainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
