package com.bririvan.sdk.http;

import com.bririvan.sdk.i0.i;
import com.bririvan.sdk.i0.m;
import com.bririvan.sdk.i0.s;
import com.bririvan.sdk.i0.u;
import com.bririvan.sdk.i0.x;
import com.bririvan.sdk.i0.z;
import com.bririvan.sdk.m0.g;
import com.bririvan.sdk.util.AdLogger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * HttpClient创建工具类
 */
public class HttpClients {

    /**
     * Shared by every client that createDefaultClient() builds, including the one held by
     * DefaultClientHolder.
     */
    public static final i CONNECTION_POOL =
            new i(5, 3, TimeUnit.MINUTES);
    public static final i DISPATCH_POOL =
            new i(2, 3, TimeUnit.MINUTES);
    

    /**
     * Builds a client from a fresh builder on every call; callers that want one shared instance
     * use getSharedDefaultClient().
     */
    public static u getDefaultClient() {
        return createDefaultClient();
    }

    public static u getDispatchClient(){
        return createDispatchClient();
    }
    
    public static u getSharedDefaultClient() {
        return HttpClients.DefaultClientHolder.getClient();
    }

    /**
     * Holder class: the shared client is built on the first getSharedDefaultClient() call and then
     * reused, and class initialization runs this only once across threads.
     */
    public static class DefaultClientHolder {
        public static final u client = HttpClients.getDefaultClient();

        public static u getClient() {
            return client;
        }
    }

    public static u getSharedDispatchClient() {
        return HttpClients.DispatchedClientHolder.getClient();
    }

    /**
     * Same holder pattern as DefaultClientHolder, built on the first getSharedDispatchClient()
     * call.
     */
    public static class DispatchedClientHolder {
        public static final u client = HttpClients.getDispatchClient();

        public static u getClient() {
            return client;
        }
    }
    
    public static u createDefaultClient() {
        // connection pool, three 3-second timeouts, retry interceptor
        return new u.b()
                .a(CONNECTION_POOL)
                .a(3, TimeUnit.SECONDS)
                .b(3, TimeUnit.SECONDS)
                .c(3, TimeUnit.SECONDS)
                .a(new RetryInterceptor())
                .a();
    }
    
    public static u createDispatchClient() {
        
        // dispatcher limited to 2 concurrent requests
        final m dispatcher = new m();
        dispatcher.a(2);
        dispatcher.b(2);
        
        // connection pool, 3/5/5-second timeouts, dispatcher, retry interceptor
        return new u.b()
                .a(DISPATCH_POOL)
                .a(3, TimeUnit.SECONDS)
                .b(5, TimeUnit.SECONDS)
                .c(5, TimeUnit.SECONDS)
                .a(dispatcher)
                .a(new RetryInterceptor())
                .a();
    }

    /**
     * 重试拦截器
     */
    public static class RetryInterceptor implements s{
         public int maxRetries = 2;

        // Sends the request once and retries up to maxRetries times until a successful response
        @Override
        public z a(s.a chain) throws IOException {
            // The request is read once, and the same object is sent on every attempt.
            final x request = ((g) chain).d();
            z response = null;
            int retryNum = 0;
            // Makes maxRetries + 1 attempts in total: with maxRetries = 2, retryNum takes 0, 1 and
            // 2, so the request is sent three times.
            while (retryNum <= maxRetries) {
                try {
                    // Closes the previous attempt's response before the next send; on the first
                    // pass it is null and skipped.
                    closeResponse(response);
                    // Cleared before sending, so an attempt that throws leaves null rather than
                    // the already closed response.
                    response = null;
                    response = ((g) chain).a(request);
                    if (response.f()) {
                        break;
                    } else {
                        AdLogger.errorWithTag("DM_SDK_HTTP", "请求失败, url = " + request.g() + ", code =" + response.c() +
                                ", 重试 " + retryNum + "/" + maxRetries);
                    }
                } catch (Throwable t) {
                    AdLogger.errorWithTag("DM_SDK_HTTP", "请求异常, url = " + request.g() + ", 重试 " + retryNum + "/" + maxRetries +
                            ", 异常: " + t.getMessage());
                }
                retryNum++;
            }

            // Null only when the last attempt threw; a final response for which f() was false is
            // returned to the caller, not turned into an exception.
            if (response == null) {
                throw new IOException("重试" + maxRetries + "次后仍然失败");
            }
            return response;
        }

        public final void closeResponse(z response) {
            // Errors while closing are only logged, so they never stop the retry loop.
            try {
                if (response != null && response.a() != null) {
                    response.close();
                }
            } catch (Throwable e) {
                AdLogger.errorWithTag("DM_SDK_HTTP", "OkHttpUtils重试关闭response异常: " + e);
            }
        }
    }

}
