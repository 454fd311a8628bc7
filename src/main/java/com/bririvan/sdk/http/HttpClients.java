/*
 * Builds OkHttp clients in two profiles, a general one and a throttled dispatch one, each with a
 * retry interceptor. The get and create methods build a new client on every call, but all clients
 * of one profile share one static ConnectionPool. The shared variants return one instance per
 * profile, held in a nested holder class that the JVM initializes on first access.
 * RetryInterceptor sends a request again until it succeeds or the attempts run out, and closes
 * each response it discards.
 */
package com.bririvan.sdk.http;

import com.bririvan.sdk.util.AdLogger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HttpClient创建工具类
 */
public class HttpClients {

    /**
     * Keeps up to five idle connections for three minutes. Every default-profile client uses it,
     * so sockets are reused across client instances.
     */
    public static final ConnectionPool CONNECTION_POOL =
            new ConnectionPool(5, 3, TimeUnit.MINUTES);
    /**
     * The dispatch profile's pool keeps up to two idle connections for three minutes.
     */
    public static final ConnectionPool DISPATCH_POOL =
            new ConnectionPool(2, 3, TimeUnit.MINUTES);
    

    /**
     * Returns a new client on each call. Only the connection pool is shared; each client gets its
     * own interceptor instance.
     */
    public static OkHttpClient getDefaultClient() {
        return createDefaultClient();
    }

    public static OkHttpClient getDispatchClient(){
        return createDispatchClient();
    }
    
    public static OkHttpClient getSharedDefaultClient() {
        return HttpClients.DefaultClientHolder.getClient();
    }

    /**
     * Class initialization runs once, on the first getClient call, and the JVM makes it
     * thread-safe, so every caller sees the same client.
     */
    public static class DefaultClientHolder {
        public static final OkHttpClient client = HttpClients.getDefaultClient();

        public static OkHttpClient getClient() {
            return client;
        }
    }

    public static OkHttpClient getSharedDispatchClient() {
        return HttpClients.DispatchedClientHolder.getClient();
    }

    public static class DispatchedClientHolder {
        public static final OkHttpClient client = HttpClients.getDispatchClient();

        public static OkHttpClient getClient() {
            return client;
        }
    }
    
    public static OkHttpClient createDefaultClient() {
        // connection pool, three 3-second timeouts, retry interceptor
        return new OkHttpClient.Builder()
                .connectionPool(CONNECTION_POOL)
                .connectTimeout(3, TimeUnit.SECONDS)
                .readTimeout(3, TimeUnit.SECONDS)
                .writeTimeout(3, TimeUnit.SECONDS)
                .addInterceptor(new RetryInterceptor())
                .build();
    }
    
    public static OkHttpClient createDispatchClient() {
        
        // dispatcher limited to 2 concurrent requests
        final Dispatcher dispatcher = new Dispatcher();
        // Allows at most two asynchronous calls at once, whether overall or per host; further
        // enqueued calls wait in the dispatcher.
        dispatcher.setMaxRequests(2);
        dispatcher.setMaxRequestsPerHost(2);
        
        // connection pool, 3/5/5-second timeouts, dispatcher, retry interceptor
        return new OkHttpClient.Builder()
                .connectionPool(DISPATCH_POOL)
                .connectTimeout(3, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .dispatcher(dispatcher)
                .addInterceptor(new RetryInterceptor())
                .build();
    }

    /**
     * 重试拦截器
     */
    public static class RetryInterceptor implements Interceptor {
         /**
          * Counts retries, not attempts. With 2 the loop runs for retryNum 0, 1 and 2, which is up
          * to three sends with no delay between them.
          */
         public int maxRetries = 2;

        // Sends the request once and retries up to maxRetries times until a successful response
        @Override
        public Response intercept(Chain chain) throws IOException {
            final Request request = chain.request();
            Response response = null;
            int retryNum = 0;
            while (retryNum <= maxRetries) {
                try {
                    // Closes the previous unsuccessful response to release its connection before
                    // sending again. On the first pass the response is null and nothing happens.
                    closeResponse(response);
                    // Reset before proceed so that, if this attempt throws, the response closed
                    // above is not returned. Example: 500, 500, 200 returns the open 200; three
                    // 500s return the last 500, still open.
                    response = null;
                    response = chain.proceed(request);
                    if (response.isSuccessful()) {
                        break;
                    } else {
                        AdLogger.errorWithTag("DM_SDK_HTTP", "请求失败, url = " + request.url() + ", code =" + response.code() +
                                ", 重试 " + retryNum + "/" + maxRetries);
                    }
                } catch (Throwable t) {
                    // Any Throwable counts as a failed attempt, IOExceptions included, and
                    // response stays null.
                    AdLogger.errorWithTag("DM_SDK_HTTP", "请求异常, url = " + request.url() + ", 重试 " + retryNum + "/" + maxRetries +
                            ", 异常: " + t.getMessage());
                }
                retryNum++;
            }

            // Null only when the last attempt threw; a final response for which isSuccessful() was false is
            // returned to the caller, not turned into an exception.
            if (response == null) {
                throw new IOException("重试" + maxRetries + "次后仍然失败");
            }
            return response;
        }

        /**
         * Closes only when there is a body. Errors thrown by close are logged and swallowed so
         * they cannot abort the retry loop.
         */
        public final void closeResponse(Response response) {
            try {
                if (response != null && response.body() != null) {
                    response.close();
                }
            } catch (Throwable e) {
                AdLogger.errorWithTag("DM_SDK_HTTP", "OkHttpUtils重试关闭response异常: " + e);
            }
        }
    }

}
