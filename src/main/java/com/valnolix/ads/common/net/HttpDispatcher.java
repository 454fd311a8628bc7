/*
 * Runs HTTP tasks on a pool of worker threads and reports their outcome through each task's
 * callback and listener. execute calls onStart on the caller's thread before queuing the task.
 * notifySuccess calls onSuccess only when the task accepts the response. Exceptions thrown by
 * these callbacks are logged and never propagate.
 */
package com.valnolix.ads.common.net;

import android.content.Context;

import com.valnolix.ads.common.log.Logger;
import com.valnolix.ads.common.net.monitor.NetworkMonitor;
import com.valnolix.ads.common.task.HttpTask;
import com.valnolix.ads.common.task.HttpTaskCallback;
import com.valnolix.ads.common.task.TaskListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP请求调度器.
 */
public final class HttpDispatcher {

	public final Context context;
	
	public final NetworkMonitor networkMonitor;
	
	public final ExecutorService executor;

	public HttpDispatcher(Context context) {

		this.context = context;

		this.networkMonitor = NetworkMonitor.getInstance(this.context);

		// Math.max(5, 2) is 5, so at most five requests run at once, and further tasks wait in the
		// pool's queue.
		this.executor = Executors.newFixedThreadPool(Math.max(5, 2),
				new HttpThreadFactory());

	}

	public void execute(final HttpTask task) {

		// 线程池已经关闭，拒绝执行
		if (executor.isShutdown()) {
			// A shut-down pool drops the task silently, and no listener method is called.
			return;
		}

		final HttpCallback callBack = task.callback;

		if (null != callBack) {

			try {
				HttpTaskCallback taskCallback = (HttpTaskCallback) callBack;
				TaskListener listener = taskCallback.task.listener;
				if (listener != null) {
					listener.onStart();
				}
			} catch (Throwable e) {

				Logger.errorWithCaller("HttpCallBack.onStart error: " + e);

			}

		}

		try {

			executor.execute(new DispatchTask(this, task, callBack));

		} catch (Throwable e) {

			Logger.errorWithCaller("AsyncConnectThread.enqueue error: " + e);

			// A submission failure is reported with status 7. A Throwable that is not an Exception
			// is wrapped in a RuntimeException, so onFailure always receives an Exception.
			notifyFailure(callBack, task, 7,
					e.getMessage(), (e instanceof Exception) ? ((Exception) e)
                            : new RuntimeException(e));

		}

	}

	public static void notifySuccess(final HttpDispatcher dispatcher, final HttpCallback callback,
			final HttpError httpError, final HttpResponse httpResponse) {

		if (null == callback) {
			return;
		}

		try {

			HttpTaskCallback taskCallback = (HttpTaskCallback) callback;
			// The callback is cast to HttpTaskCallback; any other callback type throws here and is
			// only logged.
			if (taskCallback.task.handleResponse(httpResponse)) {
				TaskListener listener = taskCallback.task.listener;
				if (listener != null) {
					listener.onSuccess();
				}
			}

		} catch (Throwable e) {

			Logger.errorWithCaller("HttpCallBack.onSuccess error: " + e);

		}

	}

	public static void notifyFailure(final HttpCallback callback,
			final HttpError httpError, final int statusCode, final String message,
			final Exception e) {

		if (null == callback) {
			return;
		}

		try {

			((HttpTaskCallback) callback).onFailure(httpError, statusCode, message, e);

		} catch (Throwable ex) {

			Logger.errorWithCaller("HttpCallBack.onException error: " + ex);

		}

	}

}
