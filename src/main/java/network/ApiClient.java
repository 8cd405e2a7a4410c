package network;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates the Retrofit services of the forum server. Its address is the setting
 * forum.base.url (a system property), read each time a service is created.
 */
public class ApiClient {
    public static final String BASE_URL_PROPERTY = "forum.base.url";
    public static final String DEFAULT_BASE_URL = "http://localhost:8080/";
    private static final ApiClient INSTANCE = new ApiClient();
    /**
     * One client for every service, so they all share its connection pool.
     */
    private final OkHttpClient client = new OkHttpClient();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public <T> T createService(Class<T> service) {
        // A new Retrofit on each call, so a changed property affects only services created
        // afterwards.
        return builder().build().create(service);
    }

    public <T> T createRxService(Class<T> service) {
        return builder().addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(service);
    }

    /**
     * Retrofit rejects a base URL that does not end in '/'.
     */
    private Retrofit.Builder builder() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create());
    }
}
