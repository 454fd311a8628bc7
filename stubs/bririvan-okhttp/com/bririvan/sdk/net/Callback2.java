// Stand-in for okhttp3 classes that Domob repackaged under readable new names; it hands on to the served okhttp3.
package com.bririvan.sdk.net;

import java.io.IOException;

public interface Callback2 {
    void onFailure(Call2 call, IOException e);

    void onResponse(Call2 call, HttpResponse response) throws IOException;
}
