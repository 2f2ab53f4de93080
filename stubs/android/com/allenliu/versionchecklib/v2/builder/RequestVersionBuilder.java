/* Stub: stands in for RequestVersionBuilder of AllenVersionChecker (com.allenliu.versionchecklib): the version request. */
package com.allenliu.versionchecklib.v2.builder;

import com.allenliu.versionchecklib.core.http.HttpHeaders;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

/**
 * Keeps only a URL and headers, with no request method or params, so the request is always a GET.
 */
public class RequestVersionBuilder {
    String url;
    HttpHeaders headers = new HttpHeaders();

    public RequestVersionBuilder setRequestUrl(String url) {
        this.url = url;
        return this;
    }

    public RequestVersionBuilder setHttpHeaders(HttpHeaders headers) {
        this.headers = headers;
        return this;
    }

    public DownloadBuilder request(RequestVersionListener listener) {
        return new DownloadBuilder(this, listener);
    }
}
