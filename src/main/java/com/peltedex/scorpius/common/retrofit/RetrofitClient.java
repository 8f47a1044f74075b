package com.peltedex.scorpius.common.retrofit;

import android.os.Handler;
import android.os.Looper;

import com.peltedex.scorpius.BuildConfig;
import com.peltedex.scorpius.common.security.SecretsManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import timber.log.Timber;

/**
 * The one client of the app's server. Its base URL is BuildConfig.ASTRO_BASE_URL, or the URL that
 * the system property astro.base_url names, so that runs and tests reach a server on this machine.
 * Every request carries the web service key under BuildConfig.WEBSERVICE_API_KEY_NAME, and
 * callbacks of enqueued calls run on the main thread.
 */
public class RetrofitClient {

    public static final RetrofitClient retrofitClientInstance = new RetrofitClient();

    public static final String BASE_URL_PROPERTY = "astro.base_url";

    private AstroApi astroApi;
    private String astroApiBaseUrl;

    private RetrofitClient() {
    }

    public static RetrofitClient getRetrofitClientInstance() {
        return retrofitClientInstance;
    }

    /**
     * Built on first use, and again when the base URL setting has changed since.
     */
    public synchronized AstroApi getAstroApi() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, BuildConfig.ASTRO_BASE_URL);
        if (astroApi == null || !baseUrl.equals(astroApiBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(withApiKey(chain.request())))
                    .build();
            astroApi = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(AstroApi.class);
            astroApiBaseUrl = baseUrl;
        }
        return astroApi;
    }

    private static Request withApiKey(Request request) {
        Request.Builder builder = request.newBuilder();
        try {
            builder.header(BuildConfig.WEBSERVICE_API_KEY_NAME,
                    SecretsManager.INSTANCE.getWebserviceApiKey());
        } catch (IllegalArgumentException e) {
            // The key held is not a legal header value: the request goes without it.
            Timber.w("web service key not sent: %s", e.getMessage());
        }
        return builder.build();
    }
}
