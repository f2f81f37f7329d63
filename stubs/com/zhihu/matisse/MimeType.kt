// Stand-in for Matisse's MimeType (com.zhihu.matisse, not served): the types the app names.
package com.zhihu.matisse

enum class MimeType(private val mimeTypeName: String) {
    /**
     * Only GIF here; Matisse's MimeType lists many image and video types.
     */
    GIF("image/gif");

    override fun toString() = mimeTypeName
}
