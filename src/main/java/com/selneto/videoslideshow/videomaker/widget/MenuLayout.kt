/*
 * A five-item menu with a dot indicator that springs under the selected item. A click on an item,
 * while ready is true, sets selectedIndex (0 theme, 1 edit, 2 frame, 3 filter, 4 music), calls
 * animateToSelected to aim a spring on the indicator's X at that slot, and reports the click to
 * onClickMenuItemListener. The spring's update listener swaps in the item's activated icon. Its
 * end listener resets the indicator width and sets ready again 250 ms later, so clicks during a
 * move and shortly after it are ignored. On attach the theme item is clicked, so it starts
 * selected and the listener hears of it.
 */
package com.selneto.videoslideshow.videomaker.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.SelneTo.VideoSlideShow.VideoMaker.R
import androidx.dynamicanimation.animation.DynamicAnimation
import unnamed.DrawableHelper
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

@SuppressLint("InflateParams")
class MenuLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int
= 0) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnClickMenuItemListener {
        fun onFrameClick(view: View)
        fun onEditClick(view: View)
        fun onFilterClick(view: View)
        fun onMusicClick(view: View)
        fun onThemeClick(view: View)
    }


    private val themeButton: FrameLayout
    private val editButton: FrameLayout
    private val frameButton: FrameLayout
    private val filterButton: FrameLayout
    private val musicButton: FrameLayout
    /**
     * Inflated with no parent and added to the card view in init; the spring moves this whole
     * layout, not just the dot image.
     */
    private val dotIndicatorLayout: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.menu_dot_layout, null)
    }
    var onClickMenuItemListener: OnClickMenuItemListener? = null

    private val menuLayout = (LayoutInflater.from(context).inflate(R.layout.menu_layout, null) as FrameLayout)

    private val dotsSize by lazy {
        context.resources.getDimensionPixelSize(R.dimen._45dp)
    }
    private val dotsSpacing by lazy {
        context.resources.getDimensionPixelSize(R.dimen._15dp)
    }
    private val horizontalMargin by lazy {
        context.resources.getDimensionPixelSize(R.dimen._25dp)
    }
    private val xFinalPosition: Float
        get() = ((dotsSize + dotsSpacing) * selectedIndex + horizontalMargin).toFloat()

    private val dotImage: ImageView

    /**
     * Cleared by animateToSelected and set again 250 ms after the spring ends; every item click is
     * ignored while it is false.
     */
    private var ready: Boolean = true

    private val indicatorSpring: SpringAnimation

    private var selectedIndex = 0

    init {
        addView(menuLayout)
        themeButton = menuLayout.findViewById(R.id.layout_theme)
        editButton = menuLayout.findViewById(R.id.layout_edit)
        frameButton = menuLayout.findViewById(R.id.layout_frame)
        filterButton = menuLayout.findViewById(R.id.layout_filter)
        musicButton = menuLayout.findViewById(R.id.layout_music)
        menuLayout.findViewById<CardView>(R.id.card_view).addView(dotIndicatorLayout)
        dotImage = dotIndicatorLayout.findViewById(R.id.image_dot)
        indicatorSpring = SpringAnimation(dotIndicatorLayout, DynamicAnimation.X).apply {
            addUpdateListener(  DynamicAnimation.OnAnimationUpdateListener { _, value, _ ->
                // Show the activated icon once the indicator has moved past the target position
                if (value > xFinalPosition) {
                    dotImage.setImageDrawable(
                        when (selectedIndex) {
                            0 -> getDrawable(R.drawable.ic_theme_activated)
                            1 -> getDrawable(R.drawable.ic_edit_activated)
                            2 -> getDrawable(R.drawable.ic_frame_activated)
                            3 -> getDrawable(R.drawable.ic_filter_activated)
                            4 -> getDrawable(R.drawable.ic_music_activated)
                            else -> null
                        }
                    )
                }
            })
            addEndListener(DynamicAnimation.OnAnimationEndListener { _, _, _, _ ->
                setWidthIndicator(dotsSize)
                postDelayed({
                    ready = true
                }, 250L)
            })
        }
        // The final position of 0 is only a starting value; animateToSelected replaces it before
        // every start. A damping ratio below 1 lets the indicator overshoot and settle.
        indicatorSpring.spring = SpringForce(0f).apply {
            dampingRatio = 0.75f
            stiffness = 1500f
        }
        themeButton.setOnClickListener {
            if (ready) {
                selectedIndex = 0
                animateToSelected()
                onClickMenuItemListener?.onThemeClick(it)
            }
        }
        editButton.setOnClickListener {
            if (ready) {
                selectedIndex = 1
                animateToSelected()
                onClickMenuItemListener?.onEditClick(it)
            }
        }
        frameButton.setOnClickListener {
            if (ready) {
                selectedIndex = 2
                animateToSelected()
                onClickMenuItemListener?.onFrameClick(it)
            }
        }
        filterButton.setOnClickListener {
            if (ready) {
                selectedIndex = 3
                animateToSelected()
                onClickMenuItemListener?.onFilterClick(it)
            }
        }
        musicButton.setOnClickListener {
            if (ready) {
                selectedIndex = 4
                animateToSelected()
                onClickMenuItemListener?.onMusicClick(it)
            }
        }
        // In the layout editor the indicator is placed under the first item for the preview.
        if (isInEditMode) {
            animateToSelected()
        }
    }

    private fun setWidthIndicator(width: Int) {
        dotImage.layoutParams.width = width
        dotImage.requestLayout()
    }

    /**
     * When the spring is already running, changing its final position redirects the current
     * motion, so it is started only when idle.
     */
    private fun animateToSelected() {
        ready = false
        if (indicatorSpring.spring.finalPosition != xFinalPosition) {
            indicatorSpring.spring.finalPosition = xFinalPosition
        }
        if (!indicatorSpring.isRunning) {
            indicatorSpring.start()
        }
    }

    private fun getDrawable(id: Int): Drawable? {
        return DrawableHelper.get(context, id)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs the theme item's click handler on every attach, which also calls onThemeClick; if
        // ready is false at that moment, the click is ignored.
        themeButton.performClick()
    }
}
