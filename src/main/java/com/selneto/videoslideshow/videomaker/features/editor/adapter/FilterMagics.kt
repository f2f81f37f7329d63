/*
 * Builds the catalogue of filter choices: one id -1 entry with empty strings, followed by 23 image
 * filters from the filters asset folder, each wrapped as a MagicEntity of type FILTER. Unlike the
 * frame list, ids here are not in list order. Code that maps a list position to a filter must
 * therefore read the entity's id rather than derive it from the position.
 */
package com.selneto.videoslideshow.videomaker.features.editor.adapter

import com.selneto.videoslideshow.videomaker.model.FilterEntity
import com.selneto.videoslideshow.videomaker.model.MagicEntity

/**
 * Callable as FilterMagics() because the object implements () -> List<MagicEntity>; every call
 * returns a newly built list.
 */
object FilterMagics : () -> List<MagicEntity> {
    override fun invoke(): List<MagicEntity> {
        return listOf(
            FilterEntity(-1, "", "", ""), // None
            FilterEntity(2, "filters/filter_3.png", "file:///android_asset/filters/filter_3.png", "file:///android_asset/filters/filter_3_thumb.png"),
            FilterEntity(3, "filters/filter_4.png", "file:///android_asset/filters/filter_4.png", "file:///android_asset/filters/filter_4_thumb.png"),
            FilterEntity(4, "filters/filter_5.png", "file:///android_asset/filters/filter_5.png", "file:///android_asset/filters/filter_5_thumb.png"),
            FilterEntity(5, "filters/filter_6.png", "file:///android_asset/filters/filter_6.png", "file:///android_asset/filters/filter_6_thumb.png"),
            FilterEntity(6, "filters/filter_7.png", "file:///android_asset/filters/filter_7.png", "file:///android_asset/filters/filter_7_thumb.png"),
            FilterEntity(7, "filters/filter_8.png", "file:///android_asset/filters/filter_8.png", "file:///android_asset/filters/filter_8_thumb.png"),
            FilterEntity(8, "filters/filter_9.png", "file:///android_asset/filters/filter_9.png", "file:///android_asset/filters/filter_9_thumb.png"),
            FilterEntity(9, "filters/filter_10.png", "file:///android_asset/filters/filter_10.png", "file:///android_asset/filters/filter_10_thumb.png"),
            FilterEntity(10, "filters/filter_11.png", "file:///android_asset/filters/filter_11.png", "file:///android_asset/filters/filter_11_thumb.png"),
            FilterEntity(11, "filters/filter_12.png", "file:///android_asset/filters/filter_12.png", "file:///android_asset/filters/filter_12_thumb.png"),
            FilterEntity(12, "filters/filter_13.png", "file:///android_asset/filters/filter_13.png", "file:///android_asset/filters/filter_13_thumb.png"),
            FilterEntity(13, "filters/filter_14.png", "file:///android_asset/filters/filter_14.png", "file:///android_asset/filters/filter_14_thumb.png"),
            FilterEntity(14, "filters/filter_15.png", "file:///android_asset/filters/filter_15.png", "file:///android_asset/filters/filter_15_thumb.png"),
            FilterEntity(15, "filters/filter_16.png", "file:///android_asset/filters/filter_16.png", "file:///android_asset/filters/filter_16_thumb.png"),
            FilterEntity(16, "filters/filter_17.png", "file:///android_asset/filters/filter_17.png", "file:///android_asset/filters/filter_17_thumb.png"),
            FilterEntity(17, "filters/filter_18.png", "file:///android_asset/filters/filter_18.png", "file:///android_asset/filters/filter_18_thumb.png"),
            FilterEntity(18, "filters/filter_19.png", "file:///android_asset/filters/filter_19.png", "file:///android_asset/filters/filter_19_thumb.png"),
            FilterEntity(19, "filters/filter_20.png", "file:///android_asset/filters/filter_20.png", "file:///android_asset/filters/filter_20_thumb.png"),
            FilterEntity(20, "filters/filter_21.png", "file:///android_asset/filters/filter_21.png", "file:///android_asset/filters/filter_21_thumb.png"),
            FilterEntity(21, "filters/filter_22.png", "file:///android_asset/filters/filter_22.png", "file:///android_asset/filters/filter_22_thumb.png"),
            FilterEntity(22, "filters/filter_23.png", "file:///android_asset/filters/filter_23.png", "file:///android_asset/filters/filter_23_thumb.png"),
            FilterEntity(0, "filters/filter_1.png", "file:///android_asset/filters/filter_1.png", "file:///android_asset/filters/filter_1_thumb.png"),
            FilterEntity(1, "filters/filter_2.png", "file:///android_asset/filters/filter_2.png", "file:///android_asset/filters/filter_2_thumb.png")
        ).map { MagicEntity(it, MagicEntity.MagicType.FILTER) }
    }
}
