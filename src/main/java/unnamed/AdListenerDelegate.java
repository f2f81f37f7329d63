/*
 * Forwards ad, custom, impression, app-event and ready callbacks to five listener fields that are
 * set separately. Each callback is synchronized on the delegate and reads its field once into a
 * local. It forwards only when that local is non-null, so an event for an unset listener is
 * dropped.
 */
package unnamed;

import android.os.Bundle;

public final class AdListenerDelegate
  implements AdImpressionListener, CustomEventListener, AdEventListener, AppEventHandler, ReadyListener
{
  /**
   * Public and reassignable at any time; the callback methods take the delegate's lock only while
   * reading and forwarding.
   */
  public AdEventListener adListener;
  public CustomEventListener customEventListener;
  public AdImpressionListener impressionListener;
  public AppEventHandler appEventListener;
  public ReadyListener readyListener;
  
  @Override
  public final synchronized void onAdClosed()
  {
    AdEventListener listener = adListener;
    if (listener != null) {
      listener.onAdClosed();
    }
  }
  
  @Override
  public final synchronized void onAdFailedToLoad(int errorCode)
  {
    AdEventListener listener = adListener;
    if (listener != null) {
      listener.onAdFailedToLoad(errorCode);
    }
  }
  
  @Override
  public final synchronized void onAdLeftApplication()
  {
    AdEventListener listener = adListener;
    if (listener != null) {
      listener.onAdLeftApplication();
    }
  }
  
  @Override
  public final synchronized void onAdLoaded()
  {
    AdEventListener listener = adListener;
    if (listener != null) {
      listener.onAdLoaded();
    }
  }
  
  @Override
  public final synchronized void onAdOpened()
  {
    AdEventListener listener = adListener;
    if (listener != null) {
      listener.onAdOpened();
    }
  }
  
  @Override
  public final synchronized void onCustomEvent(String name, Bundle extras)
  {
    CustomEventListener listener = customEventListener;
    if (listener != null) {
      listener.onCustomEvent(name, extras);
    }
  }
  
  @Override
  public final synchronized void onReady()
  {
    ReadyListener listener = readyListener;
    if (listener != null) {
      ((ReadyListenerAdapter) listener).target.dispatch(ReadyCallback::notifyReady);
    }
  }
  
  @Override
  public final synchronized void onAdClicked()
  {
    AdEventListener listener = adListener;
    if (listener != null) {
      listener.onAdClicked();
    }
  }
  
  @Override
  public final synchronized void onAdImpression()
  {
    AdImpressionListener listener = impressionListener;
    if (listener != null) {
      listener.onAdImpression();
    }
  }
  
  @Override
  public final synchronized void onAppEvent(String name, String data)
  {
    AppEventHandler listener = appEventListener;
    if (listener != null) {
      listener.onAppEvent(name, data);
    }
  }
}
