package com.selneto.videoslideshow.videomaker.features.editor

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selneto.videoslideshow.videomaker.model.SessionEntity

/** The editor, opening on the session it is given under EXTRA_SESSION. */
class EditorActivity : AppCompatActivity() {
    lateinit var session: SessionEntity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        session = intent.getParcelableExtra("EXTRA_SESSION") ?: return finish()
        session.applyRatioEditorMode()
    }
}
