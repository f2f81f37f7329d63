/*
 * Orders files by base name parsed as a Long, largest first; a null file or a non-numeric name
 * throws.
 */
package com.selneto.videoslideshow.videomaker.utils

import java.io.File

class DraftFileComparator : Comparator<File> {
    override fun compare(first: File?, second: File?): Int =
        compareValues(second!!.nameWithoutExtension.toLong(), first!!.nameWithoutExtension.toLong())
}
