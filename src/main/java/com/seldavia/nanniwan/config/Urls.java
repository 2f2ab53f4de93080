/*
 * Holds the production server base address as a shared constant.
 */
package com.seldavia.nanniwan.config;

public class Urls {
    //正式地址
    public static final String BASE_URL = "http://app.shop.example/";
}
