/*
 * Builds the Retrofit instance that the service interfaces in the api package are created from.
 * init reads the Android ID and the push device ID, then assembles an OkHttpClient with a basic
 * logger followed by an interceptor that stamps device headers and a signature on each request. It
 * wraps that client in Retrofit with Gson parsing, RxJava2 Observable support and main-thread
 * callbacks. createApi runs init anew on every call, so each service it returns has its own
 * client, and the values read in init stay fixed for that client's lifetime.
 */
package com.seldavia.nanniwan.modle;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.google.gson.Gson;
import com.seldavia.nanniwan.config.Urls;
import com.seldavia.nanniwan.tool.AceUtill;
import com.seldavia.nanniwan.tool.PUB;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiFactory {

    private Retrofit init(final Context context) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Only request/response lines are logged so tokens and passwords stay out of the log
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        final String androidID = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        final CloudPushService pushService = PushServiceFactory.getCloudPushService();
        final String deviceId = pushService.getDeviceId();
        // Built once per init, so the time inside it, and therefore the sign header, is the same
        // for every request made through this client.
        final String clearText = "did=" + Build.SERIAL + androidID + "&time=" + PUB.getTime();
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                // Adds device info and the signature to every request
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // addHeader appends rather than replaces, and OkHttp rejects a null header
                        // value, so deviceId and the version name must be non-null by the time a
                        // request runs.
                        request = request.newBuilder()
                                .addHeader("did", Build.SERIAL + androidID)
                                .addHeader("os", Build.VERSION.RELEASE)
                                .addHeader("model", Build.MODEL)
                                .addHeader("app-type", "android")
                                .addHeader("version", PUB.getAppVersionName(context))
                                .addHeader("push-id", deviceId)
                                .addHeader("sign",PUB.replaceBlank(new AceUtill().encrypt(clearText.getBytes()))).build();
                        return chain.proceed(request);
                    }
                })
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .build();


        // Paths starting with "/" replace the base URL's path, while the relative paths in
        // LoginAnRegisterService are resolved below it; Retrofit also requires BASE_URL to end in
        // "/".
        return new Retrofit.Builder()
                .baseUrl(Urls.BASE_URL)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                // Call.enqueue answers on the main thread, as Retrofit does on a device (it looks
                // for the Dalvik VM to decide that, which the host is not).
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .build();
    }

    /**
     * 创建相应的api
     */
    public <T> T createApi(Context context, Class<T> clz) {
        return init(context).create(clz);
    }
}
