/*
 * A mutable MIME type set that holds only GIF when created.
 */
package com.selneto.videoslideshow.videomaker.utils

import com.zhihu.matisse.MimeType

class GifConstraintTypes : HashSet<MimeType>() {
    init {
        add(MimeType.GIF)
    }
}
