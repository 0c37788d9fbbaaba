/*
 * Downloads the body of a URL into a byte array over HttpURLConnection, using a 6-second connect
 * timeout, and reads the body only when the status is 200; any other status throws. The connection
 * and its stream are kept in static fields shared by all callers. As a result, closeConnection
 * disconnects whichever connection the most recent getContent call opened.
 */
package com.renrovo.hjsh.android.mvp.view.activity.webview;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WebUtill {
    /**
     * Each getContent call overwrites both fields, so they always refer to the latest request.
     */
    static InputStream mInputStream;
    static HttpURLConnection mHttpUrlConnection;


    /**
     * 获取HTML网页内容
     *
     * @param url 网页地址
     * @param method 请求方式
     * @param encoding 编码
     * @return 网页字节
     * @throws Exception 请求失败
     */

    public static byte[] getContent(URL url, String method, String encoding) throws Exception { //创建网络链接对象
        mHttpUrlConnection = (HttpURLConnection) url.openConnection();
        //超时设置
        mHttpUrlConnection.setConnectTimeout(6000); //请求方式
        mHttpUrlConnection.setRequestMethod(method); //链接成功之后，获取回掉信息
        if (mHttpUrlConnection.getResponseCode() == 200) {
            //建立输入流，并将网页上的所有字节读入[readDate]
            mInputStream = mHttpUrlConnection.getInputStream();
            try {
                return readDate(mInputStream, "utf-8"); //关闭输入流
            } catch (IOException e) {
                mHttpUrlConnection.disconnect();
                throw e;
            } finally {
                // The stream is closed whether reading succeeds or fails; on success the
                // connection itself stays open until closeConnection is called.
                mInputStream.close();
            }
        } else {
            throw new RuntimeException("Fail to request url");
        }
    }

    /**
     * 读取输入流的网页字节
     *
     * @param is 输入流
     * @param ecoding 编码
     * @return 网页字节
     * @throws IOException 读取失败
     */
    private static byte[] readDate(InputStream is, String ecoding) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        System.out.println("input 的长度:" + is.available());
        int len;
        // read returns -1 at end of stream; each pass writes only the len bytes just filled, so a
        // short last read of 300 out of 1024 adds no stale bytes.
        while ((len = is.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }

    /**
     * 关闭网页链接
     */
    public static void closeConnection() {
        if (mHttpUrlConnection != null) {
            mHttpUrlConnection.disconnect();
        }
    }

}
