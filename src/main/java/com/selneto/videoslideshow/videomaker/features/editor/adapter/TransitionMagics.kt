/*
 * Builds the catalogue of slide transitions, each a TransitionEntity wrapped as a MagicEntity of
 * type TRANSITION. Two local helpers fill in the entries: one turns an id into a thumbnail URL,
 * and the other picks an overlay image path for ids 16 to 28. One overlay choice depends on the
 * output width read from FFmpegCommandGenerator at the moment the list is built, so a list built
 * before that width changes keeps the earlier choice.
 */
package com.selneto.videoslideshow.videomaker.features.editor.adapter

import com.selneto.videoslideshow.videomaker.ffmpeg.FFmpegCommandGenerator
import com.selneto.videoslideshow.videomaker.model.MagicEntity
import com.selneto.videoslideshow.videomaker.model.TransitionEntity

object TransitionMagics : () -> List<MagicEntity> {
    override fun invoke(): List<MagicEntity> {
        // Read once per call and captured by getTransitionEffect; only id 18 depends on it.
        val videoWidth = FFmpegCommandGenerator.videoWidth
        // Returns an asset-relative overlay path for ids 16 to 28 and null for any other id. Ids
        // 19 and 20 share one image, and ids 22 to 28 all resolve to the same the_end image even
        // though 22 has its own branch.
        fun getTransitionEffect(transitionIndex: Int): String? {
            return when (transitionIndex) {
                16 -> "transitions/effects/transition_from_center_effect.png"
                17 -> "transitions/effects/transition_rainbow_left_to_right_effect.png"
                // The width picks the variant: 360 gives the cylinder image, 480 the rectangle
                // image, and any other width, say 720, the plain top-to-bottom image.
                18 -> when (videoWidth) {
                    360 -> "transitions/effects/transition_top_to_bottom_cylinder_effect.png"
                    480 -> "transitions/effects/transition_top_to_bottom_rectangle_effect.png"
                    else -> "transitions/effects/transition_top_to_bottom_effect.png"
                }
                19, 20 -> "transitions/effects/transition_bottom_to_top_effect.jpg"
                21 -> "transitions/effects/transition_black_effect.jpg"
                22 -> "transitions/effects/transition_the_end_effect.jpg"
                23, 24, 25, 26, 27, 28 -> "transitions/effects/transition_the_end_effect.jpg"
                else -> null
            }
        }

        fun getTransitionIcon(transitionIndex: Int): String {
            return "file:///android_asset/transitions/transition_$transitionIndex.png"
        }

        // Entries follow display order, not id order: 35 comes after 23, 36 after 25, and 37 last,
        // while ids 2 and 9 do not appear. Only ids 16 to 28 pass effectFilePathInAsset, so every
        // other entry keeps the constructor default. Ids 23 to 28 and 32 to 37 set isPro = true.
        return listOf(
            TransitionEntity(-1, "", ""), // None
            TransitionEntity(1, "Transition 1", getTransitionIcon(1)),
            TransitionEntity(3, "Transition 3", getTransitionIcon(3)),
            TransitionEntity(4, "Transition 4", getTransitionIcon(4)),
            TransitionEntity(5, "Transition 5", getTransitionIcon(5)),
            TransitionEntity(6, "Transition 6", getTransitionIcon(6)),
            TransitionEntity(7, "Transition 7", getTransitionIcon(7)),
            TransitionEntity(8, "Transition 8", getTransitionIcon(8)),
            TransitionEntity(10, "Transition 10", getTransitionIcon(10)),
            TransitionEntity(11, "Transition 11", getTransitionIcon(11)),
            TransitionEntity(12, "Transition 12", getTransitionIcon(12)),
            TransitionEntity(13, "Transition 13", getTransitionIcon(13)),
            TransitionEntity(14, "Transition 14", getTransitionIcon(14)),
            TransitionEntity(15, "Transition 15", getTransitionIcon(15)),
            TransitionEntity(16, "Transition 16", getTransitionIcon(16), effectFilePathInAsset = getTransitionEffect(16)),
            TransitionEntity(17, "Transition 17", getTransitionIcon(17), effectFilePathInAsset = getTransitionEffect(17)),
            TransitionEntity(18, "Transition 18", getTransitionIcon(18), effectFilePathInAsset = getTransitionEffect(18)),
            TransitionEntity(19, "Transition 19", getTransitionIcon(19), effectFilePathInAsset = getTransitionEffect(19)),
            TransitionEntity(20, "Transition 20", getTransitionIcon(20), effectFilePathInAsset = getTransitionEffect(20)),
            TransitionEntity(21, "Transition 21", getTransitionIcon(21), effectFilePathInAsset = getTransitionEffect(21)),
            TransitionEntity(22, "Transition 22", getTransitionIcon(22), effectFilePathInAsset = getTransitionEffect(22)),
            TransitionEntity(23, "Transition 23", getTransitionIcon(23), effectFilePathInAsset = getTransitionEffect(23), isPro = true),
            TransitionEntity(35, "Transition 35", getTransitionIcon(35), isPro = true),
            TransitionEntity(24, "Transition 24", getTransitionIcon(24), effectFilePathInAsset = getTransitionEffect(24), isPro = true),
            TransitionEntity(25, "Transition 25", getTransitionIcon(25), effectFilePathInAsset = getTransitionEffect(25), isPro = true),
            TransitionEntity(36, "Transition 36", getTransitionIcon(36), isPro = true),
            TransitionEntity(26, "Transition 26", getTransitionIcon(26), effectFilePathInAsset = getTransitionEffect(26), isPro = true),
            TransitionEntity(27, "Transition 27", getTransitionIcon(27), effectFilePathInAsset = getTransitionEffect(27), isPro = true),
            TransitionEntity(28, "Transition 28", getTransitionIcon(28), effectFilePathInAsset = getTransitionEffect(28), isPro = true),
            TransitionEntity(29, "Transition 29", getTransitionIcon(29)),
            TransitionEntity(30, "Transition 30", getTransitionIcon(30)),
            TransitionEntity(31, "Transition 31", getTransitionIcon(31)),
            TransitionEntity(32, "Transition 32", getTransitionIcon(32), isPro = true),
            TransitionEntity(33, "Transition 33", getTransitionIcon(33), isPro = true),
            TransitionEntity(34, "Transition 34", getTransitionIcon(34), isPro = true),
            TransitionEntity(37, "Transition 37", getTransitionIcon(37), isPro = true)
        ).map { MagicEntity(it, MagicEntity.MagicType.TRANSITION) }
    }
}
