/*
 * Shared base for the request classes. Subclasses fill requestHeaders and formParams and build a
 * connection from them in openConnection. The caller then reads the reply with readResponse or
 * drops it with closeConnection. Both of those clear the two maps, so the same object needs its
 * headers and form values added again before it opens another connection.
 */
package com.valnolix.ads.common.net;

import com.valnolix.ads.common.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;

/**
 * HttpRequest接口实现基类，供子类使用
 */
public abstract class BaseHttpRequest implements HttpConnector {

	/**
	 * Raw map of header name to value; openConnection in the subclasses casts keys and values to
	 * String when copying them onto the connection.
	 */
	public final HashMap requestHeaders = new HashMap();
	
	public final HashMap formParams = new HashMap();
	
	
	/**
	 * 重定向处理
	 * @param con     当前连接
	 */
	public static HttpURLConnection resolveRedirect(HttpURLConnection con) {

		try {

			int statusCode = con.getResponseCode();

			// Only statuses 300 to 399 go on. A 200 or 404 returns the same connection, while a
			// 302 is followed exactly once and the new connection is not checked for a further
			// redirect.
			if (statusCode < 300 || statusCode >= 400) {
				return con;
			}

			// If Location is missing, the URL constructor throws, the catch below runs, and the
			// original connection is returned.
			String location = con.getHeaderField("Location");

			HttpURLConnection redirected = (HttpURLConnection) new URL(location).openConnection();
			con.disconnect();
			con = redirected;

		} catch (Exception e) {

			e.printStackTrace();
		}

		return con;

	}
	
	/**
	 * 检索HTTP应答内容和HTTP状态码
	 * 
	 * @param con
	 *            连接
	 */
	public final HttpResponse readResponse(HttpURLConnection con) {

		HttpResponse httpResponse = null;

		if (null == con) {
			return httpResponse;
		}

		httpResponse = new HttpResponse();

		InputStream streamIn = null;

		try {

			// 读取HTTP应答内容
			byte[] data = null;
			// 获取应答码
			httpResponse.statusCode = con.getResponseCode();
			
			// Despite its name, this holds the Content-Encoding header, which selects the gzip
			// branch below.
			String charSet = con.getContentEncoding();
			
			try
			{
			    // 读取响应头，结果未使用
	            String contentRange = con.getHeaderField("content-range");
	            
	            long contentLengthLong = Long.parseLong(con.getHeaderField("Content-Length"));
			}catch(Exception e)
			{
			
			}
			

			// For error statuses HttpURLConnection throws here, so the outer catch leaves a
			// response with its status code set and a null body.
			streamIn = con.getInputStream();
			
			// A case-insensitive gzip match decompresses in 1024-byte chunks; any other encoding
			// is copied raw in 4096-byte chunks, and a failed raw read leaves the body null.
			if (!StringUtils.isEmpty(charSet) && charSet.equalsIgnoreCase("gzip"))
			{
			    
		        GZIPInputStream gzipIn = new GZIPInputStream(streamIn);
		        ByteArrayOutputStream out = new ByteArrayOutputStream();
		        try
		        {
		            byte[] bytes = new byte[ 1024 ];
		            while( true )
		            {
		                int len = gzipIn.read( bytes );
		                if ( -1 == len )
		                {
		                    break;
		                }
		                out.write( bytes, 0, len );
		            }
		          
		            data = out.toByteArray();
		        }
		        finally
		        {
		            gzipIn.close();
		            out.close();
		        }
		        
		    } else
		    {
    			ByteArrayOutputStream out = null;
    
    			try {
    
    				out = new ByteArrayOutputStream();
    
    				byte[] block = new byte[4096];
    
    				while (true) {
    
    					int len = streamIn.read(block);
    
    					if (-1 == len) {
    						break;
    					}
    
    					out.write(block, 0, len);
    
    				}
    
    				data = out.toByteArray();
    
    			} catch (Exception e) {
    
    				e.printStackTrace();
    
    			} finally {
    
    				if (null != out) {
    					out.close();
    				}
    
    			}
		    }
			
			httpResponse.body = data;
		}

		catch (Throwable e) {

		} finally {
			// Cleanup runs whether or not reading succeeded: both maps are cleared, the input and
			// error streams are closed and the connection is disconnected, with each failure
			// swallowed.
			try {

				formParams.clear();
				requestHeaders.clear();

				try {

					if (streamIn != null) {
						streamIn.close();
					}

				} catch (Throwable e) {

				}

				InputStream streamErr = con.getErrorStream();

				if (null != streamErr) {
					try {
						streamErr.close();
					} catch (Throwable e) {

					}
				}

				// 断开连接
				con.disconnect();

			} catch (Throwable e) {

			}

		}

		return httpResponse;

	}
	
	
	/**
	 * 关闭HttpURLConnection
	 * @param urlConnection
	 */
	public final void closeConnection(HttpURLConnection urlConnection)
    {
	    if(urlConnection==null)
	        return;
	    
	    try { 
	        
	        // getResponseCode makes the connection complete the exchange up to the status line
	        // before it is disconnected; an exception here is only printed.
	        urlConnection.getResponseCode();
      
	    } catch (Exception e) {
	        e.printStackTrace();
	    }finally
	    {
	        try
            {
	            formParams.clear();
	            requestHeaders.clear();
                urlConnection.disconnect();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
	    }
	    
    }
	
	/**
	 * The net effect matches a plain put: a new key is added, and an existing key ends up holding
	 * the given value.
	 */
	public final void addHeader(String key, String value)
    {
        if (requestHeaders != null)
        {
            if (!requestHeaders.containsKey(key))
            {
                requestHeaders.put(key, value);
            } else
            {
                if (!((String) requestHeaders.get(key)).equals(value))
                {
                    requestHeaders.put(key, value);
                }
            }
        }
    }
}
