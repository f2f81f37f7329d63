/*
 * Plain JUnit tests of the draft format, with no Robolectric. A fully filled session is written to
 * JSON and read back, missing or null required fields must throw JsonDataException, and fields
 * left out must take their defaults. The Moshi builder adds no factories, so each adapter comes
 * from the model classes themselves.
 */
package com.selneto.videoslideshow.videomaker.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The draft format: a session written to JSON and read back through the model's Moshi adapters. */
class SessionJsonTest {
    private val moshi = Moshi.Builder().build()
    /**
     * The session adapter is built once and reused by every test in the class.
     */
    private val sessions = moshi.adapter(SessionEntity::class.java)

    @Test
    fun sessionWithEveryChoiceSurvivesTheDraftFormat() {
        val effect = EffectEntity(3, "Effect 3", "effects/effect_3.gif", "t")
        val transition = TransitionEntity(16, "Transition 16", "t", "transitions/effects/x.png")
        val media = MediaEntity("/photos/a.jpg", "/session/a.png", "100", "/session/a.mp4", transition, effect)
        // Every optional field is set away from its default, so a field the adapter dropped would
        // make the session unequal after the round trip.
        val session = SessionEntity(
            createdTime = 42L,
            mediaList = listOf(media, MediaEntity("/photos/b.jpg", "/session/b.png", "101")),
            ratioEditorMode = 1,
            theme = ThemeEntity(3, "file:///android_asset/themes/theme_5.png", -1, -1, 14, 24, "_5.mp4"),
            frame = FrameEntity(2, "frames/frame_3.png", "file:///android_asset/frames/frame_3.png", "t"),
            filter = FilterEntity(4, "filters/filter_5.png", "file:///android_asset/filters/filter_5.png", "t"),
            music = MusicEntity(7, "Song", "/music/song.mp3", artist = "Artist", duration = 3000L),
            musicStartTime = 1.5f, musicEndTime = 9f, musicDuration = 30f,
            themeSelectedPosition = 4, transitionSelectedPosition = 2, effectSelectedPosition = 5,
            frameSelectedPosition = 3, filterSelectedPosition = 6
        )

        val back = sessions.fromJson(sessions.toJson(session))!!

        assertEquals(session, back)
        assertEquals("/session/a.png", back.mediaList[0].imageCroppedPath)
        assertEquals("Artist", back.music!!.artist)
        // For this media the playback path is the video path, the fourth constructor argument.
        assertEquals("/session/a.mp4", back.mediaList[0].getPlaybackPath())
        assertEquals(effect, back.mediaList[0].effect)
        assertEquals(transition, back.mediaList[0].transition)
    }

    @Test
    fun requiredFieldsMustBePresentAndNotNull() {
        // createdTime is required: both leaving it out and giving it as null must throw.
        assertThrows(JsonDataException::class.java) { sessions.fromJson("""{"mediaList":[]}""") }
        assertThrows(JsonDataException::class.java) {
            sessions.fromJson("""{"createdTime":null,"mediaList":[]}""")
        }
        assertThrows(JsonDataException::class.java) {
            // A filter with only id, name and path is rejected, so at least one of its other
            // fields is required.
            moshi.adapter(FilterEntity::class.java).fromJson("""{"id":1,"name":"n","path":"p"}""")
        }
        assertThrows(JsonDataException::class.java) {
            // artist may be left out, as MusicEntity(3, "Beat") shows, but an explicit null is
            // rejected.
            moshi.adapter(MusicEntity::class.java).fromJson("""{"id":1,"name":"n","artist":null}""")
        }
    }

    @Test
    fun fieldsLeftOutTakeTheirDefaults() {
        // The unknown "extra" key is ignored, and ratioEditorMode left out reads back as -1 with
        // no theme.
        val session = sessions.fromJson("""{"createdTime":5,"mediaList":[],"extra":[1,2]}""")!!
        assertEquals(-1, session.ratioEditorMode)
        assertEquals(null, session.theme)

        val effect = moshi.adapter(EffectEntity::class.java)
            .fromJson("""{"id":2,"name":"Effect 2","path":"effects/effect_2.gif","thumb":"t"}""")!!
        assertFalse(effect.keepRatio)
        assertEquals("effects/effect_2.gif", effect.path)

        val transition = moshi.adapter(TransitionEntity::class.java)
            .fromJson("""{"id":16,"name":"Transition 16","thumb":"t","needTwoImage":true}""")!!
        // A transition without "effect" reads back with an empty string.
        assertEquals("", transition.effect)
        assertTrue(transition.needTwoImage)

        val music = moshi.adapter(MusicEntity::class.java).fromJson("""{"id":3,"name":"Beat"}""")!!
        // A music entry with only id and name equals MusicEntity(3, "Beat") with every other field
        // at its default.
        assertEquals(MusicEntity(3, "Beat"), music)

        val theme = moshi.adapter(ThemeEntity::class.java).fromJson(
            """{"id":1,"thumb":"t","filterId":-1,"frameId":-1,"musicId":2,"totalImage":11}""")!!
        // A theme without previewPath reads back with an empty string.
        assertEquals("", theme.previewPath)
    }
}
