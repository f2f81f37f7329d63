package com.selneto.videoslideshow.videomaker.ffmpeg

/**
 * Holds the native entry points that return FFmpeg command or script strings for each slideshow
 * effect. Every member is external, so its body lives in the native library loaded below.
 */
object FFmpegCommandC {

    @JvmStatic external fun getCmdExpandCircularScript(): String
    @JvmStatic external fun getCmdBarHorizontalScript(): String
    @JvmStatic external fun getCmdBoxInVerticalScript(): String
    @JvmStatic external fun getCmdCheckerBoardScript(): String
    @JvmStatic external fun getCmdPipesScript(): String
    @JvmStatic external fun getCmdShakingScript(): String

    /**
     * These generator scripts sit with the others. The declaration order does not matter to JNI,
     * which binds each member by its name and signature.
     */
    @JvmStatic external fun getGenerateCreateVideoSlidingBarsScript(): String
    @JvmStatic external fun getGenerateCreateVideoWithCollapseCircularScript(): String
    @JvmStatic external fun getGenerateCreateVideoWithExpandScript(): String

    /**
     * The object initializer runs before any member of this object is first used, so the library
     * is loaded before any external call. A missing or misnamed library fails here with
     * UnsatisfiedLinkError, not at the call site.
     */
    init {
        System.loadLibrary("video-editor-native")
    }

    @JvmStatic external fun getCmdConcatVideo(): String

    @JvmStatic external fun getCmdAddFrameAndFilter(): String

    @JvmStatic external fun getCmdAddFilterOrFrame(): String

    @JvmStatic external fun getCmdAddEffectToImage(): String

    @JvmStatic external fun getCmdDropAndDragScreen(): String

    @JvmStatic external fun getCmdFadeInOut(): String

    @JvmStatic external fun getCmdFadeInOutLongTime(): String

    @JvmStatic external fun getCmdOverlayBottomToTop(): String

    @JvmStatic external fun getCmdOverlayCenterToRightWithRotate(): String

    @JvmStatic external fun getCmdOverlayTopToBottom(): String

    @JvmStatic external fun getCmdRainbowLeftToRight(): String

    @JvmStatic external fun getCmdShowEffectFromCenter(): String

    @JvmStatic external fun getCmdSlideEffectBottomTop(): String

    @JvmStatic external fun getCmdSlideEffectBottomTopIn(): String

    @JvmStatic external fun getCmdSlideImageBottomToTop(): String

    @JvmStatic external fun getCmdSlideImageLeftToRight(): String

    @JvmStatic external fun getCmdSlideImageRightToLeft(): String

    @JvmStatic external fun getCmdSlideImageTopToBottom(): String

    @JvmStatic external fun getCmdZoomInAndOutFast(): String

    @JvmStatic external fun getCmdZoomInAndOutSlow(): String

    @JvmStatic external fun getCmdZoomInWithPathFromBottomLeft(): String

    @JvmStatic external fun getCmdZoomInWithPathFromBottomRight(): String

    @JvmStatic external fun getCmdZoomInWithPathFromCenter(): String

    @JvmStatic external fun getCmdZoomInWithPathFromCenterAndRotate(): String

    @JvmStatic external fun getCmdZoomInWithPathFromTopLeft(): String

    @JvmStatic external fun getCmdZoomInWithPathFromTopRight(): String

    @JvmStatic external fun getCmdZoomOutAndFadeIn(): String

    @JvmStatic external fun getFastZoomInOut(): String

    @JvmStatic external fun getFastZoomOut0(): String

    @JvmStatic external fun getFastZoomOut1(): String

    @JvmStatic external fun getFastZoomOutFromRight(): String

    @JvmStatic external fun getNextImageSoFast0(): String

    @JvmStatic external fun getNextImageSoFast1(): String

    @JvmStatic external fun getNextImageSoFast2(): String

    @JvmStatic external fun getQueryFaceInOut(): String

    @JvmStatic external fun getRandomWithFrame0(): String

    @JvmStatic external fun getRandomWithFrame1(): String

    @JvmStatic external fun getRandomWithFrame2(): String

    @JvmStatic external fun getRandomWithFrame3(): String


    @JvmStatic external fun getRotateOne0(): String

    @JvmStatic external fun getRotateOne1(): String

    /**
     * Every getter takes no arguments and returns a String. Changing a name or signature here
     * breaks the native binding at the first call.
     */
    @JvmStatic external  fun getRotateOneTransitionFromLeft(): String

    @JvmStatic external fun getRotateOneTransitionFromRight(): String

    @JvmStatic external fun getSecondRotateOne0(): String

    @JvmStatic external fun getSecondRotateOne1(): String

    @JvmStatic external fun getShaking(): String

    @JvmStatic external fun getSlideFromTopAndRoomOut(): String

    @JvmStatic external fun getSlideFromTopAndRoomOutTransition(): String

    @JvmStatic external fun getSlideHorizontal0(): String

    @JvmStatic external fun getSlideHorizontal1(): String

    @JvmStatic external fun getSlideHorizontalFromLeft(): String

    @JvmStatic external fun getSlideHorizontalFromRight(): String

    @JvmStatic external fun getZoomOutAndSlide0(): String

    @JvmStatic external fun getZoomOutAndSlide1(): String

    @JvmStatic external fun getZoomOutAndSlide2(): String

    @JvmStatic external fun getZoomOutAndSlide3(): String

}
