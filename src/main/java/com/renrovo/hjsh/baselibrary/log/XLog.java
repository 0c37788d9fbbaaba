/*
 * Static logging wrapper over android.util.Log that stays silent, returning 0, unless isDebug is
 * true. Calls that take a message go through logMsg, which puts a caller-location line above the
 * body. The body is pretty-printed with a four-space indent when it parses as a JSON object or
 * array. Calls without a tag use mTag. json and ceJson print to System.out instead, and Info
 * splits long raw text across several Log.i calls.
 */
package com.renrovo.hjsh.baselibrary.log;

import android.text.TextUtils;
import android.util.Log;

import com.renrovo.hjsh.baselibrary.base.BaseApplication;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XLog {
    /**
     * These level constants have the same numeric values as android.util.Log's priority constants.
     */
    public static final int VERBOSE = 2;

    public static final int DEBUG = 3;

    public static final int INFO = 4;

    public static final int WARN = 5;

    public static final int ERROR = 6;

    public static final int ASSERT = 7;

    /*json 缩进值*/
    private static final int JSON_INDENT = 4;
    /*logi显示的tag*/
    protected static String mTag = "NetWork";
    /*分隔符*/
    private static final String mDivider = "********************************************************************";

    /**
     * Defaults to false, so every method here writes nothing until this is set to true.
     */
    public static boolean isDebug;

    /**
     * The single-argument overloads at each level log under the shared mTag.
     */
    public static int v(String log) {
        if (isDebug) {
            return Log.v(mTag, logMsg(log));
        }
        return 0;
    }

    public static int v(String tag, String log) {
        if (isDebug) {
            return Log.v(tag, logMsg(log));
        }
        return 0;
    }

    public static int v(String tag, String log, Throwable tr) {
        if (isDebug) {
            return Log.v(tag, logMsg(log), tr);
        }
        return 0;
    }

    public static int d(String log) {
        if (isDebug) {
            return Log.d(mTag, logMsg(log));
        }
        return 0;
    }

    /**
     * Long messages are split at 4000 characters, with the chunk offset appended to the tag. A
     * 9000-character log uses offsets 0, 4000 and 8000. The length test and the chunks both use
     * the formatted message.
     */
    public static int d(String tag, String log) {
        // 日志大小为 4000
        if (isDebug) {
            String msg = logMsg(log);
            if (msg.length() > 4000) {
                for (int i = 0; i < msg.length(); i += 4000) {
                    if ((i + 4000) < msg.length()) {
                        Log.d(tag + i, msg.substring(i, i + 4000));
                    } else {
                        Log.d(tag + i, msg.substring(i, msg.length()));
                    }
                }
            } else {
                Log.d(tag, msg);
            }
        }
        // Unlike the other overloads, this returns 0 even when it has logged, because the split
        // path makes several Log.d calls.
        return 0;
    }

    public static int d(String tag, String log, Throwable tr) {
        if (isDebug) {
            return Log.d(tag, logMsg(log), tr);
        }
        return 0;
    }

    public static int i(String log) {
        if (isDebug) {
            return Log.i(mTag, logMsg(log));
        }
        return 0;
    }

    public static int i(String tag, String log) {
        if (isDebug) {
            return Log.i(tag, logMsg(log));
        }
        return 0;
    }

    public static int i(String tag, String log, Throwable tr) {
        if (isDebug) {
            return Log.i(tag, logMsg(log), tr);
        }
        return 0;
    }

    public static int w(String log) {
        if (isDebug) {
            return Log.w(mTag, logMsg(log));
        }
        return 0;
    }

    public static int w(String tag, String log) {
        if (isDebug) {
            return Log.w(tag, logMsg(log));
        }
        return 0;
    }

    /**
     * The throwable is passed without a message, so no location line or JSON formatting is added.
     */
    public static int w(String tag, Throwable tr) {
        if (isDebug) {
            return Log.w(tag, tr);
        }
        return 0;
    }

    public static int w(String tag, String log, Throwable tr) {
        if (isDebug) {
            return Log.w(tag, logMsg(log), tr);
        }
        return 0;
    }

    public static int e(String log) {
        if (isDebug) {
            return Log.e(mTag, logMsg(log));
        }
        return 0;
    }

    public static int e(String tag, String log) {
        if (isDebug) {
            return Log.e(tag, logMsg(log));
        }
        return 0;
    }

    /**
     * Send a {@link #ERROR} log message and log the exception.
     *
     * @param tag Used to identify the source of a log message. It usually identifies
     *            the class or activity where the log call occurs.
     * @param log The message you would like logged.
     * @param tr  An exception to log
     */
    public static int e(String tag, String log, Throwable tr) {
        if (isDebug) {
            return Log.e(tag, logMsg(log), tr);
        }
        return 0;
    }

    /**
     * Builds, for example, "(MainActivity.java:42)#onCreate" followed by a newline and the
     * formatted body.
     */
    private static String logMsg(String con) {
        return locationLog() + "\n" + formatJson(con);
    }

    /**
     * 生成输出
     *
     * @return
     */
    private static String locationLog() {
        StringBuilder builder = new StringBuilder();
        builder.append("(");
        // Each getStacks call captures a fresh stack trace from the same call depth, so all three
        // reads describe the same caller frame.
        builder.append(getStacks()[1]); // 获取文件名
        builder.append(":");
        builder.append(getStacks()[4]); // 获取行数
        builder.append(")");
        builder.append("#");
        builder.append(getStacks()[3]); // 获取方法名
        return builder.toString();
    }

    /**
     * 返回包名,文件名,类名,方法名,行数
     *
     * @return
     */
    private static String[] getStacks() {
        // Index 6 is fixed, so it depends on the exact number of frames between getStackTrace and
        // the caller. Every public path here (level method→logMsg, json→logMsg, ceJson→jointStr)
        // has the same depth, and adding or removing a wrapper layer would shift the reported
        // location.
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        StackTraceElement nowStack = stackTraceElements[6];
        // Order is package name, file name, class name, method name and line number as text. The
        // package name requires BaseApplication's context to be available.
        String[] stacks = {
                BaseApplication.getAppContext().getPackageName(), nowStack.getFileName(), nowStack.getClassName(), nowStack.getMethodName(), nowStack.getLineNumber() + ""
        };
        return stacks;
    }

    /**
     * 打印json 格式数据
     *
     * @param con
     * @return
     */
    public static int json(String con) {
        // Printing through System.out means no tag, no log level and no 4000-character splitting.
        if (isDebug) {
            System.out.println(logMsg(con));
        }
        return 0;
    }

    public static int ceJson(String url, String params, String data) {
        if (isDebug) {
            System.out.println(jointStr(url, params, data));
        }
        return 0;
    }

    /**
     * 改进读取的,头部加上url 下划线 参数
     */
    private static String jointStr(String url, String payload, String json) {
        // Produces the divider, the location line, a "URL : " line, a "Parameters : " line, and
        // then the formatted JSON body.
        return mDivider + "\n" + locationLog() + "\n"
                + "URL : " + url + "\n"
                + "Parameters : " + payload + "\n"
                + formatJson(json);
    }

    /**
     * Gets the Throwable Stack Trace.
     *
     * @param tr An Throwable
     * @return Stack Trace
     */
    public static String getStackTraceString(Throwable tr) {
        // When debugging is off, this returns an empty string rather than the trace.
        String str = "";
        if (isDebug) {
            return Log.getStackTraceString(tr);
        }
        return str;

    }

    /**
     * 格式化json内容
     */
    public static String formatJson(String json) {
        // Null or empty input is returned unchanged. The warning's own text is not empty and does
        // not start with a brace, so its pass through formatJson returns without recursing
        // further.
        if (TextUtils.isEmpty(json)) {
            XLog.w("Empty or Null message content");
            return json;
        }
        try {
            // Only the very first character is tested, with no trimming, so " {\"a\":1}" with a
            // leading space is returned as it is.
            if (json.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(json);
                return jsonObject.toString(JSON_INDENT);
            }
            if (json.startsWith("[")) {
                JSONArray JsonArray = new JSONArray(json);
                return JsonArray.toString(JSON_INDENT);
            }
        } catch (JSONException error) {
            // The logged text starts with the exception message rather than the brace, so the
            // nested formatJson call returns it unparsed. The original string is then returned.
            XLog.e(error.getMessage() + "\n" + json);
        }
        return json;
    }

    /**
     * 格式化xml
     */
    @Deprecated
    public static String formatXml(String xml) {
        // Empty input is returned unchanged after a debug note, mirroring formatJson.
        if (TextUtils.isEmpty(xml)) {
            XLog.d("Empty/Null xml content");
            return xml;
        }

        try {
            Source src = new StreamSource(new StringReader(xml));
            StreamResult result = new StreamResult(new StringWriter());

            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            // Requests a two-space indent through the implementation-specific indent-amount output
            // property.
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            transformer.transform(src, result);
            // Puts a line break after the first '>' in the output, such as the end of an <?xml
            // ...?> declaration.
            return result.getWriter().toString().replaceFirst(">", ">\n");
        } catch (TransformerException e) {
            XLog.e(e.getMessage() + "\n" + xml);
        }
        return xml;
    }

    /**
     * This splits the raw text the same way d(tag, log) does, with offsets appended to the tag,
     * but adds no location line or JSON formatting and returns nothing.
     */
    public static void Info(String tag ,String log) {
        if (isDebug) {
            if (log.length() > 4000) {
                for (int i = 0; i < log.length(); i += 4000) {
                    if (i + 4000 < log.length()) {
                        Log.i(tag  + i, log.substring(i, i + 4000));
                    } else {
                        Log.i(tag  + i, log.substring(i, log.length()));
                    }
                }
            } else {
                Log.i(tag, log);
            }
        }
    }
}
