package com.selneto.videoslideshow.videomaker.features.drag_drop

import unnamed.di

/**
 * Drag-only callback: swipe directions are 0.
 */
class DragItemTouchCallback(
    private val activity: DragDropActivity,
    dragDirs: Int
) : di.g(dragDirs, 0) {


}
