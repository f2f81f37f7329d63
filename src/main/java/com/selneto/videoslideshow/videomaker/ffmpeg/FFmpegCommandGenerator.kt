/*
 * Turns file paths and the current output size into FFmpeg command strings by filling the native
 * templates from FFmpegCommandC, and runs such a string through mobile-ffmpeg on the IO
 * dispatcher. The output size lives in videoWidth and videoHeight. setRatioEditorMode changes them
 * and every build method reads them at call time, so the mode must be set before commands are
 * built, and a built string keeps the size it was made with. buildTransitionCommand joins
 * per-image inputs, filter fragments and concat labels into one filter_complex, while
 * buildEffectCommand fills a single template. A built string then goes to ffmpegExecuteIO, which
 * splits it into arguments.
 */
package com.selneto.videoslideshow.videomaker.ffmpeg

import com.arthenica.mobileffmpeg.Config
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.random.Random

/**
 * Splits the command much as a shell would. Unquoted spaces end an argument, and runs of spaces
 * give no empty arguments. Quote characters are dropped, while the text between them, spaces
 * included, stays in one argument. For example -i "my photo.jpg" -y out.mp4 becomes -i, my
 * photo.jpg, -y and out.mp4. Only the space character separates, so tabs and newlines stay inside
 * an argument, and a quoted empty string yields no argument because an empty buffer is never
 * added.
 */
suspend fun ffmpegExecuteIO(command: String, onSuccess: () -> Unit, onFailure: () -> Unit) {
    // Split the command into arguments (honouring quotes) and run FFmpeg off the main thread
    val result = withContext(Dispatchers.IO) {
        val arguments = ArrayList<String>()
        val currentArg = StringBuilder()
        var inSingleQuote = false
        var inDoubleQuote = false

        for (i in command.indices) {
            // Only the one preceding character is checked. A quote right after a backslash counts
            // as an ordinary character, and the backslash itself stays in the argument.
            val prevChar = if (i > 0) command[i - 1] else null
            val currentChar = command[i]

            when {
                // Xử lý dấu cách (space)
                currentChar == ' ' -> {
                    // Inside either kind of quote, a space is kept as part of the current
                    // argument.
                    if (!inSingleQuote && !inDoubleQuote) {
                        if (currentArg.isNotEmpty()) {
                            arguments.add(currentArg.toString())
                            currentArg.clear()
                        }
                    } else {
                        currentArg.append(currentChar)
                    }
                }
                // Xử lý dấu nháy đơn (') không bị escape
                currentChar == '\'' && (prevChar == null || prevChar != '\\') -> {
                    if (inSingleQuote) {
                        inSingleQuote = false
                    } else if (!inDoubleQuote) {
                        inSingleQuote = true
                    } else {
                        currentArg.append(currentChar)
                    }
                }
                // Xử lý dấu nháy kép (") không bị escape
                currentChar == '"' && (prevChar == null || prevChar != '\\') -> {
                    if (inDoubleQuote) {
                        inDoubleQuote = false
                    } else if (!inSingleQuote) {
                        inDoubleQuote = true
                    } else {
                        currentArg.append(currentChar)
                    }
                }
                // Ký tự thông thường
                else -> {
                    currentArg.append(currentChar)
                }
            }
        }

        // Thêm đối số cuối cùng nếu có
        if (currentArg.isNotEmpty()) {
            arguments.add(currentArg.toString())
        }

        // Thực thi lệnh FFmpeg
        Config.nativeFFmpegExecute(arguments.toTypedArray())
    }
    // Runs after withContext has returned, so the callbacks execute in the caller's coroutine
    // context rather than on the IO dispatcher.
    if (result == Config.RETURN_CODE_SUCCESS) onSuccess() else onFailure()
}

/**
 * FFmpegCommandGenerator
 *
 * Builds FFmpeg command strings from the templates in FFmpegCommandC,
 * using the current output video size.
 */
object FFmpegCommandGenerator {

    // Default video dimensions
    var videoWidth: Int = 480
    /**
     * Together with videoWidth, this is the size every build method reads. 480x480 is also what
     * setRatioEditorMode picks for NONE and SQUARE. Both fields are public, so writing them
     * directly changes the size without touching ratioEditorMode.
     */
    var videoHeight: Int = 480

    /**
     * Build overlay command for an image with a GIF on top.
     */
    fun buildOverlayCommand(
        imagePath: String,
        gifPath: String,
        outputPath: String,
        radial: Boolean
    ): String {
        // With radial set, the GIF layer is shrunk to a square of the shorter side and centred
        // along the longer one. Otherwise it is stretched over the whole frame at 0:0. For 640x360
        // the first check gives x = (640 - 360) / 2 = 140 and a 360x360 layer. For 360x640 the
        // second check gives y = 140 instead, and for a square size neither check fires.
        var overlayW = videoWidth
        var overlayH = videoHeight
        var x = 0
        var y = 0

        if (radial && videoWidth > videoHeight) {
            x = (videoWidth - videoHeight) / 2
            overlayW = videoHeight
        }
        if (radial && videoWidth < videoHeight) {
            y = (videoHeight - videoWidth) / 2
            overlayH = videoWidth
        }

        // The graph treats input 0 as the image and input 1 as the GIF, and its scale filters use
        // the WxH form of the size.
        val filter = buildString {
            append("[0:v]scale=${videoWidth}x${videoHeight}[image],")
            append("[1:v]scale=${overlayW}x${overlayH}[gif],")
            append("[image][gif]overlay=$x:$y")
        }

        // The four arguments are positional: image, GIF, filter graph, then output.
        return String.format(
            FFmpegCommandC.cmdAddEffectToImage,
            imagePath, gifPath, filter, outputPath
        )
    }

    /**
     * Build frame + filter combined command.
     */
    fun buildFrameAndFilterCommand(
        imagePath: String,
        framePath: String,
        filterPath: String,
        outputPath: String
    ): String {
        // The W:H size goes in twice, between the filter path and the output path.
        return String.format(
            FFmpegCommandC.cmdAddFrameAndFilter,
            imagePath, framePath, filterPath,
            getVideoSizeString(), getVideoSizeString(),
            outputPath
        )
    }

    /**
     * Build filter or frame command alone.
     */
    fun buildFilterOrFrameCommand(filterPath: String, overlayPath: String, outputPath: String): String {
        return String.format(
            FFmpegCommandC.cmdAddFilterOrFrame,
            filterPath, overlayPath, getVideoSizeString(), outputPath
        )
    }

    /**
     * Build concat command.
     */
    fun buildConcatCommand(infoTextPath: String, resultedPath: String): String {
        return String.format(
            FFmpegCommandC.cmdConcatVideo,
            infoTextPath, resultedPath
        )
    }

    /**
     * Build drop-and-drag transition command.
     */
    fun buildDropAndDragCommand(mainVideo: String, outputPath: String,
                                 images0: String, duration: Int): String {
        // The arguments are positional, so the duration sits between the main video and images0
        // exactly as listed here.
        return String.format(
            FFmpegCommandC.cmdDropAndDragScreen,
            mainVideo, duration, images0, outputPath
        )
    }

    /**
     * Gives the colon form W:H. Several callers build the WxH form inline instead, for example for
     * the lavfi color sources.
     */
    fun getVideoSizeString(): String = "$videoWidth:$videoHeight"

    /** Photos are decoded and cropped to the video size. */
    val outputWidth: Int get() = videoWidth
    val outputHeight: Int get() = videoHeight

    /** Seconds a photo lasts as a clip. */
    fun defaultDuration(): Int = 3

    /**
     * A photo to a clip of the video size, fitted inside it. index is the photo's input number,
     * since the drag-and-drop screen joins several of these into one command.
     */
    fun buildImageToVideoCommand(imagePath: String, videoPath: String, duration: Int, index: Int): String {
        // Fits the photo inside the frame without distortion: scale shrinks it to the largest size
        // that keeps its aspect ratio, and pad centres it. For a 640x480 photo and a 480x480
        // video, scale gives 480x360 and pad places it at (480 - 480) / 2 = 0, (480 - 360) / 2 =
        // 60. Both paths are inserted without quotes, so before ffmpegExecuteIO splits on spaces
        // they must be free of spaces.
        val size = getVideoSizeString()
        return "-loop 1 -t $duration -i $imagePath -map $index:v" +
                " -vf scale=$size:force_original_aspect_ratio=decrease,pad=$size:(ow-iw)/2:(oh-ih)/2,setsar=1" +
                " -r 25 -pix_fmt yuv420p -preset ultrafast -y $videoPath"
    }

    /** The export screen's form: a theme's id, its photos, the result and its number of parts. */
    fun buildTransitionCommand(pathId: Int, frames: ArrayList<String>, resultedPath: String, duration: Int): String =
        buildTransitionCommand(effectIndex = pathId, images = frames, outputPath = resultedPath, transitionCount = duration)

    /**
     * Build a transition command over the given images; images are reused
     * cyclically when transitionCount exceeds their number.
     * Unknown effect indices give an empty string.
     */
    fun buildTransitionCommand(
        effectIndex: Int,
        images: List<String>,
        outputPath: String,
        transitionCount: Int
    ): String {
        // Every branch walks images with an index that wraps to 0 at the end, so images a, b with
        // transitionCount 3 give the inputs a, b, a. images must not be empty when transitionCount
        // is above 0, since images[0] would throw, and branch 3 reads images.last() whatever the
        // count. Branches 0, 1, 6, 8, 9 and 10 number their inputs from 0. Branches 2, 3, 4, 5 and
        // 7 put a lavfi color source at input 0, so their loops start at 1 and i always equals the
        // input index used in [i:v] and in the templates.
        var cmd = ""
        when (effectIndex) {
            0 -> {
                val size = getVideoSizeString()
                var z = 0
                var cmd0 = ""
                var cmd1 = ""
                var cmd2 = ""
                val length = images.size
                val format = FFmpegCommandC.queryFaceInOut
                // Every image becomes a 3-second looped still. The labels [v0] to [vN-1] appended
                // after the fragments are what concat joins, so the fragment formatted from
                // queryFaceInOut with index i has to produce [v$i].
                for (i in 0 until transitionCount) {
                    if (z >= length) z = 0
                    cmd0 += "-t 3 -loop 1 -i " + images[z] + " "
                    cmd1 += String.format(format, i)
                    cmd2 += "[v$i]"
                    ++z
                }

                // concat n equals transitionCount, one segment per image, and the output size is
                // given by -s in W:H form.
                cmd = "$cmd0-filter_complex \"" + cmd1 + cmd2 + "concat=n=" + transitionCount +
                        ":v=1:a=0,format=yuv420p[v]\" -map [v] -r 25 -s $size -preset ultrafast -y $outputPath"
            }
            1 -> {
                val videoSize = "${videoWidth}x${videoHeight}"
                val videoSize1 = getVideoSizeString()
                var command = ""
                var imgIdx = 0
                var filterCommand = ""
                var labelNames = ""
                val size = images.size
                val format1 = FFmpegCommandC.zoomOutAndSlide0
                val format2 = FFmpegCommandC.zoomOutAndSlide1
                val format3 = FFmpegCommandC.zoomOutAndSlide2
                val format4 = FFmpegCommandC.zoomOutAndSlide3

                for (i in 0 until transitionCount) {
                    if (imgIdx >= size) {
                        imgIdx = 0
                    }
                    command += "-loop 0 -i " + images[imgIdx] + " "
                    // The templates rotate with i % 4, so six images use zoomOutAndSlide0, 1, 2,
                    // 3, 0, 1. Each receives the index, the W:H string and the WxH string.
                    val effectIdx = i % 4
                    if (effectIdx == 0) {
                        filterCommand += String.format(format1, i, videoSize1, videoSize)
                    } else if (effectIdx == 1) {
                        filterCommand += String.format(format2, i, videoSize1, videoSize)
                    } else if (effectIdx == 2) {
                        filterCommand += String.format(format3, i, videoSize1, videoSize)
                    } else if (effectIdx == 3) {
                        filterCommand += String.format(format4, i, videoSize1, videoSize)
                    }
                    labelNames += "[v$i]"
                    imgIdx++
                }
                cmd = "$command-filter_complex \"$filterCommand$labelNames" +
                        "concat=n=$transitionCount:v=1:a=0,format=yuv420p[v]\"" +
                        " -map [v]" +
                        " -r 25" +
                        " -s $videoSize1" +
                        " -preset ultrafast -y $outputPath"
            }
            2 -> {
                val size = "${videoWidth}x${videoHeight}"
                // Input 0 is a 2-second black clip from the lavfi color source, which is why the
                // images start at input 1 and the loop counts from 1.
                cmd = "-f lavfi -i color=black:s=$size:d=2"
                val imageCount = images.size
                val format1 = FFmpegCommandC.randomWithFrame0
                val format2 = FFmpegCommandC.randomWithFrame1
                val format3 = FFmpegCommandC.randomWithFrame2
                val format4 = FFmpegCommandC.randomWithFrame3
                var filterCommand = ""
                var cutFiltString = ""
                var imgIdx = 0

                for (i in 1..transitionCount) {
                    if (imgIdx >= imageCount) {
                        imgIdx = 0
                    }
                    cmd += " -loop 0 -i " + images[imgIdx]
                    // Random.nextInt(4) returns 0 to 3, so the else branch is never reached. One
                    // of the four frame templates is chosen per image, so two calls with the same
                    // inputs can give different commands.
                    val factor = Random.nextInt(4)

                    val frame0 = when (factor) {
                        0 -> String.format(format1, i, size)
                        1 -> String.format(format2, i, size)
                        2 -> String.format(format3, i, size)
                        3 -> String.format(format4, i, size)
                        else -> throw IllegalStateException()
                    }

                    // Each image adds two labels, [v$i] and [vo$i], so concat joins
                    // transitionCount * 2 segments; with 3 images that is 6.
                    filterCommand += "[v$i][vo$i]"
                    cutFiltString += frame0
                    imgIdx++
                }

                cmd = "$cmd -filter_complex \"$cutFiltString${filterCommand}concat=n=${transitionCount * 2}:v=1:a=0,format=yuv420p[v]\" -map [v] -r 25 -s $size -preset ultrafast -y $outputPath"
            }
            3 -> {
                val size = "${videoWidth}x${videoHeight}"
                val size2 = getVideoSizeString()
                val width = videoWidth
                val height = videoHeight
                val format1 = FFmpegCommandC.shaking
                val format2 = FFmpegCommandC.fastZoomInOut
                // Input 0 is 3 seconds of black and input 1 is the last image. labelNames starts
                // with [v1], the segment the shaking fragment, formatted with only the W:H size,
                // has to label.
                cmd = "-f lavfi -i color=black:s=$size:d=3 -loop 0 -i " + images.last()
                var filterCommand = String.format(format1, size2)
                val imageCount = images.size
                var labelNames = "[v1]"
                var imgIdx = 1

                for (i in 1..transitionCount) {
                    // i = 1 is skipped because input 1 was already added above. Later images start
                    // from images[1], wrapping to 0 when the list holds only one image.
                    if (i == 1) continue
                    if (imgIdx >= imageCount) {
                        imgIdx = 0
                    }
                    val img = images[imgIdx]
                    // i % 8 of 2 or 3 uses the zoom effect,
                    // all other transitions use the simple scale command.
                    val mod = i % 8
                    // i % 8 equal to 2 or 3 selects i = 2, 3, 10, 11, 18, 19 and so on. Those
                    // images go through fastZoomInOut with the index, W:H and WxH. The rest become
                    // half-second stills scaled to the frame.
                    if (mod == 2 || mod == 3) {
                        cmd += " -loop 0 -i $img"
                        filterCommand += String.format(format2, i, size2, size)
                    } else {
                        cmd += " -loop 1 -i $img"
                        filterCommand += "[$i:v]scale=$size2,setsar=sar=1/1,trim=duration=0.5[v$i];"
                    }
                    labelNames += "[v$i]"
                    imgIdx++
                }
                // [v1] plus the transitionCount - 1 labels added in the loop give exactly
                // transitionCount segments. The joined result is then scaled to the exact output
                // size.
                cmd = cmd +
                        " -filter_complex \"" + filterCommand + labelNames +
                        "concat=n=${transitionCount}:v=1:a=0,scale=w=$width:h=$height,format=yuv420p[v]\"" +
                        " -map [v]" +
                        " -r 25" +
                        " -preset ultrafast -y $outputPath"
            }
            4 -> {
                val videoSize = "${videoWidth}x${videoHeight}"
                val videoSize1 = getVideoSizeString()
                // Black source at input 0, with no duration given; the trim at the end sets the
                // length.
                cmd = "-f lavfi -i color=black:s=$videoSize,fps=25"
                val size = images.size
                var filterCommand = ""
                var labelNames = ""
                var imgIdx = 0

                for (i in 1..transitionCount) {
                    if (imgIdx >= size) {
                        imgIdx = 0
                    }
                    cmd += " -loop 0 -i " + images[imgIdx]
                    // Each image is scaled to a height of videoHeight - 8, its width following the
                    // aspect ratio, and then padded to the full frame. For 480x480 that height is
                    // 472.
                    filterCommand += "[" + i + ":v]scale=-1:" + (videoHeight - 8) +
                            ":,setsar=sar=1/1,fps=25,pad=" + videoSize1 + ":x='(ow-iw)/2':y='(oh-ih)/2'[v" + i + "];"
                    labelNames += "[v${i}]"
                    imgIdx++
                }
                // hstack gets the black source, the images and the black source again, so
                // transitionCount + 2 inputs. The strip is overlaid on black with x moving
                // linearly over (transitionCount + 2) * 3 seconds, which is also the trim length.
                // With 3 images that means 5 inputs and 15 seconds.
                cmd = cmd +
                        " -filter_complex \"" + filterCommand + "[0:v]" + labelNames +
                        "[0:v]hstack=inputs=" + (transitionCount + 2) +
                        "[stack];[0:v][stack]overlay=x='-(overlay_w-${videoHeight - 8})*t/" +
                        ((transitionCount + 2) * 3) + "':y=0,trim=duration=" +
                        ((transitionCount + 2) * 3) + ",format=yuv420p[v]\"" +
                        " -map [v]" +
                        " -r 25" +
                        " -preset ultrafast -y $outputPath"
            }
            5 -> {
                val videoSize = "${videoWidth}x${videoHeight}"
                val videoSize1 = getVideoSizeString()
                cmd = "-f lavfi -i color=black:s=$videoSize,fps=25"
                val imageCount = images.size
                var filterCommand = ""
                var labelNames = ""
                var imgIdx = 0

                for (i in 1..transitionCount) {
                    if (imgIdx >= imageCount) {
                        imgIdx = 0
                    }
                    cmd += " -loop 0 -i " + images[imgIdx]
                    filterCommand += "[" + i + ":v]scale=" + (videoWidth - 8) +
                            ":-1,setsar=sar=1/1,fps=25,pad=" + videoSize1 + ":x='(ow-iw)/2':y='(oh-ih)/2'[v" + i + "];"
                    labelNames += "[v${i}]"
                    imgIdx++
                }
                // Vertical counterpart of effect 4: images are scaled to a width of videoWidth -
                // 8, stacked with vstack and moved through y over the same (transitionCount + 2) *
                // 3 seconds.
                cmd = cmd +
                        " -filter_complex \"" + filterCommand + "[0:v]" + labelNames +
                        "[0:v]vstack=inputs=" + (transitionCount + 2) +
                        "[stack];[0:v][stack]overlay=x=0:y='-(overlay_h-${videoWidth - 8})*t/" +
                        ((transitionCount + 2) * 3) + "',trim=duration=" +
                        ((transitionCount + 2) * 3) + ",format=yuv420p[v]\"" +
                        " -map [v]" +
                        " -r 25" +
                        " -preset ultrafast -y $outputPath"
            }
            6 -> {
                val size = "${videoWidth}x${videoHeight}"
                val imageCount = images.size
                val format1 = FFmpegCommandC.slideHorizontal0
                val format2 = FFmpegCommandC.slideHorizontal1
                var filterCommand = ""
                var labelNames = ""
                var filterCommand1 = ""
                var cmd0 = ""
                var imgIdx = 0

                for (i in 0 until transitionCount) {
                    val t = i + 1
                    if (imgIdx >= imageCount) {
                        imgIdx = 0
                    }
                    val img = images[imgIdx]
                    // Inputs start at 0 here, each a still held for 0.4 seconds.
                    cmd0 += " -loop 1 -t 0.4 -i $img"

                    // The first image's split lacks out3 and the last image's lacks out2, while
                    // middle images carry both. when(i) tests 0 first, so a single image gets the
                    // first-image split.
                    when (i) {
                        0 -> {
                            filterCommand += "["+i+":v]scale=$size,setsar=sar=1/1,fps=25,split=7[stream${i}out1][stream${i}out2][stream${i}add1][stream${i}add2][stream${i}add3][stream${i}add4][stream${i}add5];"
                        }
                        transitionCount - 1 -> {
                            filterCommand += "["+i+":v]scale=$size,setsar=sar=1/1,fps=25,split=7[stream${i}out1][stream${i}out3][stream${i}add1][stream${i}add2][stream${i}add3][stream${i}add4][stream${i}add5];"
                        }
                        else -> {
                            filterCommand += "[$i:v]scale=$size,setsar=sar=1/1,fps=25,split=8[stream${i}out1][stream${i}out2][stream${i}out3][stream${i}add1][stream${i}add2][stream${i}add3][stream${i}add4][stream${i}add5];"
                        }
                    }

                    // Every image except the last links to the next one (index t = i + 1) through
                    // slideHorizontal0 and contributes seven labels. The last image uses
                    // slideHorizontal1 and contributes six. That gives 7 * transitionCount - 1
                    // segments, matching concat n; with 3 images, 7 + 7 + 6 = 20.
                    if (i < transitionCount - 1) {
                        filterCommand1 += String.format(format1, i, t)
                        labelNames += "[stream${i}overlaid][stream${i}overlaid1][stream${i}overlaid2][stream${i}overlaid3][stream${i}overlaid4][stream${i}overlaid5][stream${t}blended]"
                    } else {
                        filterCommand1 += String.format(format2, i)
                        labelNames += "[stream${i}overlaid][stream${i}overlaid1][stream${i}overlaid2][stream${i}overlaid3][stream${i}overlaid4][stream${i}overlaid5]"
                    }
                    imgIdx++
                }

                // trim removes the leading space that cmd0 starts with.
                cmd = ("$cmd0 -filter_complex \"$filterCommand$filterCommand1${labelNames}concat=n=${7 * transitionCount - 1}:v=1:a=0,format=yuv420p[v]\"" +
                        " -map [v]" +
                        " -r 25" +
                        " -preset ultrafast -y $outputPath").trim()
            }
            7 -> {
                val size = "${videoWidth}x${videoHeight}"
                val width = videoWidth
                val height = videoHeight
                val format1 = FFmpegCommandC.rotateOne0
                val format2 = FFmpegCommandC.rotateOne1
                val format3 = FFmpegCommandC.secondRotateOne0
                val format4 = FFmpegCommandC.secondRotateOne1
                // Black source at input 0; the images follow at inputs 1 to transitionCount, each
                // a still held for 0.3 seconds.
                var cmd0 = "-f lavfi -i color=black:s=$size,fps=25"
                // The secondRotateOne0 fragment, formatted with the width, heads filterCommand.
                // Each image except the last then appends a secondRotateOne1 fragment that ties
                // image i + 1 to image i.
                var filterCommand = String.format(format3, width)
                val imageCount = images.size
                var filterCommand1 = ""
                var labelNames = ""
                var imgIdx = 0

                for (i in 1..transitionCount) {
                    val t = i + 1
                    if (imgIdx >= imageCount) {
                        imgIdx = 0
                    }
                    val img = images[imgIdx]
                    cmd0 += " -loop 1 -t 0.3 -i $img"

                    if (i < transitionCount) {
                        filterCommand1 += String.format(format1, i, size, width, height)
                        filterCommand += String.format(format4, t, i, width)
                    } else {
                        filterCommand1 += String.format(format2, i, size, width, height)
                    }
                    // Every image, the last one included, adds seven labels, so concat joins 7 *
                    // transitionCount segments; 14 for 2 images.
                    labelNames += "[stream" + i + "rotating][stream" + i + "out3][stream" + i + "out4][stream" + i + "out5][stream" + i + "out6][stream" + i + "out7][stream" + i + "out8]"
                    imgIdx++
                }
                // In the final graph, all rotateOne fragments come before the secondRotateOne
                // fragments.
                cmd = "$cmd0 -filter_complex \"$filterCommand1$filterCommand$labelNames" +
                        "concat=n=${7 * transitionCount}:v=1:a=0,format=yuv420p[v]\"" +
                        " -map [v]" +
                        " -r 25" +
                        " -preset ultrafast -y $outputPath"
            }
            8 -> {
                val size = "${videoWidth}x${videoHeight}"
                var imgIdx = 0
                var labelNames = ""
                cmd = ""
                var filterCommand = ""
                val imageCount = images.size
                val format1 = FFmpegCommandC.fastZoomOut0
                val format2 = FFmpegCommandC.fastZoomOut1

                for (i in 0 until transitionCount) {
                    if (imgIdx >= imageCount) {
                        imgIdx = 0
                    }
                    val img = images[imgIdx]
                    // Only the first image is a still, held for 8 seconds, with fastZoomOut0; the
                    // rest use -loop 0 and fastZoomOut1. Branches 8 to 10 output at -r 30, where
                    // the other branches use 25.
                    if (i == 0) {
                        cmd += " -loop 1 -t 8 -i $img"
                        filterCommand += String.format(format1, i, size)
                    } else {
                        cmd += " -loop 0 -i $img"
                        filterCommand += String.format(format2, i, size)
                    }
                    labelNames += "[v$i]"
                    imgIdx++
                }
                cmd = ("$cmd -filter_complex \"$filterCommand$labelNames" +
                        "concat=n=$transitionCount:v=1:a=0,format=yuv420p[v]\"" +
                        " -map [v]" +
                        " -r 30" +
                        " -preset ultrafast -y $outputPath").trim()
            }
            9 -> {
                val size = "${videoWidth}x${videoHeight}"
                var imgIdx = 0
                var labelNames = ""
                cmd = ""
                var filterCommand = ""
                val imageCount = images.size
                val format1 = FFmpegCommandC.slideFromTopAndRoomOut

                for (i in 0 until transitionCount) {
                    if (imgIdx >= imageCount) {
                        imgIdx = 0
                    }
                    val img = images[imgIdx]
                    // Every image goes through the same template, with its index and the WxH size.
                    cmd += " -loop 0 -i $img"
                    filterCommand += String.format(format1, i, size)
                    labelNames += "[v$i]"
                    imgIdx++
                }
                cmd = ("$cmd -filter_complex \"$filterCommand$labelNames" +
                        "concat=n=$transitionCount:v=1:a=0,format=yuv420p[v]\"" +
                        " -map [v]" +
                        " -r 30" +
                        " -preset ultrafast -y $outputPath").trim()
            }
            10 -> {
                val size = "${videoWidth}x${videoHeight}"
                var imgIdx = 0
                var labelNames = ""
                cmd = ""
                var filterCommand = ""
                val imageCount = images.size
                val format1 = FFmpegCommandC.nextImageSoFast0
                val format2 = FFmpegCommandC.nextImageSoFast1
                val format3 = FFmpegCommandC.nextImageSoFast2

                for (i in 0 until transitionCount) {
                    if (imgIdx >= imageCount) {
                        imgIdx = 0
                    }
                    val img = images[imgIdx]
                    // Index 0 is a 2.7-second still. Indices 1, 2, 5, 13, 14, 17, 25 and 26 are
                    // 0.7-second stills with nextImageSoFast1, and all others are 0.3-second
                    // stills with nextImageSoFast2. With six images the held lengths are 2.7, 0.7,
                    // 0.7, 0.3, 0.3 and 0.7 seconds.
                    if (i == 0) {
                        cmd += " -loop 1 -t 2.7 -i $img"
                        filterCommand += String.format(format1, i, size)
                    } else {
                        if (i == 1 || i == 2 || i == 5 || i == 17 || i == 13 || i == 14 || i == 25 || i == 26) {
                            cmd += " -loop 1 -t 0.7 -i $img"
                            filterCommand += String.format(format2, i, size)
                        } else {
                            cmd += " -loop 1 -t 0.3 -i $img"
                            filterCommand += String.format(format3, i, size)
                        }
                    }
                    labelNames += "[v$i]"
                    imgIdx++
                }
                cmd = ("$cmd -filter_complex \"$filterCommand$labelNames" +
                        "concat=n=$transitionCount:v=1:a=0,format=yuv420p[v]\"" +
                        " -map [v]" +
                        " -r 30" +
                        " -preset ultrafast -y $outputPath").trim()
            }
        }
        return cmd
    }

    /**
     * Build video effect command.
     * Unknown effect indices fall back to fade in/out.
     *
     * @param inputPath     Input video/image path
     * @param outputPath    Output file path
     * @param effectIndex   Effect index
     */
    fun buildEffectCommand(
        inputPath: String,
        audioPath: String,
        imagePath: String,
        outputPath: String,
        effectIndex: Int
    ): String {
        // resize is W:H and size is WxH. Each template takes its values positionally, so an
        // argument list cannot be reordered without changing the matching native template. Only
        // effects 16 to 22 read audioPath, and only 23 to 25, 27, 32, 33 and 35 to 37 read
        // imagePath. Index 0, like any unlisted index, falls to the fade default.
        val w = videoWidth
        val h = videoHeight
        val resize = "$w:$h"       // width:height
        val size = "${w}x${h}"     // widthxheight

        return when (effectIndex) {
            // fade in/out
            1 -> String.format(FFmpegCommandC.cmdFadeInOut, inputPath, resize, outputPath)
            // fade in/out, long
            2 -> String.format(FFmpegCommandC.cmdFadeInOutLongTime, inputPath, resize, outputPath)
            // zoom out + fade in
            3 -> String.format(FFmpegCommandC.cmdZoomOutAndFadeIn, inputPath, resize, size, resize, outputPath)
            // zoom in from top left
            4 -> String.format(FFmpegCommandC.cmdZoomInWithPathFromTopLeft,
                inputPath, resize, w * 4, h * 4, size, resize, outputPath)
            // zoom in from center/corners
            5 -> String.format(FFmpegCommandC.cmdZoomInWithPathFromCenter,
                inputPath, resize, w * 4, h * 4, size, resize, outputPath)
            // Effects 4 to 8 and 11 pass four times the width and height as separate numbers (1920
            // and 1920 for 480x480). Effects 9 and 10 pass double the size as one W:H string, such
            // as 960:960.
            6 -> String.format(FFmpegCommandC.cmdZoomInWithPathFromTopRight,
                inputPath, resize, w * 4, h * 4, size, resize, outputPath)
            7 -> String.format(FFmpegCommandC.cmdZoomInWithPathFromBottomRight,
                inputPath, resize, w * 4, h * 4, size, resize, outputPath)
            8 -> String.format(FFmpegCommandC.cmdZoomInWithPathFromBottomLeft,
                inputPath, resize, w * 4, h * 4, size, resize, outputPath)
            // zoom in/out slow
            9 -> String.format(FFmpegCommandC.cmdZoomInAndOutSlow,
                inputPath, "${w * 2}:${h * 2}", size, resize, outputPath)
            // zoom in/out fast
            10 -> String.format(FFmpegCommandC.cmdZoomInAndOutFast,
                inputPath, "${w * 2}:${h * 2}", size, resize, outputPath)
            // zoom in from center with rotate
            11 -> String.format(FFmpegCommandC.cmdZoomInWithPathFromCenterAndRotate,
                inputPath, resize, w * 4, h * 4, size, resize, outputPath)
            // slide images
            12 -> String.format(FFmpegCommandC.cmdSlideImageRightToLeft,
                size, inputPath, resize, outputPath)
            // The slide-image templates take the WxH size first, ahead of the input path.
            13 -> String.format(FFmpegCommandC.cmdSlideImageLeftToRight,
                size, inputPath, resize, outputPath)
            14 -> String.format(FFmpegCommandC.cmdSlideImageTopToBottom,
                size, inputPath, resize, outputPath)
            15 -> String.format(FFmpegCommandC.cmdSlideImageBottomToTop,
                size, inputPath, resize, outputPath)
            // show effect from center
            16 -> String.format(FFmpegCommandC.cmdShowEffectFromCenter,
                inputPath, audioPath, resize, resize, size, resize, outputPath)
            // rainbow left to right
            17 -> String.format(FFmpegCommandC.cmdRainbowLeftToRight,
                inputPath, audioPath, "-2:$h", resize, outputPath)
            // overlay, slide and script effects
            18 -> String.format(FFmpegCommandC.cmdOverlayTopToBottom,
                inputPath, audioPath, resize, resize, resize, resize, outputPath)
            19 -> String.format(FFmpegCommandC.cmdOverlayBottomToTop,
                inputPath, audioPath, resize, resize, resize, resize, outputPath)
            20 -> String.format(FFmpegCommandC.cmdOverlayCenterToRightWithRotate,
                inputPath, audioPath, size, resize, outputPath)
            21 -> String.format(FFmpegCommandC.cmdSlideEffectBottomTop,
                inputPath, audioPath, resize, resize, resize, resize, outputPath)
            22 -> String.format(FFmpegCommandC.cmdSlideEffectBottomTopIn,
                inputPath, audioPath, resize, resize, resize, resize, resize, outputPath)
            23 -> String.format(FFmpegCommandC.cmdPipesScript,
                imagePath, inputPath, resize, resize, w, h, outputPath)
            // ---- General effects ----
            24 -> String.format(FFmpegCommandC.cmdBarHorizontalScript,
                imagePath, inputPath, resize, resize, h, h, h, h, h, h, outputPath)
            25 -> String.format(FFmpegCommandC.cmdExpandCircularScript,
                imagePath, inputPath, resize, resize, outputPath)
            // Effect 26 reads no imagePath; it passes the width twice and the height four times
            // between two pairs of size strings.
            26 -> String.format(FFmpegCommandC.cmdBoxInVerticalScript,
                inputPath, size, resize, w, w, h, h, h, h, size, size, outputPath)
            27 -> String.format(FFmpegCommandC.cmdCheckerBoardScript,
                imagePath, inputPath, resize, resize, outputPath)
            28 -> String.format(FFmpegCommandC.cmdShakingScript,
                inputPath, size, resize, w, h, w, h, outputPath)
            29 -> String.format(FFmpegCommandC.rotateOneTransitionFromLeft,
                size, inputPath, w, h, outputPath)
            30 -> String.format(FFmpegCommandC.rotateOneTransitionFromRight,
                size, inputPath, w, h, outputPath)
            31 -> String.format(FFmpegCommandC.fastZoomOutFromRight,
                inputPath, size, outputPath)
            32 -> String.format(FFmpegCommandC.slideHorizontalFromRight,
                imagePath, inputPath, size, outputPath)
            33 -> String.format(FFmpegCommandC.slideHorizontalFromLeft,
                imagePath, inputPath, size, outputPath)
            34 -> String.format(FFmpegCommandC.slideFromTopAndRoomOutTransition,
                inputPath, size, outputPath)
            35 -> String.format(FFmpegCommandC.generateCreateVideoWithExpandScript,
                imagePath, inputPath, size, w, h, outputPath)
            36 -> String.format(FFmpegCommandC.generateCreateVideoWithCollapseCircularScript,
                imagePath, inputPath, size, outputPath)
            37 -> {
                // Raises the height by 8 when height / 8 is odd, so the value passed on always
                // gives an even height / 8. For 360, 360 / 8 = 45 is odd and 368 is used. For 480
                // (60) and 640 (80) the height is kept.
                val hFix = if (h / 8 % 2 > 0) h + 8 else h
                String.format(FFmpegCommandC.generateCreateVideoSlidingBarsScript,
                    imagePath, inputPath, size, w, hFix, outputPath)
            }
            else -> String.format(FFmpegCommandC.cmdFadeInOut, inputPath, resize, outputPath)
        }
    }

    /**
     * Set ratio editor mode and the matching video size.
     * Portrait (9:16): 360×640, Landscape (16:9): 640×360, others: 480×480
     */
    fun setRatioEditorMode(mode: RatioEditorMode) {
        // The mode is stored before the size changes. NONE and SQUARE share 480x480. Commands
        // built before this call keep the old size.
        ratioEditorMode = mode
        when (mode) {
            RatioEditorMode.PORTRAIT -> {
                videoWidth = 360
                videoHeight = 640
            }
            RatioEditorMode.LANDSCAPE -> {
                videoWidth = 640
                videoHeight = 360
            }
            else -> {
                videoWidth = 480
                videoHeight = 480
            }
        }
    }

    /**
     * Mode khung hình cho video
     */
    enum class RatioEditorMode {
        NONE, PORTRAIT, LANDSCAPE, SQUARE
    }

    /**
     * Starts as NONE while the size starts at 480x480, the same pair setRatioEditorMode picks for
     * NONE.
     */
    var ratioEditorMode = RatioEditorMode.NONE
        private set // set through setRatioEditorMode, which also sets the video size
}
