/*
 * An OkHttp Interceptor implementation that keeps the Context passed to its constructor in
 * mContext.
 */
package com.seldavia.nanniwan.modle;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class HeadInterceptor implements Interceptor {

    private Context mContext;
    public HeadInterceptor(Context context){
        this.mContext=context;
    }
    @Override
    public Response intercept(Chain chain) throws IOException {
        return null;
    }
}
