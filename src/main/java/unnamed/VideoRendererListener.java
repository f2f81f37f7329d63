package unnamed;

import android.os.Handler;
import android.view.Surface;

/**
 * Listener of video renderer events.
 */
public interface VideoRendererListener {

  /**
   * Called when the input format of the renderer changes.
   */
  void onVideoInputFormatChanged(InputFormat format);

  /**
   * Called when a video decoder is created.
   */
  void onDecoderInitialized(String decoderName, long initializedTimestampMs,
      long initializationDurationMs);

  void onRenderedFirstFrame(Surface surface);

  void onVideoEnabled(DecoderCounters counters);

  void onVideoDisabled(DecoderCounters counters);
  void onDroppedFrames(int count, long elapsedMs);
  void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
      float pixelWidthHeightRatio);

  /**
   * A non-null listener requires a handler, and a null handler throws NullPointerException. With
   * no listener, the handler is dropped.
   */
  final class EventDispatcher {

    public final Handler handler;
    public final VideoRendererListener listener;

    public EventDispatcher(Handler handler, final VideoRendererListener listener) {
      if (listener != null) {
        if (handler == null) {
          throw null;
        }
      } else {
        handler = null;
      }
      this.handler = handler;
      this.listener = listener;
    }

    /**
     * Calls the listener at once on the caller's thread, as do the other methods except
     * videoSizeChanged. Without a listener each of them does nothing.
     */
    public void decoderInitialized(final String decoderName, final long initializedTimestampMs,
        final long initializationDurationMs) {
      if (listener == null) return;
      listener.onDecoderInitialized(decoderName, initializedTimestampMs,
          initializationDurationMs);
    }

    /**
     * Invokes {@link VideoRendererListener#onVideoDisabled(DecoderCounters)}.
     */
    public void videoDisabledDispatch(final DecoderCounters counters) {
      if (listener == null) return;
      // Waits for pending updates to the counters before they are reported.
      synchronized (counters) {}
      listener.onVideoDisabled(counters);
    }

    public void droppedFrames(final int count, final long elapsedMs) {
      if (listener == null) return;
      listener.onDroppedFrames(count, elapsedMs);
    }
    public void videoEnabledDispatch(final DecoderCounters counters) {
      if (listener == null) return;
      listener.onVideoEnabled(counters);
    }

    public void inputFormatChanged(final InputFormat format) {
      if (listener == null) return;
      listener.onVideoInputFormatChanged(format);
    }

    public void renderedFirstFrame(final Surface surface) {
      if (listener == null) return;
      listener.onRenderedFirstFrame(surface);
    }

    /**
     * Invokes {@link VideoRendererListener#onVideoSizeChanged(int, int, int, float)}.
     */
    public void videoSizeChanged(final int width, final int height,
        final int unappliedRotationDegrees, final float pixelWidthHeightRatio) {
      // Does nothing without a listener. Otherwise the callback runs on the handler's thread.
      if (listener != null) {
        // The arguments are final, so the posted runnable reports the values as they were at this
        // call.
        handler.post(new Runnable() {
          @Override
          public void run() {
            listener.onVideoSizeChanged(width, height, unappliedRotationDegrees,
                pixelWidthHeightRatio);
          }
        });
      }
    }
  }
}
