/*
 * Deferred task that, when executed, passes the stored context, the request info, the config
 * payload as a string and the ad format to the global info reporter. The payload is turned into a
 * string only at execute time, so it shows the payload as it is then.
 */
package unnamed;

import android.content.Context;

public final class AdInfoLogger implements InfoTask {
    public final Context context;
    public final InternalAdRequest request;
    public final AppConfig config;
    public final AdLoadConfig adConfig;

    @Override
    public final void execute() {
        GlobalServices.instance.infoReporter.report(this.context, this.request.requestInfo, this.config.payload.toString(), this.adConfig.adFormat);
    }

    public AdInfoLogger(Context context, InternalAdRequest request, AppConfig appConfig, AdLoadConfig adLoadConfig) {
        this.context = context;
        this.request = request;
        this.config = appConfig;
        this.adConfig = adLoadConfig;
    }
}
