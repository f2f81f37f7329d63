package com.selneto.videoslideshow.videomaker.features.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DimenRes
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.selneto.videoslideshow.videomaker.model.SessionEntity
import com.squareup.moshi.Moshi
import java.io.File
import java.lang.reflect.ParameterizedType
import unnamed.Billing
import unnamed.LifecycleBinding
import unnamed.getSessionFolder

/**
 * Every screen's base: inflates [layoutResId] into its binding B (the binding class's static
 * bind(View)), loads the banner and interstitial ads unless the purchase is made, and reads drafts.
 */
abstract class BaseActivity<B : ViewBinding> : AppCompatActivity() {

    abstract val layoutResId: Int

    /** True while the screen renders a video. */
    abstract val isEncoding: Boolean

    lateinit var binding: B

    /** Guards a control against repeated taps until the screen is resumed again. */
    var canClick = true

    /** Set on every resume; a screen clears it to take one tap until the next resume. */
    @get:JvmName("isResumedFlag")
    @set:JvmName("setResumedFlag")
    var isResumed = false

    /** The interstitial ad unit that [showInterstitial] shows. */
    var fullAdUnitId = ""

    private var interstitialAd: InterstitialAd? = null

    private var bannerSize = AdSize.BANNER

    /** Reads a draft's session back from its session folder, and writes it there. */
    val sessionAdapter by lazy { SessionAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the root's layout parameters come from setContentView.
        val root = layoutInflater.inflate(layoutResId, null)
        setContentView(root)
        @Suppress("UNCHECKED_CAST")
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<B>
        // The binding class needs a static bind(View), as @JvmStatic gives ExportActivityBinding.
        // It is invoked with a null receiver.
        binding = type.getMethod("bind", View::class.java).invoke(null, root) as B
        (binding as? LifecycleBinding)?.lifecycleOwner = this
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        // Both flags open again on every resume, so a control blocked after one tap works again on
        // return.
        canClick = true
    }

    fun getDimensionSize(@DimenRes dimenRes: Int): Int = resources.getDimensionPixelSize(dimenRes)

    /** Fits the banner to the container's width (the screen's, before it is laid out). */
    fun updateAdSize(container: FrameLayout) {
        // The width is 0 before layout, hence the display width. Example: 1080 px at density 2.75
        // gives a 392 dp banner.
        val widthPixels = container.width.takeIf { it > 0 } ?: resources.displayMetrics.widthPixels
        bannerSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
            (widthPixels / resources.displayMetrics.density).toInt())
    }

    fun loadBanner(container: FrameLayout) {
        // After the purchase no banner loads and the container is left as it is.
        if (Billing.isPurchased) return
        val adView = AdView(this)
        adView.setAdSize(bannerSize)
        adView.adListener = object : AdListener() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                // A failed load collapses the container so no empty space is left.
                container.visibility = View.GONE
            }
        }
        // Replaces any earlier banner instead of stacking a second one.
        container.removeAllViews()
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    /** Loads the interstitial; [onAdsFinished] follows once it has loaded or failed. */
    fun loadInterstitial(adUnitId: String) {
        // A purchase skips the ad but still calls onAdsFinished, so the splash goes on.
        if (Billing.isPurchased) {
            onAdsFinished()
            return
        }
        InterstitialAd.load(this, adUnitId, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    onAdsFinished()
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    interstitialAd = null
                    onAdsFinished()
                }
            })
    }

    fun showInterstitial() {
        interstitialAd?.show(this)
        // One show per load: the ad is dropped so it is never shown twice. When none has loaded,
        // nothing shows.
        interstitialAd = null
    }

    /** Called when the interstitial has loaded or failed; the splash screen goes on from here. */
    open fun onAdsFinished() {}

    /** A draft is its session folder holding session.json, the session in the model's JSON. */
    class SessionAdapter(private val context: Context) {
        private val adapter = Moshi.Builder().build().adapter(SessionEntity::class.java)

        /**
         * The id goes through toLong, so a non-numeric id throws. A missing session.json throws
         * from readText.
         */
        fun loadSession(sessionId: String): SessionEntity? =
            adapter.fromJson(File(context.getSessionFolder(sessionId.toLong()), "session.json").readText())

        /**
         * Overwrites the whole file on each save.
         */
        fun saveSession(session: SessionEntity) =
            File(context.getSessionFolder(session.id), "session.json").writeText(adapter.toJson(session))
    }
}
