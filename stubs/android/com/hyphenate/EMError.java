/*
 * Stub: stands in for com.hyphenate.EMError of the Hyphenate chat SDK (error codes; the values are
 * the SDK's).
 */
package com.hyphenate;

public class EMError {
    public static final int EM_NO_ERROR = 0;
    public static final int INVALID_USER_NAME = 101;
    public static final int USER_NOT_LOGIN = 201;
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    public static final int USER_REMOVED = 207;
}
