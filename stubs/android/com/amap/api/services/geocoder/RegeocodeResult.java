/* Stub: stands in for RegeocodeResult of the AMap services SDK (com.amap.api.services.geocoder); no reverse search is made. */
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private RegeocodeResult() {
    }
}
