package cj.mobile.wm.okhttp.request;

import cj.mobile.wm.okhttp.callback.ByteCallback;
import cj.mobile.wm.okhttp.callback.StringCallback;
import cj.mobile.wm.okhttp.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** One POST with a text or byte body; the result comes back on an OkHttp worker thread. */
public class PostRequest {
    private static OkHttpClient client;
    private final String url;
    private RequestBody body;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest upString(String text) {
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), text);
        return this;
    }

    public PostRequest upBytes(byte[] bytes) {
        body = RequestBody.create(MediaType.parse("application/octet-stream"), bytes);
        return this;
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    private interface Sink {
        void done(int code, byte[] bytes, Throwable error);
    }

    private void send(final Sink sink) {
        Request request;
        try {
            request = new Request.Builder().url(url).post(body).build();
        } catch (Throwable e) {
            sink.done(-1, null, e);
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sink.done(-1, null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                byte[] bytes;
                int code = response.code();
                try {
                    bytes = response.body().bytes();
                } catch (IOException e) {
                    sink.done(-1, null, e);
                    return;
                } finally {
                    response.close();
                }
                sink.done(code, bytes, null);
            }
        });
    }

    public void execute(final StringCallback callback) {
        send((code, bytes, error) -> {
            Response<String> r = new Response<>(code, bytes == null ? null : new String(bytes), error);
            if (error == null && code >= 200 && code < 300) {
                callback.onSuccess(r);
            } else {
                callback.onError(r);
            }
        });
    }

    public void execute(final ByteCallback callback) {
        send((code, bytes, error) -> {
            Response<byte[]> r = new Response<>(code, bytes, error);
            if (error == null && code >= 200 && code < 300) {
                callback.onSuccess(r);
            } else {
                callback.onError(r);
            }
        });
    }
}
