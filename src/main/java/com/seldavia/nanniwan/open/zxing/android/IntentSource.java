package com.seldavia.nanniwan.open.zxing.android;

/**
 * Source of the Intent that started the scanner.
 */
public enum IntentSource {

    /**
     * Declaration order fixes ordinal() and the order of values().
     */
    NATIVE_APP_INTENT,

    PRODUCT_SEARCH_LINK,

    ZXING_LINK,

    /** No known intent source */
    NONE;

}
