/*
 * Subclasses BaseCallback and keeps the editor activity, but declares no members of its own.
 */
package com.selneto.videoslideshow.videomaker.features.editor

import unnamed.BaseCallback

class MusicCutterCallback(
    private val activity: EditorActivity
) : BaseCallback()
