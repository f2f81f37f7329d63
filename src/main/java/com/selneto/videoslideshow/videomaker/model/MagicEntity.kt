/*
 * Pairs a ListItem with one of six MagicType categories and gives the pair value semantics: equals
 * holds only when both the item and the category match, and hashCode mixes the same two fields so
 * hashed collections agree.
 */
package com.selneto.videoslideshow.videomaker.model

import unnamed.ListItem

class MagicEntity(
    val magic: ListItem,
    val type: MagicType
) {
    enum class MagicType {
        THEME,
        TRANSITION,
        EFFECT,
        FILTER,
        FRAME,
        MUSIC
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MagicEntity) return false

        if (magic != other.magic) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = magic.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "MagicEntity(magic=$magic, type=$type)"
    }
}
