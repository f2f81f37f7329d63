/*
 * HTTP data source factory that requires a non-empty user agent. It fixes both timeouts at 8000
 * and disables cross-protocol redirects.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.exoplayer2.upstream.HttpDataSource;

public final class DefaultHttpFactory extends HttpDataSource.BaseFactory {
    public final boolean allowCrossProtocolRedirects;
    public final int connectTimeoutMillis;
    public final int readTimeoutMillis;
    public final String userAgent;
    public final TransferListener transferListener;

    public DefaultHttpFactory(String userAgent, TransferListener transferListener) {
        // TextUtils.isEmpty rejects both null and a zero-length user agent before any field is
        // set.
        if (TextUtils.isEmpty(userAgent)) {
            throw new IllegalArgumentException();
        }
        this.userAgent = userAgent;
        this.transferListener = transferListener;
        this.connectTimeoutMillis = 8000;
        this.readTimeoutMillis = 8000;
        this.allowCrossProtocolRedirects = false;
    }
}
