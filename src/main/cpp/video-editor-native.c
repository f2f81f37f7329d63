/*
 * video-editor-native: the FFmpeg command templates behind FFmpegCommandC. Each getter returns a
 * format string that FFmpegCommandGenerator fills with String.format, so every template takes
 * exactly the arguments its caller passes, in that order (%s for strings, %d for Ints; "%N$"
 * where one argument is used twice). A whole command ends in its output path; a fragment is one
 * part of a filter_complex that the caller joins with the others and ends in ';'.
 *
 * Filter graphs stand in double quotes and their expressions in single quotes: the app splits a
 * command into arguments on spaces outside quotes, and FFmpeg reads the single quotes itself.
 */
#include <jni.h>

#define TEMPLATE(getter, text)                                                                  \
    JNIEXPORT jstring JNICALL Java_com_selneto_videoslideshow_videomaker_ffmpeg_FFmpegCommandC_##getter( \
            JNIEnv *env, jclass type) {                                                         \
        (void) type;                                                                            \
        return (*env)->NewStringUTF(env, text);                                                 \
    }

/* The end of every whole command: 25 fps H.264 in yuv420p, written over the output path. */
#define ENCODE " -r 25 -pix_fmt yuv420p -preset ultrafast -y "
/* A photo (or a clip) repeated for the given seconds. */
#define LOOPED(seconds) "-stream_loop -1 -t " seconds " -i "
/* The centre of a zoompan view. */
#define CENTRE "x='iw/2-iw/zoom/2':y='ih/2-ih/zoom/2'"

/* Two pictures, first A then B, 2 s each; B comes over A from 1 s to 2 s, so 3 s in all. */
#define PAIR LOOPED("2") "%1$s " LOOPED("2") "%2$s -filter_complex \""
#define PREPARE(input, size, label) "[" input ":v]scale=" size ",setsar=1,fps=25,format=yuv420p[" label "];"
#define XFADE(transition) \
    "[a][b]xfade=transition=" transition ":duration=1:offset=1,format=yuv420p[v]\" -map [v]" ENCODE

/* ---- Whole commands: one photo or clip made into a 3 s clip with an effect ---- */

/* (input, W:H, output) */
TEMPLATE(getCmdFadeInOut, LOOPED("3") "%s -vf \"scale=%s,setsar=1,fade=t=in:st=0:d=0.5,"
         "fade=t=out:st=2.5:d=0.5\"" ENCODE "%s")
TEMPLATE(getCmdFadeInOutLongTime, LOOPED("5") "%s -vf \"scale=%s,setsar=1,fade=t=in:st=0:d=1.5,"
         "fade=t=out:st=3.5:d=1.5\"" ENCODE "%s")

/* (input, W:H, WxH, W:H, output) */
TEMPLATE(getCmdZoomOutAndFadeIn, LOOPED("3") "%s -vf \"scale=%s,setsar=1,zoompan=z='max(1.5-0.01*on,1)':"
         CENTRE ":d=1:s=%s:fps=25,scale=%s,setsar=1,fade=t=in:st=0:d=1\"" ENCODE "%s")

/* The zooms below make 75 frames (3 s) out of each frame of the input and keep the first 75: a
 * photo's one frame is enlarged once, not 75 times. */
#define ZOOM_FRAMES "d=75:s=%s:fps=25,scale=%s,setsar=1"
#define FIRST_3S " -frames:v 75"

/* (input, W:H, 4W, 4H, WxH, W:H, output): the picture is enlarged four times so the zoom is smooth. */
#define ZOOM_IN(x, y, after) "-i %s -vf \"scale=%s,setsar=1,scale=%d:%d,"                              \
    "zoompan=z='min(1+0.006*on,1.45)':x='" x "':y='" y "':" ZOOM_FRAMES after "\"" FIRST_3S ENCODE "%s"
TEMPLATE(getCmdZoomInWithPathFromTopLeft, ZOOM_IN("0", "0", ""))
TEMPLATE(getCmdZoomInWithPathFromTopRight, ZOOM_IN("iw-iw/zoom", "0", ""))
TEMPLATE(getCmdZoomInWithPathFromBottomLeft, ZOOM_IN("0", "ih-ih/zoom", ""))
TEMPLATE(getCmdZoomInWithPathFromBottomRight, ZOOM_IN("iw-iw/zoom", "ih-ih/zoom", ""))
TEMPLATE(getCmdZoomInWithPathFromCenter, ZOOM_IN("iw/2-iw/zoom/2", "ih/2-ih/zoom/2", ""))
TEMPLATE(getCmdZoomInWithPathFromCenterAndRotate,
         ZOOM_IN("iw/2-iw/zoom/2", "ih/2-ih/zoom/2", ",rotate=a='PI*t/18':c=black"))

/* (input, 2W:2H, WxH, W:H, output): zoom in and back out, once or three times in 3 s. */
#define ZOOM_IN_AND_OUT(frames) "-i %s -vf \"scale=%s,setsar=1,"                                    \
    "zoompan=z='1.2-0.2*cos(2*PI*on/" frames ")':" CENTRE ":" ZOOM_FRAMES "\"" FIRST_3S ENCODE "%s"
TEMPLATE(getCmdZoomInAndOutSlow, ZOOM_IN_AND_OUT("75"))
TEMPLATE(getCmdZoomInAndOutFast, ZOOM_IN_AND_OUT("25"))

/* (WxH, input, W:H, output): the picture slides in over black within the first second. */
#define SLIDE_IN(x, y) "-f lavfi -i color=black:s=%s:d=3:r=25 " LOOPED("3") "%s -filter_complex \""  \
    "[1:v]scale=%s,setsar=1,fps=25[img];[0:v][img]overlay=x='" x "':y='" y "':shortest=1,"        \
    "format=yuv420p[v]\" -map [v]" ENCODE "%s"
TEMPLATE(getCmdSlideImageRightToLeft, SLIDE_IN("W*max(1-t,0)", "0"))
TEMPLATE(getCmdSlideImageLeftToRight, SLIDE_IN("-W*max(1-t,0)", "0"))
TEMPLATE(getCmdSlideImageTopToBottom, SLIDE_IN("0", "-H*max(1-t,0)"))
TEMPLATE(getCmdSlideImageBottomToTop, SLIDE_IN("0", "H*max(1-t,0)"))

/* (input, size, W:H, W, H, W, H, output): the view shakes inside a slightly larger picture. */
TEMPLATE(getCmdShakingScript, LOOPED("3") "%s -s %s -vf \"scale=%s,setsar=1,scale=%d+24:%d+24,"
         "crop=%d:%d:'(iw-ow)/2*(1+sin(2*PI*t*5))':'(ih-oh)/2*(1+cos(2*PI*t*7))',setsar=1\"" ENCODE "%s")

/* (WxH, input, W, H, output): one turn while sliding in from a side over black. */
#define ROTATE_IN(turn, x) "-f lavfi -i color=black:s=%s:d=3:r=25 " LOOPED("3") "%s -filter_complex \"" \
    "[1:v]scale=%d:%d,setsar=1,fps=25,format=yuva420p,rotate=a='" turn "2*PI*max(1-t,0)':c=none[img];" \
    "[0:v][img]overlay=x='" x "W*max(1-t,0)':y=0:shortest=1,format=yuv420p[v]\" -map [v]" ENCODE "%s"
TEMPLATE(getRotateOneTransitionFromLeft, ROTATE_IN("", "-"))
TEMPLATE(getRotateOneTransitionFromRight, ROTATE_IN("-", ""))

/* (input, WxH, output) */
TEMPLATE(getFastZoomOutFromRight, LOOPED("3") "%s -vf \"zoompan=z='max(2-0.04*on,1)':x='iw-iw/zoom':"
         "y='ih/2-ih/zoom/2':d=1:s=%s:fps=25,setsar=1\"" ENCODE "%s")
TEMPLATE(getSlideFromTopAndRoomOutTransition, LOOPED("3") "%s -vf \"zoompan="
         "z='if(lt(on,25),1.5,max(1.5-0.02*(on-25),1))':x='iw/2-iw/zoom/2':y='(ih/2-ih/zoom/2)*min(on/25,1)':"
         "d=1:s=%s:fps=25,setsar=1\"" ENCODE "%s")

/* ---- Whole commands over a photo and a transition picture (input, picture, sizes..., output) ---- */

/* (input, picture, W:H, W:H, WxH, W:H, output): the photo opens from the centre of the picture. */
TEMPLATE(getCmdShowEffectFromCenter, PAIR PREPARE("0", "%3$s", "b") PREPARE("1", "%4$s", "a")
         "[a][b]xfade=transition=circleopen:duration=1:offset=1,zoompan=z='min(1+0.002*on,1.15)':"
         CENTRE ":d=1:s=%5$s:fps=25,scale=%6$s,setsar=1,format=yuv420p[v]\" -map [v]" ENCODE "%7$s")

/* (input, picture, -2:H, W:H, output): the picture, half seen through, crosses from left to right. */
TEMPLATE(getCmdRainbowLeftToRight, LOOPED("3") "%s -loop 1 -i %s -filter_complex \"[1:v]scale=%s,setsar=1,"
         "format=yuva420p,colorchannelmixer=aa=0.6[e];[0:v]scale=%s,setsar=1,fps=25[a];"
         "[a][e]overlay=x='-w+(W+w)*t/3':y=0:shortest=1,format=yuv420p[v]\" -map [v]" ENCODE "%s")

/* (input, picture, W:H, W:H, W:H, W:H, output): the picture sweeps across the photo. */
#define SWEEP(y) LOOPED("3") "%s -loop 1 -i %s -filter_complex \"[0:v]scale=%s,setsar=1,fps=25[a];"   \
    "[1:v]scale=%s,setsar=1,format=yuva420p,colorchannelmixer=aa=0.8[e];"                          \
    "[a][e]overlay=x=0:y='" y "':shortest=1,scale=%s,setsar=1,format=yuv420p[v]\" -map [v] -s %s" ENCODE "%s"
TEMPLATE(getCmdOverlayTopToBottom, SWEEP("-H+2*H*t/3"))
TEMPLATE(getCmdOverlayBottomToTop, SWEEP("H-2*H*t/3"))

/* (input, picture, WxH, W:H, output): the picture turns and moves from the centre out to the right. */
TEMPLATE(getCmdOverlayCenterToRightWithRotate, LOOPED("3") "%s -loop 1 -i %s -filter_complex \""
         "[1:v]scale=%s,setsar=1,format=yuva420p,rotate=a='PI*t/3':c=none[e];[0:v]scale=%s,setsar=1,fps=25[a];"
         "[a][e]overlay=x='W*t/3':y=0:shortest=1,format=yuv420p[v]\" -map [v]" ENCODE "%s")

/* (input, picture, W:H x4, output): picture above photo, the view slides down from one to the other. */
TEMPLATE(getCmdSlideEffectBottomTop, LOOPED("3") "%s -loop 1 -i %s -filter_complex \"[0:v]scale=%s,setsar=1,"
         "fps=25[a];[1:v]scale=%s,setsar=1,fps=25[e];[e][a]vstack=shortest=1,"
         "crop=%s:0:'min(t/1.5,1)*(in_h-out_h)',scale=%s,setsar=1,format=yuv420p[v]\" -map [v]" ENCODE "%s")

/* (input, picture, W:H x5, output): the photo slides up over the picture. */
TEMPLATE(getCmdSlideEffectBottomTopIn, LOOPED("3") "%s -loop 1 -i %s -filter_complex \"[0:v]scale=%s,setsar=1,"
         "fps=25[a];[1:v]scale=%s,setsar=1,fps=25[e];[e][a]overlay=x=0:y='H*max(1-t/1.5,0)':shortest=1,"
         "scale=%s,setsar=1,pad=%s:(ow-iw)/2:(oh-ih)/2,format=yuv420p[v]\" -map [v] -s %s" ENCODE "%s")

/* ---- Whole commands from picture A to picture B (A, B, sizes..., output) ---- */

/* (A, B, W:H, W:H, W, H, output): B fills eight pipes, alternately from the top and the bottom. */
TEMPLATE(getCmdPipesScript, PAIR PREPARE("0", "%3$s", "a") PREPARE("1", "%4$s", "b")
         XFADE("custom:expr='if(if(mod(floor(X*8/%5$d),2),gt(Y,P*H),lt(Y,(1-P)*%6$d)),B,A)'") "%7$s")

/* (A, B, W:H, W:H, H x6, output): six horizontal bars, alternately from the left and the right. */
TEMPLATE(getCmdBarHorizontalScript, PAIR PREPARE("0", "%3$s", "a") PREPARE("1", "%4$s", "b")
         XFADE("custom:expr='if(if(lt(Y,%5$d/6),lt(X,(1-P)*W),if(lt(Y,%6$d/3),gt(X,P*W),"
               "if(lt(Y,%7$d/2),lt(X,(1-P)*W),if(lt(Y,%8$d*2/3),gt(X,P*W),"
               "if(lt(Y,%9$d*5/6),lt(X,(1-P)*W),gt(X,P*W)*lt(Y,%10$d)))))),B,A)'") "%11$s")

/* (A, B, W:H, W:H, output) */
TEMPLATE(getCmdExpandCircularScript, PAIR PREPARE("0", "%3$s", "a") PREPARE("1", "%4$s", "b")
         XFADE("circleopen") "%5$s")
/* Each cell of an 8x8 board opens from its centre, the white cells before the black ones. */
TEMPLATE(getCmdCheckerBoardScript, PAIR PREPARE("0", "%3$s", "a") PREPARE("1", "%4$s", "b")
         XFADE("custom:expr='if(lte(max(abs(mod(X,W/8)*8/W-0.5),abs(mod(Y,H/8)*8/H-0.5)),"
               "if(mod(floor(X*8/W)+floor(Y*8/H),2),max(1-2*P,0),min(2-2*P,1))/2),B,A)'") "%5$s")

/* (input, WxH, W:H, W, W, H, H, H, H, WxH, WxH, output): the photo grows out of black in two
 * boxes, one over the other. */
TEMPLATE(getCmdBoxInVerticalScript, LOOPED("3") "%s -f lavfi -i color=black:s=%s:d=1:r=25 -filter_complex \""
         "[0:v]scale=%s,setsar=1,fps=25,format=yuv420p[b];[1:v]setsar=1,format=yuv420p[a];"
         "[a][b]xfade=transition=custom:expr='if(lte(abs(X-%d/2),(1-P)*%d/2)*"
         "lte(abs(mod(Y,%d/2)-%d/4),(1-P)*%d/4)*lt(Y,%d),B,A)':duration=1:offset=0,"
         "scale=%s,format=yuv420p[v]\" -map [v] -s %s" ENCODE "%s")

/* (A, B, WxH, output) */
TEMPLATE(getSlideHorizontalFromRight, PAIR PREPARE("0", "%3$s", "a") PREPARE("1", "%3$s", "b")
         XFADE("slideleft") "%4$s")
TEMPLATE(getSlideHorizontalFromLeft, PAIR PREPARE("0", "%3$s", "a") PREPARE("1", "%3$s", "b")
         XFADE("slideright") "%4$s")
TEMPLATE(getGenerateCreateVideoWithCollapseCircularScript, PAIR PREPARE("0", "%3$s", "a")
         PREPARE("1", "%3$s", "b") XFADE("circleclose") "%4$s")

/* (A, B, WxH, W, H, output): B grows as a rectangle from the centre. */
TEMPLATE(getGenerateCreateVideoWithExpandScript, PAIR PREPARE("0", "%3$s", "a") PREPARE("1", "%3$s", "b")
         XFADE("custom:expr='if(lte(abs(X/%4$d-0.5),(1-P)/2)*lte(abs(Y/%5$d-0.5),(1-P)/2),B,A)'") "%6$s")

/* (A, B, WxH, W, H rounded to 16, output): sixteen bars, alternately from the left and the right. */
TEMPLATE(getGenerateCreateVideoSlidingBarsScript, PAIR PREPARE("0", "%3$s", "a") PREPARE("1", "%3$s", "b")
         XFADE("custom:expr='if(if(mod(floor(Y*16/%5$d),2),gt(X,P*%4$d),lt(X,(1-P)*%4$d)),B,A)'") "%6$s")

/* ---- Whole commands for the other screens ---- */

/* (list file, output): joins the clips the list names. */
TEMPLATE(getCmdConcatVideo, "-f concat -safe 0 -i %s -map 0:v -map 0:a? -c:a copy" ENCODE "%s")

/* (video, picture, W:H, output): a frame or a filter picture over the whole video. */
TEMPLATE(getCmdAddFilterOrFrame, "-i %s -loop 1 -i %s -filter_complex \"[1:v]scale=%s,setsar=1,format=rgba[o];"
         "[0:v]setsar=1[base];[base][o]overlay=0:0:shortest=1,format=yuv420p[v]\" -map [v] -map 0:a? -c:a copy"
         ENCODE "%s")

/* (video, picture 1, picture 2, W:H, W:H, output): picture 1 over the video, picture 2 over both. */
TEMPLATE(getCmdAddFrameAndFilter, "-i %s -loop 1 -i %s -loop 1 -i %s -filter_complex \"[1:v]scale=%s,setsar=1,"
         "format=rgba[o1];[2:v]scale=%s,setsar=1,format=rgba[o2];[0:v]setsar=1[base];"
         "[base][o1]overlay=0:0:shortest=1[mid];[mid][o2]overlay=0:0:shortest=1,format=yuv420p[v]\" "
         "-map [v] -map 0:a? -c:a copy" ENCODE "%s")

/* (photo, GIF, filter graph that ends in an overlay, output): the GIF, looping, over the photo for 3 s. */
TEMPLATE(getCmdAddEffectToImage, LOOPED("3") "%s -ignore_loop 0 -i %s -filter_complex \"%s,setsar=1,"
         "format=yuv420p[v]\" -map [v] -t 3" ENCODE "%s")

/* (video, seconds, picture, output): the video, then the picture for the given seconds at its size. */
TEMPLATE(getCmdDropAndDragScreen, "-i %s -loop 1 -t %d -i %s -filter_complex \"[1:v][0:v]scale2ref[img][vid];"
         "[vid]setsar=1,fps=25,format=yuv420p[main];[img]setsar=1,fps=25,format=yuv420p[still];"
         "[main][still]concat=n=2:v=1:a=0[v]\" -map [v]" ENCODE "%s")

/* ---- Theme fragments: one picture's part of a theme's filter_complex ---- */

/* (index): a 3 s picture that fades in and out. */
TEMPLATE(getQueryFaceInOut, "[%1$d:v]setsar=1,fps=25,format=yuv420p,fade=t=in:st=0:d=0.5,"
         "fade=t=out:st=2.5:d=0.5[v%1$d];")

/* (index, W:H, WxH): one frame held 2.4 s, zooming out while the view slides. */
#define ZOOM_OUT_AND_SLIDE(x, y) "[%1$d:v]scale=%2$s,setsar=1,zoompan=z='max(1.5-0.008*on,1)':"         \
    "x='" x "':y='" y "':d=60:s=%3$s:fps=25,setsar=1[v%1$d];"
TEMPLATE(getZoomOutAndSlide0, ZOOM_OUT_AND_SLIDE("(iw-iw/zoom)*on/60", "ih/2-ih/zoom/2"))
TEMPLATE(getZoomOutAndSlide1, ZOOM_OUT_AND_SLIDE("(iw-iw/zoom)*(1-on/60)", "ih/2-ih/zoom/2"))
TEMPLATE(getZoomOutAndSlide2, ZOOM_OUT_AND_SLIDE("iw/2-iw/zoom/2", "(ih-ih/zoom)*on/60"))
TEMPLATE(getZoomOutAndSlide3, ZOOM_OUT_AND_SLIDE("iw/2-iw/zoom/2", "(ih-ih/zoom)*(1-on/60)"))

/* (index, WxH): one frame in a coloured border, held [v], then zooming and fading out [vo]. */
#define WITH_FRAME(colour, zoom) "[%1$d:v]scale=%2$s,setsar=1,drawbox=t=12:c=" colour ","             \
    "split[rf%1$d][rfo%1$d];[rf%1$d]zoompan=z=1:d=30:s=%2$s:fps=25,setsar=1[v%1$d];"               \
    "[rfo%1$d]zoompan=z='" zoom "':" CENTRE ":d=20:s=%2$s:fps=25,setsar=1,fade=t=out:st=0.4:d=0.4[vo%1$d];"
TEMPLATE(getRandomWithFrame0, WITH_FRAME("white", "1+0.01*on"))
TEMPLATE(getRandomWithFrame1, WITH_FRAME("black", "1.2-0.01*on"))
TEMPLATE(getRandomWithFrame2, WITH_FRAME("0xFFD700", "1+0.01*on"))
TEMPLATE(getRandomWithFrame3, WITH_FRAME("0xFF69B4", "1.2-0.01*on"))

/* (W:H): the theme's last picture, input 1, shaking for 3 s. */
TEMPLATE(getShaking, "[1:v]scale=%1$s,setsar=1,loop=loop=74:size=1:start=0,setpts=N/25/TB,"
         "crop=iw*0.9:ih*0.9:'(iw-ow)/2*(1+sin(n*1.7))':'(ih-oh)/2*(1+cos(n*2.3))',scale=%1$s,setsar=1[v1];")
/* (index, W:H, WxH): one frame zooming in and out within half a second. */
TEMPLATE(getFastZoomInOut, "[%1$d:v]scale=%2$s,setsar=1,zoompan=z='1+0.3*sin(PI*on/12)':" CENTRE
         ":d=12:s=%3$s:fps=25,setsar=1[v%1$d];")

/* (index, WxH): a looped picture, then single frames, zooming out fast. */
TEMPLATE(getFastZoomOut0, "[%1$d:v]zoompan=z='max(1.6-0.04*on,1)':" CENTRE ":d=1:s=%2$s:fps=25,setsar=1[v%1$d];")
TEMPLATE(getFastZoomOut1, "[%1$d:v]zoompan=z='max(1.6-0.04*on,1)':" CENTRE ":d=20:s=%2$s:fps=25,setsar=1[v%1$d];")

/* (index, WxH): one frame; the view comes down from the top, then zooms out. */
TEMPLATE(getSlideFromTopAndRoomOut, "[%1$d:v]zoompan=z='if(lt(on,20),1.5,max(1.5-0.025*(on-20),1))':"
         "x='iw/2-iw/zoom/2':y='(ih/2-ih/zoom/2)*min(on/20,1)':d=50:s=%2$s:fps=25,setsar=1[v%1$d];")

/* (index, WxH): the first picture (2.7 s) zooms in slowly, the next ones (0.7 s, 0.3 s) follow fast. */
TEMPLATE(getNextImageSoFast0, "[%1$d:v]zoompan=z='min(1+0.003*on,1.2)':" CENTRE ":d=1:s=%2$s:fps=25,setsar=1[v%1$d];")
TEMPLATE(getNextImageSoFast1, "[%1$d:v]scale=%2$s,setsar=1,fps=25,fade=t=in:st=0:d=0.2[v%1$d];")
TEMPLATE(getNextImageSoFast2, "[%1$d:v]zoompan=z='1.1-0.01*on':" CENTRE ":d=1:s=%2$s:fps=25,setsar=1[v%1$d];")

/* Slide horizontal: the caller splits each 0.4 s picture i into out1..out3 and add1..add5. Picture i
 * shows still (overlaid), then scrolls once round in five steps (overlaid1..5); out2 of i and
 * out3 of the next picture t cross-fade (blended of t). */
#define SCROLL_STEPS "[stream%1$dout1]null[stream%1$doverlaid];"                                     \
    "[stream%1$dadd1]scroll=h=0.02:hpos=0[stream%1$doverlaid1];"                                       \
    "[stream%1$dadd2]scroll=h=0.02:hpos=0.2[stream%1$doverlaid2];"                                     \
    "[stream%1$dadd3]scroll=h=0.02:hpos=0.4[stream%1$doverlaid3];"                                     \
    "[stream%1$dadd4]scroll=h=0.02:hpos=0.6[stream%1$doverlaid4];"                                     \
    "[stream%1$dadd5]scroll=h=0.02:hpos=0.8[stream%1$doverlaid5];"
/* (i, t) */
TEMPLATE(getSlideHorizontal0, SCROLL_STEPS
         "[stream%1$dout2][stream%2$dout3]blend=all_expr='A*(1-T/0.4)+B*T/0.4'[stream%2$dblended];")
/* (i): the last picture. */
TEMPLATE(getSlideHorizontal1, SCROLL_STEPS)

/* Rotate one: inputs are 0.3 s pictures from 1 and black at 0. rotateOne0 (every picture but the
 * last) and rotateOne1 (the last) take (index, WxH, W, H): each picture keeps a piece to spin in
 * (in), one as the ground the next picture spins in over (next), and sways in six steps
 * (out3..out8). secondRotateOne0 (W) spins picture 1 in from the left over black;
 * secondRotateOne1 (t, i, W) spins picture t in from the right over picture i. */
#define SWAY(step, phase) "[stream%1$dr" step "]rotate=a='0.06*sin(2*PI*(t+" phase ")/1.8)':"       \
    "ow=%3$d:oh=%4$d:c=black[stream%1$dout" step "];"
#define SWAYS SWAY("3", "0") SWAY("4", "0.3") SWAY("5", "0.6") SWAY("6", "0.9") SWAY("7", "1.2") SWAY("8", "1.5")
#define SWAY_PIECES "[stream%1$dr3][stream%1$dr4][stream%1$dr5][stream%1$dr6][stream%1$dr7][stream%1$dr8];"
TEMPLATE(getRotateOne0, "[%1$d:v]scale=%2$s,setsar=1,fps=25,split=8[stream%1$din][stream%1$dnext]"
         SWAY_PIECES SWAYS)
TEMPLATE(getRotateOne1, "[%1$d:v]scale=%2$s,setsar=1,fps=25,split=7[stream%1$din]" SWAY_PIECES SWAYS)
TEMPLATE(getSecondRotateOne0, "[0:v]trim=duration=0.3,setsar=1[stream1ground];"
         "[stream1in]format=yuva420p,rotate=a='2*PI*t/0.3':c=none[stream1spin];"
         "[stream1ground][stream1spin]overlay=x='-%d*(1-t/0.3)':y=0:shortest=1[stream1rotating];")
TEMPLATE(getSecondRotateOne1, "[stream%1$din]format=yuva420p,rotate=a='-2*PI*t/0.3':c=none[stream%1$dspin];"
         "[stream%2$dnext][stream%1$dspin]overlay=x='%3$d*(1-t/0.3)':y=0:shortest=1[stream%1$drotating];")
