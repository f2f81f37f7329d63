/*
 * Builds the catalogue of effect choices offered in the editor: a fixed list of EffectEntity
 * values, each wrapped as a MagicEntity of type EFFECT, built anew on every call.
 */
package com.selneto.videoslideshow.videomaker.features.editor.adapter

import com.selneto.videoslideshow.videomaker.model.EffectEntity
import com.selneto.videoslideshow.videomaker.model.MagicEntity

/**
 * Implements the function type () -> List<MagicEntity>, so the object can be passed wherever a
 * no-argument list supplier is expected and called as EffectMagics().
 */
object EffectMagics : () -> List<MagicEntity> {
    override fun invoke(): List<MagicEntity> {
        return listOf(
            EffectEntity(-1, "", "", ""),                           // 0: None
            EffectEntity(1, "Effect 1", "effects/effect_1.gif", "file:///android_asset/effects/effect_1_thumb.png"),
            EffectEntity(2, "Effect 2", "effects/effect_2.gif", "file:///android_asset/effects/effect_2_thumb.png", isPro = true),
            EffectEntity(3, "Effect 3", "effects/effect_3.gif", "file:///android_asset/effects/effect_3_thumb.png"),
            EffectEntity(4, "Effect 4", "effects/effect_4.gif", "file:///android_asset/effects/effect_4_thumb.png", isPro = true),
            EffectEntity(5, "Effect 5", "effects/effect_5.gif", "file:///android_asset/effects/effect_5_thumb.png"),
            EffectEntity(6, "Effect 6", "effects/effect_6.gif", "file:///android_asset/effects/effect_6_thumb.png"),
            EffectEntity(7, "Effect 7", "effects/effect_7.gif", "file:///android_asset/effects/effect_7_thumb.png"),
            EffectEntity(8, "Effect 8", "effects/effect_8.gif", "file:///android_asset/effects/effect_8_thumb.png", isPro = true),
            EffectEntity(9, "Effect 9", "effects/effect_9.gif", "file:///android_asset/effects/effect_9_thumb.png"),
            EffectEntity(10, "Effect 10", "effects/effect_10.gif", "file:///android_asset/effects/effect_10_thumb.png", isPro = true),
            EffectEntity(11, "Effect 11", "effects/effect_11.gif", "file:///android_asset/effects/effect_11_thumb.png", isPro = true),
            EffectEntity(12, "Effect 12", "effects/effect_12.gif", "file:///android_asset/effects/effect_12_thumb.png"),
            EffectEntity(13, "Effect 13", "effects/effect_13.gif", "file:///android_asset/effects/effect_13_thumb.png"),
            EffectEntity(14, "Effect 14", "effects/effect_14.gif", "file:///android_asset/effects/effect_14_thumb.png"),
            EffectEntity(15, "Effect 15", "effects/effect_15.gif", "file:///android_asset/effects/effect_15_thumb.png"),
            EffectEntity(16, "Effect 16", "effects/effect_16.gif", "file:///android_asset/effects/effect_16_thumb.png"),
            EffectEntity(17, "Effect 17", "effects/effect_17.gif", "file:///android_asset/effects/effect_17_thumb.png"),
            EffectEntity(18, "Effect 18", "effects/effect_18.gif", "file:///android_asset/effects/effect_18_thumb.png")
        ).map { MagicEntity(it, MagicEntity.MagicType.EFFECT) }
    }
}
