/*
 * Creates one OkHttp client, one Retrofit instance and the KangrooService proxy as static fields
 * when the class loads, in declaration order. Gson converts the bodies, and the RxJava adapter
 * makes the service methods return Observables.
 */
package top.melmevex.kangaroofit.network;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

// Retrofit 管理器
public class RetrofitManager {
    /**
     * A system property can override the base URL. Retrofit requires the URL to end with "/" so
     * that relative endpoint paths resolve beneath it.
     */
    public static final String baseUrl = System.getProperty("kangaroofit.baseUrl", "http://203.0.113.10:8080/ems_manage1/");

    public static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .addNetworkInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
            .build();

    public static Retrofit retrofit = new Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();

    /**
     * This line depends on retrofit being initialized above it, so keep the field order.
     */
    public static KangrooService kangrooService = retrofit.create(KangrooService.class);

    public static Retrofit build() {
        return retrofit;
    }
}
