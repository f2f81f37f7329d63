/*
 * Builds the catalogue of frame choices: an id -1 entry with empty strings, followed by 19 frame
 * images from the frames asset folder, each wrapped as a MagicEntity of type FRAME and rebuilt on
 * every call.
 */
package com.selneto.videoslideshow.videomaker.features.editor.adapter

import com.selneto.videoslideshow.videomaker.model.FrameEntity
import com.selneto.videoslideshow.videomaker.model.MagicEntity

/**
 * Implements () -> List<MagicEntity>, so FrameMagics() yields the list and the object can stand in
 * for a list-supplying function.
 */
object FrameMagics : () -> List<MagicEntity> {
    override fun invoke(): List<MagicEntity> {
        return listOf(
            FrameEntity(-1, "", "", ""), // None
            FrameEntity(0, "frames/frame_1.png", "file:///android_asset/frames/frame_1.png", "file:///android_asset/frames/frame_1_thumb.png"),
            FrameEntity(1, "frames/frame_2.png", "file:///android_asset/frames/frame_2.png", "file:///android_asset/frames/frame_2_thumb.png"),
            FrameEntity(2, "frames/frame_3.png", "file:///android_asset/frames/frame_3.png", "file:///android_asset/frames/frame_3_thumb.png"),
            FrameEntity(3, "frames/frame_4.png", "file:///android_asset/frames/frame_4.png", "file:///android_asset/frames/frame_4_thumb.png"),
            FrameEntity(4, "frames/frame_5.png", "file:///android_asset/frames/frame_5.png", "file:///android_asset/frames/frame_5_thumb.png"),
            FrameEntity(5, "frames/frame_6.png", "file:///android_asset/frames/frame_6.png", "file:///android_asset/frames/frame_6_thumb.png"),
            FrameEntity(6, "frames/frame_7.png", "file:///android_asset/frames/frame_7.png", "file:///android_asset/frames/frame_7_thumb.png"),
            FrameEntity(7, "frames/frame_8.png", "file:///android_asset/frames/frame_8.png", "file:///android_asset/frames/frame_8_thumb.png"),
            FrameEntity(8, "frames/frame_9.png", "file:///android_asset/frames/frame_9.png", "file:///android_asset/frames/frame_9_thumb.png"),
            FrameEntity(9, "frames/frame_10.png", "file:///android_asset/frames/frame_10.png", "file:///android_asset/frames/frame_10_thumb.png"),
            FrameEntity(10, "frames/frame_11.png", "file:///android_asset/frames/frame_11.png", "file:///android_asset/frames/frame_11_thumb.png"),
            FrameEntity(11, "frames/frame_12.png", "file:///android_asset/frames/frame_12.png", "file:///android_asset/frames/frame_12_thumb.png"),
            FrameEntity(12, "frames/frame_13.png", "file:///android_asset/frames/frame_13.png", "file:///android_asset/frames/frame_13_thumb.png"),
            FrameEntity(13, "frames/frame_14.png", "file:///android_asset/frames/frame_14.png", "file:///android_asset/frames/frame_14_thumb.png"),
            FrameEntity(14, "frames/frame_15.png", "file:///android_asset/frames/frame_15.png", "file:///android_asset/frames/frame_15_thumb.png"),
            FrameEntity(15, "frames/frame_16.png", "file:///android_asset/frames/frame_16.png", "file:///android_asset/frames/frame_16_thumb.png"),
            FrameEntity(16, "frames/frame_17.png", "file:///android_asset/frames/frame_17.png", "file:///android_asset/frames/frame_17_thumb.png"),
            FrameEntity(17, "frames/frame_18.png", "file:///android_asset/frames/frame_18.png", "file:///android_asset/frames/frame_18_thumb.png"),
            FrameEntity(18, "frames/frame_19.png", "file:///android_asset/frames/frame_19.png", "file:///android_asset/frames/frame_19_thumb.png")
        ).map { MagicEntity(it, MagicEntity.MagicType.FRAME) }
    }
}
