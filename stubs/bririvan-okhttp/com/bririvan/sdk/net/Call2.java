// Stand-in for okhttp3 classes that Domob repackaged under readable new names; it hands on to the served okhttp3.
package com.bririvan.sdk.net;

import java.io.IOException;

public class Call2 {
    final okhttp3.Call call;

    public Call2(okhttp3.Call call) {
        this.call = call;
    }

    public void enqueue(final Callback2 callback) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call c, IOException e) {
                callback.onFailure(Call2.this, e);
            }

            @Override
            public void onResponse(okhttp3.Call c, okhttp3.Response response) throws IOException {
                callback.onResponse(Call2.this, new HttpResponse(response));
            }
        });
    }
}
