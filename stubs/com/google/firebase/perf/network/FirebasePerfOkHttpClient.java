// Stand-in for the performance-monitoring library's (firebase-perf) FirebasePerfOkHttpClient: the real one
// times the call and hands it on to OkHttp; here it hands the call straight on to OkHttp's own enqueue/execute.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
