package com.welvilor.foxtrot

import android.app.Application
import android.os.Looper
import android.widget.EditText
import com.foxtrotco.android.R
import com.welvilor.foxtrot.Jobs3Kit.waitFor
import com.welvilor.foxtrot.base.BaseActivity
import com.welvilor.foxtrot.ui.concierge.ConciergeActivity
import com.welvilor.foxtrot.ui.splash.SplashActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** A concierge gift request, sent from its form against the REST stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FoxtrotApp::class)
class ConciergeTest : AgainstRestStandIn() {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun aGiftRequestIsSentAndConfirmed() {
        // Logs in first so the request goes out as a signed-in user.
        Jobs3Kit.logIn(app, server)
        // The splash screen serves only as a BaseActivity whose navigation controller opens the
        // concierge.
        val host: BaseActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        host.navigationController.openConcierge(host)
        // Built from the intent openConcierge started, so its extras reach the form.
        val form = Robolectric.buildActivity(ConciergeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        form.findViewById<EditText>(R.id.edtNameCA).setText("Jane Doe")
        form.findViewById<EditText>(R.id.edtRegionCA).setText(form.getString(R.string.dallas))
        form.findViewById<EditText>(R.id.edtNumberofGiftCA).setText("5 to 25")
        form.findViewById<EditText>(R.id.edtNotesCA).setText("Welcome baskets for our new team")
        // Runs a second's pending main-looper work before the save.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        form.findViewById<android.view.View>(R.id.btnSaveCA).performClick()
        // waitFor's result may be null, so only true counts as the form finishing.
        assertTrue("the form closes once the request is taken", waitFor { form.isFinishing } == true)
        assertNotNull("the confirmation shows", ShadowToast.getLatestToast())
    }
}
