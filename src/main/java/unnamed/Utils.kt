package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.selneto.videoslideshow.videomaker.features.editor.EditorActivity
import com.selneto.videoslideshow.videomaker.features.my_draft.MyDraftActivity
import com.selneto.videoslideshow.videomaker.features.my_saved.MySavedActivity
import com.selneto.videoslideshow.videomaker.features.player.PlayerActivity
import com.selneto.videoslideshow.videomaker.ffmpeg.ffmpegExecuteIO
import com.selneto.videoslideshow.videomaker.model.SessionEntity
import com.selneto.videoslideshow.videomaker.utils.FileStorage
import com.selneto.videoslideshow.videomaker.utils.getMyDraftFiles
import com.selneto.videoslideshow.videomaker.utils.getMySavedFiles
import com.zhihu.matisse.ui.MatisseActivity
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** The screens' helpers: navigation, files, bitmaps, toasts and FFmpeg. */
object Utils {

    fun loadImage(view: ImageView, resId: Int, scaleType: ImageView.ScaleType) {
        view.scaleType = scaleType
        view.setImageResource(resId)
    }

    suspend fun loadSavedFiles(context: Context): List<File> = context.loadSavedFiles()

    suspend fun loadDraftFiles(context: Context): List<File> = context.loadDraftFiles()

    fun permissionsBuilder(activity: ComponentActivity) = PermissionsBuilder(activity)

    fun openMySavedScreen(context: Context) {
        context.startActivity(Intent(context, MySavedActivity::class.java))
    }

    fun openMyDraftScreen(context: Context) {
        context.startActivity(Intent(context, MyDraftActivity::class.java))
    }

    fun openSavedVideo(context: Context, path: String) {
        // The path travels under the EXTRA_PATH key, which the player screen has to read.
        context.startActivity(Intent(context, PlayerActivity::class.java).putExtra("EXTRA_PATH", path))
    }

    /** Opens the editor on the session; the calling screen closes when [finishCaller] is set. */
    fun openSession(activity: Activity, session: SessionEntity, finishCaller: Boolean) {
        activity.startActivity(Intent(activity, EditorActivity::class.java).putExtra("EXTRA_SESSION", session))
        // finish() comes after startActivity, so the caller closes only once the editor has been
        // asked to start.
        if (finishCaller) activity.finish()
    }

    /**
     * The photo picker, for request 2393; it returns at most [maxSelectable] photos (0: no cap). Its
     * Done needs a ticked photo, so it always returns the [minSelectable] of one that Home asks for.
     */
    fun openMediaPicker(activity: Activity, maxSelectable: Int, minSelectable: Int = 1) {
        val intent = Intent(activity, MatisseActivity::class.java)
            .putExtra("extra_max_selectable", maxSelectable)
        // 2393 is the request code the caller's onActivityResult has to check for the picker's
        // result.
        activity.startActivityForResult(intent, 2393)
    }

    /** The file path behind a picked Uri: MediaStore's data column, or the path of a file Uri. */
    fun getPathFromUri(context: Context, uri: Uri): String {
        // Only the DATA column is asked for. A null cursor, an empty cursor or a null value all
        // fall through to the Uri's own path.
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) return it.getString(0)
        }
        // A Uri without a path gives an empty path, never null.
        return uri.path ?: ""
    }

    fun showToast(context: Context, text: String) = context.showToast(text)

    fun shareVideo(context: Context, path: String) = context.shareVideo(path)

    fun getSessionFolderPath(context: Context, sessionId: Long): String = context.getSessionFolder(sessionId)

    fun deleteSessionFolder(context: Context, sessionId: Long) = context.clearSessionFiles(sessionId)

    suspend fun executeFFmpegCommand(command: String, onSuccess: () -> Unit, onFailure: () -> Unit) =
        runFFmpeg(command, onSuccess, onFailure)

    /** Decodes the photo and crops its centre to exactly width x height; null if it can't be read. */
    fun decodeBitmap(path: String, context: Context, width: Int, height: Int): Bitmap? {
        // The first pass reads only the size, so no pixels are allocated.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        // The size is not positive when the file is missing or is not an image.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        // The sample doubles only while the halved image still covers the target both ways. For
        // example, 4000x3000 to 1080x1080 gives sample 2, which decodes at 2000x1500.
        while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) sample *= 2
        val source = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return null
        // Taking the larger ratio makes the crop fill the target in both directions. For example,
        // 2000x1500 to 1080x1080 gives scale 0.72 and a 1500x1500 crop from x 250.
        val scale = maxOf(width.toFloat() / source.width, height.toFloat() / source.height)
        // minOf keeps rounding from reaching past the source's edge.
        val cropWidth = minOf(source.width, Math.round(width / scale))
        val cropHeight = minOf(source.height, Math.round(height / scale))
        val cropped = Bitmap.createBitmap(source, (source.width - cropWidth) / 2,
            (source.height - cropHeight) / 2, cropWidth, cropHeight)
        // The crop is scaled to the exact target, and is enlarged when the photo was smaller.
        return Bitmap.createScaledBitmap(cropped, width, height, true)
    }

    /** The photo at exactly width x height, as [decodeBitmap] gives it. */
    fun loadBitmap(path: String, context: Context, width: Int, height: Int): Bitmap? =
        decodeBitmap(path, context, width, height)

    fun getAssetFile(context: Context, name: String): File? = context.getAssetFile(name)

    /** Stops the player and frees it. */
    fun releasePlayer(player: MediaPlayer) = player.release()

    /** Writes the bitmap as a PNG; returns its path, or null when it can't be written. */
    fun saveBitmap(bitmap: Bitmap, path: String): String? = try {
        // Missing parent folders are created, and an existing file is overwritten.
        File(path).also { it.parentFile?.mkdirs() }.outputStream().use {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        path
    } catch (e: Exception) {
        null
    }
}

/** A draft's or a file's name without its extension, followed by [replacement]. */
object FileNames {
    /**
     * Only the last dot counts: "a.b.mp4" keeps "a.b". A name with no dot is kept whole.
     */
    fun stripExtension(name: String, replacement: String): String = name.substringBeforeLast('.') + replacement
}

class PermissionResult(val all: Boolean)

/** Asks for runtime permissions through the activity-result API. */
class PermissionsBuilder(private val activity: ComponentActivity) {
    var permissions: Array<String> = emptyArray()
    private var rationaleRes = 0

    /** The message shown when the user refuses. */
    fun rationale(resId: Int) {
        rationaleRes = resId
    }

    fun build() = PermissionsRequest(activity, permissions, rationaleRes)
}

class PermissionsRequest(val activity: ComponentActivity, val permissions: Array<String>, val rationaleRes: Int)

/**
 * Each request gets a fresh registry key, so overlapping requests never share one.
 */
private var permissionRequests = 0

suspend fun PermissionsRequest.await(): PermissionResult = suspendCancellableCoroutine { continuation ->
    lateinit var launcher: ActivityResultLauncher<Array<String>>
    // Registering on the registry directly ties the launcher to no lifecycle, so it has to be
    // unregistered by hand; both paths below do that.
    launcher = activity.activityResultRegistry.register("permissions#${permissionRequests++}",
        ActivityResultContracts.RequestMultiplePermissions()) { granted ->
        launcher.unregister()
        // A permission missing from the result map counts as refused. With no permissions asked
        // for, all is true.
        val all = permissions.all { granted[it] == true }
        if (!all && rationaleRes != 0) activity.showToastRes(rationaleRes)
        continuation.resume(PermissionResult(all))
    }
    // Cancelling also unregisters, so no result can resume a cancelled continuation.
    continuation.invokeOnCancellation { launcher.unregister() }
    // The launch comes last, so the cleanup is in place before any result can arrive.
    launcher.launch(permissions)
}

/**
 * The JVM name keeps this apart from the top-level showToast(Context, String) below, which would
 * otherwise have the same JVM signature.
 */
@JvmName("showToastOn")
fun Context.showToast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

fun showToast(context: Context, text: String) = context.showToast(text)

fun Context.showToastRes(resId: Int) = showToast(getString(resId))

private fun Context.fileUri(path: String): Uri =
    FileProvider.getUriForFile(this, "$packageName.fileprovider", File(path))

fun Context.shareVideo(path: String) {
    // The read grant lets the receiving app open the content Uri.
    val send = Intent(Intent.ACTION_SEND).setType("video/mp4")
        .putExtra(Intent.EXTRA_STREAM, fileUri(path))
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    // A null title leaves the chooser with its default heading.
    startActivity(Intent.createChooser(send, null))
}

fun Context.openVideo(path: String) {
    startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(fileUri(path), "video/mp4")
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
}

suspend fun Context.loadSavedFiles(): List<File> = getMySavedFiles()

suspend fun Context.loadDraftFiles(): List<File> = getMyDraftFiles()

suspend fun runFFmpeg(command: String, onSuccess: () -> Unit, onFailure: () -> Unit) =
    ffmpegExecuteIO(command, onSuccess, onFailure)

fun removeFile(path: String) {
    // Only regular files are deleted. A folder or a missing path is left alone.
    File(path).takeIf { it.isFile }?.delete()
}

/** Copies this video to [galleryFile], then moves it to [appFile]. */
fun File.moveVideo(context: Context, appFile: File, galleryFile: File) {
    // The gallery copy comes first and overwrites any file already there. If it throws, the source
    // is untouched.
    copyTo(galleryFile, true)
    // renameTo fails across file systems; in that case the video is copied and the source deleted
    // instead.
    if (!renameTo(appFile)) {
        copyTo(appFile, true)
        delete()
    }
}

/** The folder where saved videos live. */
fun Context.getAppFolder(): String = FileStorage.filesDir(this).absolutePath

/** Copies an asset to the cache so FFmpeg can read it; null when the asset doesn't exist. */
fun Context.getAssetFile(name: String): File? {
    // An empty name returns null before any file is made.
    if (name.isEmpty()) return null
    return try {
        val file = File(cacheDir, name).also { it.parentFile?.mkdirs() }
        // assets.open runs before the output stream is opened, so a missing asset leaves no file
        // behind. An existing copy is rewritten on every call.
        assets.open(name).use { input -> file.outputStream().use { input.copyTo(it) } }
        file
    } catch (e: Exception) {
        null
    }
}

/** A picture among the assets (the path may start with "file:///android_asset/"); null if there is none. */
fun Context.assetBitmap(path: String): Bitmap? = try {
    // A file that is not an image makes decodeStream return null.
    assets.open(path.removePrefix("file:///android_asset/")).use { BitmapFactory.decodeStream(it) }
} catch (e: Exception) {
    null
}

/** A session's working folder: its photos, clips and draft. */
fun Context.getSessionFolder(sessionId: Long): String =
    File(filesDir, "draft/$sessionId").also { it.mkdirs() }.absolutePath

fun Context.clearSessionFiles(sessionId: Long) {
    // This is the same folder getSessionFolder uses; the folder itself is removed as well.
    File(filesDir, "draft/$sessionId").deleteRecursively()
}
