/*
 * Starts from the package's launch intent and steps the main looper in fixed rounds. In each round
 * it answers a new permission request with Allow, and if the app started another of its own
 * activities it switches to that one. After the last round it reports the current activity's
 * visible text and draws its window to a PNG. If any activity class cannot be loaded, the run
 * stops early and reports nothing.
 */
package com.selneto.videoslideshow.videomaker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selneto.videoslideshow.videomaker.features.Screens
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): runs the launcher activity as a user would, tapping Allow on each
 * permission request, follows the screens it opens until the app settles, then prints the screen
 * showing and writes it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity = open(launch) ?: return
        var answered: Any? = null
        // The loop always runs all 40 rounds, each idling 500 ms of looper time, so a screen that
        // opens late in the run is still reached.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(50)
            val request = shadowOf(activity).lastRequestedPermission
            // The request is compared by identity, so one request is answered only once. A new
            // request object, even with the same permissions, is answered again.
            if (request != null && request !== answered) {
                answered = request
                Screens.answerPermissions(activity, allow = true)
            }
            // The app's own screens; the permission controller's request is answered above.
            val next = shadowOf(activity).nextStartedActivity
            // Intents for other packages are ignored. A null from open ends the test without
            // printing or drawing.
            if (next?.component?.packageName == app.packageName) activity = open(next) ?: return
        }
        println("Screen: ${activity.javaClass.name}")
        texts(activity.window.decorView).forEach { println("  text: $it") }
        val root = activity.window.decorView
        // A bitmap can't have zero width or height, which a decor view that was never laid out
        // reports, so each side is at least 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1),
            Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory; the target folder must already exist for
        // the write to succeed.
        val png = File("target/start-screen.png").absoluteFile
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: $png")
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity? {
        val name = intent.component!!.className
        val type = try {
            Class.forName(name) as Class<Activity>
        } catch (e: ClassNotFoundException) {
            println("The launcher cannot start yet: $name is not in the build.")
            return null
        }
        // setup() runs create, start, postCreate, resume and visible, so the activity is on screen
        // before polling starts.
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun texts(view: View): List<String> = when {
        // isShown also checks ancestors, so a hidden view skips its whole subtree.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        // Buttons are TextViews, so their labels are listed too; empty text adds nothing.
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
