package com.selneto.videoslideshow.videomaker.features

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.selneto.videoslideshow.videomaker.model.MediaEntity
import com.selneto.videoslideshow.videomaker.model.SessionEntity
import com.selneto.videoslideshow.videomaker.utils.FileStorage
import com.squareup.moshi.Moshi
import java.io.File
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the screens' tests share: running the app's looper, answering permissions, test files. */
object Screens {
    val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper (and lets background work finish) for about [millis]. */
    fun idle(millis: Long = 1000) {
        // Works in 50 ms steps, and the division truncates, so 200 gives 4 steps and anything
        // under 50 gives none. idleFor only moves the looper's clock; the 5 ms sleep gives
        // background threads real time.
        repeat((millis / 50).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /** Answers the activity's pending permission request as a user would: the system's dialog returns. */
    fun answerPermissions(activity: Activity, allow: Boolean) {
        // A permission request must be pending, or this fails.
        val request = shadowOf(activity).lastRequestedPermission!!
        // Granting only when allowing keeps permission checks in line with the answer.
        if (allow) shadowOf(app).grantPermissions(*request.requestedPermissions)
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        val data = Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                IntArray(request.requestedPermissions.size) { result })
        // Activity's hidden dispatchActivityResult, with the requestPermissions prefix and these
        // extras, delivers the result as the system's dialog does.
        Activity::class.java.getDeclaredMethod("dispatchActivityResult", String::class.java, Int::class.java,
            Int::class.java, Intent::class.java, String::class.java).apply { isAccessible = true }
            .invoke(activity, "@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, data, "test")
        idle(200)
    }

    /** FileProvider keeps its roots across tests, whose folders differ: each test starts afresh. */
    fun freshFileProvider() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    fun grantStorage() = shadowOf(app).grantPermissions(
        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

    /** A saved video, named by its time as the export names it. */
    fun savedVideo(time: Long): File = File(FileStorage.filesDir(app), "$time.mp4").apply { writeText("video") }

    /** A draft: its session folder holding session.json. */
    fun draft(time: Long): SessionEntity {
        // createdTime is "<time>_0", as in the first media of a session.
        val session = SessionEntity(time, listOf(MediaEntity("/photos/$time.jpg", createdTime = "${time}_0")))
        val folder = File(app.filesDir, "draft/$time").apply { mkdirs() }
        File(folder, "session.json").writeText(Moshi.Builder().build().adapter(SessionEntity::class.java).toJson(session))
        return session
    }

    /** The next screen of the app's that [activity] opened, past the permission controller's. */
    fun nextScreen(activity: Activity): Intent? {
        while (true) {
            // Skips intents aimed at other packages, such as the permission controller's. Gives
            // null once the queue is empty.
            val next = shadowOf(activity).nextStartedActivity ?: return null
            if (next.component?.packageName == app.packageName) return next
        }
    }

    fun RecyclerView.row(position: Int): View {
        // Waits up to 20 rounds of 50 ms for layout to bind the row. If it is still missing, the
        // !! fails the test.
        repeat(20) { if (findViewHolderForAdapterPosition(position) == null) idle(50) }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }
}
