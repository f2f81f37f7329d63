/*
 * Sorts files by base name parsed as a Long, in descending order: 20 comes before 10. A
 * non-numeric name throws NumberFormatException.
 */
package com.selneto.videoslideshow.videomaker.utils

import java.io.File

class SavedFileComparator : Comparator<File> {
    override fun compare(first: File?, second: File?): Int =
        compareValues(second!!.nameWithoutExtension.toLong(), first!!.nameWithoutExtension.toLong())
}
