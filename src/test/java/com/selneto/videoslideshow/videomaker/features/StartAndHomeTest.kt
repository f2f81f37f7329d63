/*
 * Robolectric tests of the splash screen and Home. The splash's storage request is answered
 * through Screens.answerPermissions, and the next app screen is then checked with nextScreen,
 * which skips started activities outside the app's package. The tests check that Home lists saved
 * videos and drafts newest first and opens them. The ratio buttons set FFmpegCommandGenerator's
 * shared video size and start the picker, and the picker's result opens the arrange screen. Start
 * and Edit open nothing while storage is refused.
 */
package com.selneto.videoslideshow.videomaker.features

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.selneto.videoslideshow.videomaker.features.Screens.answerPermissions
import com.selneto.videoslideshow.videomaker.features.Screens.app
import com.selneto.videoslideshow.videomaker.features.Screens.draft
import com.selneto.videoslideshow.videomaker.features.Screens.grantStorage
import com.selneto.videoslideshow.videomaker.features.Screens.idle
import com.selneto.videoslideshow.videomaker.features.Screens.nextScreen
import com.selneto.videoslideshow.videomaker.features.Screens.row
import com.selneto.videoslideshow.videomaker.features.Screens.savedVideo
import com.selneto.videoslideshow.videomaker.features.drag_drop.DragDropActivity
import com.selneto.videoslideshow.videomaker.features.editor.EditorActivity
import com.selneto.videoslideshow.videomaker.features.home.HomeActivity
import com.selneto.videoslideshow.videomaker.features.my_draft.MyDraftActivity
import com.selneto.videoslideshow.videomaker.features.my_saved.MySavedActivity
import com.selneto.videoslideshow.videomaker.features.player.PlayerActivity
import com.selneto.videoslideshow.videomaker.features.splash.SplashActivity
import com.selneto.videoslideshow.videomaker.ffmpeg.FFmpegCommandGenerator
import com.selneto.videoslideshow.videomaker.model.SessionEntity
import com.zhihu.matisse.ui.MatisseActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.DraftAdapter
import unnamed.SavedAdapter

/** Jobs 1 and 2: the start (splash) and Home. */
@RunWith(RobolectricTestRunner::class)
class StartAndHomeTest {

    /**
     * The idle lets the splash make its permission request first; answerPermissions reads
     * lastRequestedPermission with !! and fails if none was made yet.
     */
    private fun splashAnswering(allow: Boolean): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        answerPermissions(splash, allow)
        return splash
    }

    /**
     * Fails with a null-pointer error when no app screen was started; returns the intent so its
     * extras can be checked.
     */
    private fun <T : Activity> Activity.opened(type: Class<T>): Intent {
        val next = nextScreen(this)!!
        assertEquals(type.name, next.component!!.className)
        return next
    }

    @Test
    fun startAsksForStorageThenPreloadsTheListsAndOpensHome() {
        val splash = splashAnswering(allow = true)
        splash.opened(HomeActivity::class.java)
        assertTrue(splash.isFinishing)
        // The draft list's folder is made when the lists are loaded.
        assertTrue(File(app.filesDir, "draft").isDirectory)
    }

    @Test
    fun refusedPermissionsStillReachHomeWithoutLoadingTheLists() {
        val splash = splashAnswering(allow = false)
        splash.opened(HomeActivity::class.java)
        // Home still opens, but the missing draft folder shows that the lists were never loaded.
        assertFalse(File(app.filesDir, "draft").exists())
    }

    @Test
    fun homeListsSavedVideosAndDraftsNewestFirstAndOpensThem() {
        // Granting before setup means Home finds storage allowed and loads its lists without
        // asking.
        grantStorage()
        val older = savedVideo(1_000)
        val newer = savedVideo(2_000)
        draft(3_000)
        val newestDraft = draft(4_000)
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        idle()

        assertEquals(listOf(newer, older), (home.binding.rvSaved.adapter as SavedAdapter).items)
        // Drafts are shown by their folder names, which are the session times, so 4000 comes
        // before 3000.
        assertEquals(listOf("4000", "3000"), (home.binding.rvDraft.adapter as DraftAdapter).items.map { it.name })

        home.binding.rvSaved.row(0).performClick()
        idle(200)
        assertEquals(newer.absolutePath, home.opened(PlayerActivity::class.java).getStringExtra("EXTRA_PATH"))

        // Home goes through pause and resume between the two taps, before the draft row is
        // clicked.
        controller.pause().resume()
        home.binding.rvDraft.row(0).performClick()
        idle(200)
        val editor = home.opened(EditorActivity::class.java)
        assertEquals(newestDraft, editor.getParcelableExtra<SessionEntity>("EXTRA_SESSION"))
    }

    @Test
    fun ratioButtonsSetTheVideoSizeAndThePickOpensTheArrangeScreen() {
        grantStorage()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        // Each button must set the size FFmpegCommandGenerator holds in shared static fields, for
        // example landscape to 640 by 360.
        val buttons = listOf(home.binding.btnLandscape to (640 to 360), home.binding.btnSquare to (480 to 480),
            home.binding.btnPortrait to (360 to 640))
        lateinit var picker: Intent
        for ((button, size) in buttons) {
            button.performClick()
            idle(200)
            assertEquals(size, FFmpegCommandGenerator.videoWidth to FFmpegCommandGenerator.videoHeight)
            // Each click starts the picker for a result; picker ends up holding the last one, the
            // portrait button's.
            val request = shadowOf(home).nextStartedActivityForResult
            assertEquals(MatisseActivity::class.java.name, request.intent.component!!.className)
            assertEquals(2393, request.requestCode)
            picker = request.intent
        }

        val photos = listOf(File(app.filesDir, "a.jpg"), File(app.filesDir, "b.jpg"))
        // The picker's result is delivered as a list of file Uris under extra_result_selection,
        // answering the last recorded request.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(
            "extra_result_selection", ArrayList(photos.map { Uri.fromFile(it) })))
        val session = home.opened(DragDropActivity::class.java).getParcelableExtra<SessionEntity>("EXTRA_SESSION")!!
        // The session built for DragDropActivity keeps the picked paths in order.
        assertEquals(photos.map { it.path }, session.mediaList.map { it.imageRealPath })
        // The mode is 0 after the portrait button, the last one clicked.
        assertEquals(0, session.ratioEditorMode)
    }

    @Test
    fun startAndEditOpenTheSavedAndDraftScreensButNothingOpensWhileRefused() {
        // No grantStorage here, so Start has to ask for permission first.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        home.binding.btnStart.performClick()
        idle(200)
        answerPermissions(home, allow = false)
        assertNull(nextScreen(home))
        // After a refusal the button stays clickable, so it can be tapped to ask again.
        assertTrue(home.binding.btnStart.isClickable)

        home.binding.btnStart.performClick()
        idle(200)
        answerPermissions(home, allow = true)
        home.opened(MySavedActivity::class.java)
        // Storage is granted by now, so Edit opens MyDraftActivity without another request.
        home.binding.btnEdit.performClick()
        idle(200)
        home.opened(MyDraftActivity::class.java)
    }
}
