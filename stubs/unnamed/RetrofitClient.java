package unnamed;

import okhttp3.OkHttpClient;

/** Stand-in for OkHttpClient under the shrinker's name: a real client from the builder's settings. */
public final class RetrofitClient extends OkHttpClient {
    public RetrofitClient(ClientBuilder builder) {
        super(builder.toOkHttp());
    }
}
