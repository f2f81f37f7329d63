package unnamed;

import android.content.Context;

public final class AdInfoLogger implements InfoTask {
    public final Context context;
    public final AdRequest2 request;
    public final AppConfig config;
    public final AdLoadConfig adConfig;

    @Override
    public final void execute() {
        GlobalServices.instance.infoReporter.report(this.context, this.request.requestInfo, this.config.payload.toString(), this.adConfig.adFormat);
    }

    public AdInfoLogger(Context context, AdRequest2 adRequest2, AppConfig appConfig, AdLoadConfig adLoadConfig) {
        this.context = context;
        this.request = adRequest2;
        this.config = appConfig;
        this.adConfig = adLoadConfig;
    }
}
