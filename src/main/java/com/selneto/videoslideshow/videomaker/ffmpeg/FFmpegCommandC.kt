/*
 * Exposes FFmpeg command templates as read-only string properties whose getters are implemented in
 * native code, so the Kotlin side holds none of the template text. FFmpegCommandGenerator reads
 * these getters and fills them with String.format. Each template's placeholders must therefore
 * match, in count and order, the arguments the generator passes for it. The init block loads the
 * native library when the object is first used, and that happens before any getter can run.
 */
package com.selneto.videoslideshow.videomaker.ffmpeg

/**
 * Holds the native entry points that return FFmpeg command or script strings for each slideshow
 * effect. Every member is a property with an external getter (getCmd..., as JNI names it), so its
 * body lives in the native library loaded below.
 */
object FFmpegCommandC {

    /**
     * These script templates are read only by FFmpegCommandGenerator.buildEffectCommand, for
     * effect indices 23 to 28, and each one gets its own argument list there.
     */
    @JvmStatic val cmdExpandCircularScript: String external get
    @JvmStatic val cmdBarHorizontalScript: String external get
    @JvmStatic val cmdBoxInVerticalScript: String external get
    @JvmStatic val cmdCheckerBoardScript: String external get
    @JvmStatic val cmdPipesScript: String external get
    @JvmStatic val cmdShakingScript: String external get

    /**
     * Used by buildEffectCommand for effects 35, 36 and 37. The sliding-bars template receives a
     * height adjusted so that height / 8 is even.
     */
    @JvmStatic val generateCreateVideoSlidingBarsScript: String external get
    @JvmStatic val generateCreateVideoWithCollapseCircularScript: String external get
    @JvmStatic val generateCreateVideoWithExpandScript: String external get

    /**
     * Runs once, on first access to the object. None of the properties has a backing field or an
     * initializer, so the block's position among them changes the order of nothing.
     */
    init {
        System.loadLibrary("video-editor-native")
    }

    /**
     * Filled by buildConcatCommand with the list-file path and then the result path.
     */
    @JvmStatic val cmdConcatVideo: String external get

    /**
     * Filled by buildFrameAndFilterCommand with six values, the W:H size string appearing twice.
     */
    @JvmStatic val cmdAddFrameAndFilter: String external get

    /**
     * Filled by buildFilterOrFrameCommand with four values, the W:H size third.
     */
    @JvmStatic val cmdAddFilterOrFrame: String external get

    /**
     * Filled by buildOverlayCommand. Its third argument is a complete filter graph built in
     * Kotlin.
     */
    @JvmStatic val cmdAddEffectToImage: String external get

    /**
     * Filled by buildDropAndDragCommand, with the duration as the second argument.
     */
    @JvmStatic val cmdDropAndDragScreen: String external get

    /**
     * Every template from here down to cmdZoomOutAndFadeIn is picked by index in
     * buildEffectCommand.
     */
    @JvmStatic val cmdFadeInOut: String external get

    @JvmStatic val cmdFadeInOutLongTime: String external get

    @JvmStatic val cmdOverlayBottomToTop: String external get

    @JvmStatic val cmdOverlayCenterToRightWithRotate: String external get

    @JvmStatic val cmdOverlayTopToBottom: String external get

    @JvmStatic val cmdRainbowLeftToRight: String external get

    @JvmStatic val cmdShowEffectFromCenter: String external get

    @JvmStatic val cmdSlideEffectBottomTop: String external get

    @JvmStatic val cmdSlideEffectBottomTopIn: String external get

    @JvmStatic val cmdSlideImageBottomToTop: String external get

    @JvmStatic val cmdSlideImageLeftToRight: String external get

    @JvmStatic val cmdSlideImageRightToLeft: String external get

    @JvmStatic val cmdSlideImageTopToBottom: String external get

    @JvmStatic val cmdZoomInAndOutFast: String external get

    @JvmStatic val cmdZoomInAndOutSlow: String external get

    @JvmStatic val cmdZoomInWithPathFromBottomLeft: String external get

    @JvmStatic val cmdZoomInWithPathFromBottomRight: String external get

    @JvmStatic val cmdZoomInWithPathFromCenter: String external get

    @JvmStatic val cmdZoomInWithPathFromCenterAndRotate: String external get

    @JvmStatic val cmdZoomInWithPathFromTopLeft: String external get

    @JvmStatic val cmdZoomInWithPathFromTopRight: String external get

    @JvmStatic val cmdZoomOutAndFadeIn: String external get

    /**
     * fastZoomInOut serves transition effect 3, fastZoomOut0 and fastZoomOut1 serve transition
     * effect 8, and fastZoomOutFromRight is single-clip effect 31.
     */
    @JvmStatic val fastZoomInOut: String external get

    @JvmStatic val fastZoomOut0: String external get

    @JvmStatic val fastZoomOut1: String external get

    @JvmStatic val fastZoomOutFromRight: String external get

    /**
     * Transition effect 10 uses nextImageSoFast0 for the first image, nextImageSoFast1 for a fixed
     * set of indices and nextImageSoFast2 for the rest.
     */
    @JvmStatic val nextImageSoFast0: String external get

    @JvmStatic val nextImageSoFast1: String external get

    @JvmStatic val nextImageSoFast2: String external get

    /**
     * Transition effect 0 formats this template once per image, with only the input index.
     */
    @JvmStatic val queryFaceInOut: String external get

    /**
     * Transition effect 2 picks one of these four at random for each image.
     */
    @JvmStatic val randomWithFrame0: String external get

    @JvmStatic val randomWithFrame1: String external get

    @JvmStatic val randomWithFrame2: String external get

    @JvmStatic val randomWithFrame3: String external get


    /**
     * Transition effect 7 combines rotateOne0/1 with secondRotateOne0/1.
     * rotateOneTransitionFromLeft and rotateOneTransitionFromRight are single-clip effects 29 and
     * 30.
     */
    @JvmStatic val rotateOne0: String external get

    @JvmStatic val rotateOne1: String external get

    @JvmStatic val rotateOneTransitionFromLeft: String external get

    @JvmStatic val rotateOneTransitionFromRight: String external get

    @JvmStatic val secondRotateOne0: String external get

    @JvmStatic val secondRotateOne1: String external get

    /**
     * shaking forms the opening segment of transition effect 3. slideFromTopAndRoomOut serves
     * transition effect 9, and its Transition variant is single-clip effect 34.
     */
    @JvmStatic val shaking: String external get

    @JvmStatic val slideFromTopAndRoomOut: String external get

    @JvmStatic val slideFromTopAndRoomOutTransition: String external get

    /**
     * In transition effect 6, slideHorizontal0 links an image to the next one and slideHorizontal1
     * closes the last image. The FromLeft and FromRight variants are single-clip effects 33 and
     * 32.
     */
    @JvmStatic val slideHorizontal0: String external get

    @JvmStatic val slideHorizontal1: String external get

    @JvmStatic val slideHorizontalFromLeft: String external get

    @JvmStatic val slideHorizontalFromRight: String external get

    /**
     * Transition effect 1 cycles through these in order by i % 4.
     */
    @JvmStatic val zoomOutAndSlide0: String external get

    @JvmStatic val zoomOutAndSlide1: String external get

    @JvmStatic val zoomOutAndSlide2: String external get

    @JvmStatic val zoomOutAndSlide3: String external get

}
