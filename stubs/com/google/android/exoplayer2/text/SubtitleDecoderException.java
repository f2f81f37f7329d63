// Stand-in for the media player's error of a subtitle decoder.
package com.google.android.exoplayer2.text;

/**
 * Only the implicit no-argument constructor; ExoPlayer's takes a message or cause.
 */
public class SubtitleDecoderException extends Exception {
}
