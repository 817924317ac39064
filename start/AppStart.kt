// The start command (README): starts the survey server stand-in, launches the app under Robolectric the
// way Android does (MyApplication, then MainActivity with its nav graph), waits out the splash, prints the
// screen that shows with its visible texts and controls, saves its picture under target/ and stops the server.
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import com.raldevex.cmfri.survey.R
import com.raldevex.cmfri.survey.ui.activity.MainActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import surveyserver.SurveyServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val server = SurveyServer(storageDir = File("target/survey-server")).start()
        // Set before the activity is built so the app's network client points at this server.
        System.setProperty("survey.server.url", server.baseUrl)
        try {
            val activity: FragmentActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Three seconds of main-looper time let the splash finish navigating.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            val screen = activity.findNavController(R.id.fragmentContainerView).currentDestination
            println("Screen: ${screen?.displayName?.substringAfterLast('/')} (${screen?.label ?: ""})")
            describe(activity.window.decorView)
            val root = activity.window.decorView
            // NATIVE graphics mode makes this drawing produce real pixels for the saved picture.
            val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(android.graphics.Canvas(picture))
            val file = File("target/start-screen.png")
            file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Picture: ${file.absolutePath}")
        } finally {
            server.stop()
        }
    }

    private fun describe(view: View) {
        // A view that is not shown is skipped together with its whole subtree.
        if (!view.isShown) return
        // EditText and Button come before TextView because both extend it; blank plain texts are
        // left out.
        when (view) {
            is EditText -> println("  field: ${view.hint ?: ""} [${view.text}]")
            is Button -> println("  button: ${view.text}")
            is TextView -> if (view.text.isNotBlank()) println("  text: ${view.text}")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i))
    }
}
