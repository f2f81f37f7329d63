/*
 * Looks up advertising ID info for the context and reports it to the callback. For the four caught
 * exception types it calls onFailure and then logs the error. Any other exception propagates out
 * of run.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class AdvertisingIdTask
  implements Runnable
{
  public final AdIdCallback callback;
  public final Context context;
  
  public AdvertisingIdTask(Context context, AdIdCallback callback)
  {
    this.context = context;
    this.callback = callback;
  }
  
  @Override
  public final void run()
  {
    try
    {
      AdIdClient.IdInfo info = AdIdClient.getInfo(context);
      callback.onSuccess(info);
      return;
    }
    catch (IOException|IllegalStateException|GooglePlayServicesNotAvailableException|GooglePlayServicesRepairableException e)
    {
      callback.onFailure(e);
      AdLog.error("Exception while getting advertising Id info", e);
    }
  }
}
