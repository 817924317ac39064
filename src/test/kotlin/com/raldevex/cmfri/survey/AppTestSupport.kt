/*
 * Base class for Robolectric UI tests. Before each test it starts a fresh SurveyServer, publishes
 * its URL as the system property survey.server.url, clears TurbidityFragment's and NetworkModule's
 * static fields, and adds a back camera. After each test it stops the server. Helpers launch
 * MainActivity, register a user over HTTP and store it as signed in, advance the main looper, poll
 * for background work and read the Alerter banner's text. Tests call signIn before launch when the
 * app should open past login.
 */
package com.raldevex.cmfri.survey

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import org.robolectric.RuntimeEnvironment
import com.raldevex.cmfri.survey.data.model.CurrentUser
import com.raldevex.cmfri.survey.di.NetworkModule
import com.raldevex.cmfri.survey.ui.activity.MainActivity
import com.raldevex.cmfri.survey.ui.fragment.main.TurbidityFragment
import com.raldevex.cmfri.survey.utils.UserManager
import java.io.File
import java.time.Duration
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import surveyserver.SurveyServer

/** Runs the app as Android does (MyApplication, MainActivity, nav graph) against the survey server stand-in. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestSupport {
    /**
     * Assigned in startServer before every test.
     */
    lateinit var server: SurveyServer
    lateinit var activity: MainActivity
    /**
     * A new UserManager is built on every access, over the application context.
     */
    val um get() = UserManager(RuntimeEnvironment.getApplication())
    /**
     * Resolved on each read through activity, so it needs launch to have run; before that the
     * lateinit access throws.
     */
    val nav: NavController get() = activity.findNavController(R.id.fragmentContainerView)
    /**
     * Null when the controller has no current destination.
     */
    val screen get() = nav.currentDestination?.id
    val cameras: CameraManager get() = RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)

    @Before
    fun startServer() {
        // One storage directory per test class keeps files of different classes apart.
        server = SurveyServer(storageDir = File("target/test-server/${javaClass.simpleName}")).start()
        System.setProperty("survey.server.url", server.baseUrl)
        // Static fields can outlive one test in the same JVM. Clearing them stops a token, colour,
        // photo or location from one test leaking into the next.
        NetworkModule.apiToken = ""
        TurbidityFragment.colorCode = ""
        TurbidityFragment.uploadPhotoUri = null
        TurbidityFragment.loc = null
        // The device has a back camera, as a phone does
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics()
            .also { shadowOf(it).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK) })
    }

    @After
    fun stopServer() = server.stop()

    /** Starts the app and waits out the splash. */
    fun launch(): MainActivity {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Advances 2100 ms of looper time, not wall time, so the test does not actually wait.
        idle(2100)
        return activity
    }

    /** A user registered on the server, saved as the app saves it after sign-in. */
    fun signIn(name: String = "Asha", visionTestDone: Boolean = true): CurrentUser {
        // userId is built from the name, for example uid-Asha, and the phone number is fixed.
        val form = FormBody.Builder().add("name", name).add("userId", "uid-$name").add("phoneNo", "9876543210")
            .add("device", "android").add("pushToken", "").add("device_name", "test").build()
        // Registers directly with OkHttp on the test thread, bypassing the app, so the token is
        // one the server issued.
        val body = OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "register").post(form).build())
            .execute().use { it.body!!.string() }
        // getString throws if the reply has no accessToken.
        val user = CurrentUser("uid-$name", name, "9876543210", JSONObject(body).getString("accessToken"))
        um.currentUser = user
        um.accessToken = user.accessToken
        um.hasDoneVisionTest = visionTestDone
        return user
    }

    /**
     * Runs main-looper tasks due within ms of simulated time; with 0 only tasks already due run.
     */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets the main looper run until [done] holds, for work on other threads such as HTTP calls. */
    fun waitFor(what: String, done: () -> Boolean) {
        // Fifteen seconds of wall time, because the awaited work runs on real threads.
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // The 20 ms sleep lets background threads progress, and idle then delivers whatever
            // they posted to the main looper.
            idle(); Thread.sleep(20)
        }
    }

    fun <T : View> view(id: Int): T = activity.findViewById(id)

    /**
     * Idling after the click runs the navigation or messages the click queued.
     */
    fun click(id: Int) { view<View>(id).performClick(); idle() }

    /** The texts of the Alerter banner showing now, or "" when none shows. */
    fun banner(): String = activity.findViewById<ViewGroup>(android.R.id.content)
        .findViewWithTag<ViewGroup>("com.tapadoo.alerter.banner")?.let { texts(it) } ?: ""

    /**
     * Depth-first over children. Text views give their text, other leaf views an empty string, all
     * joined by single spaces.
     */
    fun texts(group: ViewGroup): String = (0 until group.childCount).map { group.getChildAt(it) }
        .joinToString(" ") { if (it is ViewGroup) texts(it) else (it as? TextView)?.text ?: "" }
}
