// Stand-in for okhttp3 under its own class names but obfuscated method names, as Domob repackaged it; it hands on to the served okhttp3.
package com.bririvan.sdk.okhttp;

import java.io.IOException;

public class Call {
    final okhttp3.Call call;

    Call(okhttp3.Call call) {
        this.call = call;
    }

    public void enqueue(final Callback callback) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call c, IOException e) {
                callback.onFailure(Call.this, e);
            }

            @Override
            public void onResponse(okhttp3.Call c, okhttp3.Response response) throws IOException {
                callback.onResponse(Call.this, new Response(response));
            }
        });
    }
}
