/*
 * Builds Retrofit instances for a caller-supplied base URL, all with 60-second timeouts, a fixed
 * user-agent header and plain-text plus JSON converters, behind a lazily created shared
 * NetworkClient.
 */
package com.torleza.picsoleggy.controller.Retrofit;

import com.torleza.picsoleggy.utils.CommanUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NetworkClient {

    public static NetworkClient apiClient;
    private Retrofit retrofit = null;

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static NetworkClient getInstance() {
        if (apiClient == null) {
            apiClient = new NetworkClient();
        }
        return apiClient;
    }

    /**
     * Builds a new OkHttp client and Retrofit on every call and overwrites the retrofit field, so
     * nothing is reused between calls. Retrofit rejects a baseURL whose path does not end in a
     * slash.
     */
    public Retrofit getClient(String baseURL) {
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        okBuilder.addInterceptor(logging);
        okBuilder.readTimeout(60, TimeUnit.SECONDS);
        okBuilder.writeTimeout(60, TimeUnit.SECONDS);
        okBuilder.connectTimeout(60, TimeUnit.SECONDS);
        okBuilder.addInterceptor(chain -> {
            Request newRequest = chain.request().newBuilder()
                    .addHeader(CommanUtils.HEADER_USER_AGENT, CommanUtils.Head)
                    .build();
            return chain.proceed(newRequest);
        });
        // Scalars is registered first, so String and primitive bodies are handled as plain text
        // and Gson handles every other type.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .client(okBuilder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit;
    }
}
