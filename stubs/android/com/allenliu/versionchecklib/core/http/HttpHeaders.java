/* Stub: stands in for HttpHeaders of AllenVersionChecker (com.allenliu.versionchecklib): request headers by name. */
package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;

public class HttpHeaders extends LinkedHashMap<String, String> {
    private static final long serialVersionUID = 1L;
}
