/*
 * Wraps each theme from ThemeEntity.defaultThemes() in a MagicEntity of type THEME, keeping that
 * list's order, on every call.
 */
package com.selneto.videoslideshow.videomaker.features.editor.adapter

import com.selneto.videoslideshow.videomaker.model.MagicEntity
import com.selneto.videoslideshow.videomaker.model.ThemeEntity

object ThemeMagics : () -> List<MagicEntity> {
    override fun invoke(): List<MagicEntity> {
        return ThemeEntity.defaultThemes().map { MagicEntity(it, MagicEntity.MagicType.THEME) }
    }
}
