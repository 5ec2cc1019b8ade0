/*
 * Maps any Throwable from the network stream to a ResponseThrowable that carries an int code and a
 * user-facing message. Server-reported failures arrive as ServerException and keep their own code
 * and text. Transport and parsing failures get one of the ERROR constants and a trimmed string
 * resource. ErrorResumeFunction and ErrorConsumer both call handleException, and ErrorConsumer
 * then acts on the resulting code.
 */
package com.wo.zhuan.network;

import com.google.gson.JsonParseException;

import com.wo.zhuan.R;
import com.wo.zhuan.util.ResourceUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandle {

    //系统错误对应httpcode
    private static final int HTTP_BAD_GATEWAY = 502;
    private static final int HTTP_GATEWAY_TIMEOUT = 504;
    private static final int HTTP_FORBIDDEN = 403;
    private static final int HTTP_NOT_FOUND = 404;
    private static final int HTTP_UNAUTHORIZED = 401;
    private static final int HTTP_REQUEST_TIMEOUT = 408;
    private static final int HTTP_INTERNAL_ERROR = 500;
    private static final int HTTP_SERVICE_UNAVAILABLE = 503;

    /**
     * Branches are tried in order by exception type, and the first match decides the code and
     * message. Anything unmatched, including a ResponseThrowable passed back in, becomes
     * UNKNOWN_ERROR 1000 with the net_err_unknown text.
     */
    public static ResponseThrowable handleException(Throwable e) {
        ResponseThrowable ex;
        if (e instanceof HttpException) { //HTTP错误
            HttpException httpException = (HttpException) e;
            ex = new ResponseThrowable(e, ERROR.HTTP_ERROR);
            int code = httpException.code();
            // The switch has only a default, so every HTTP status, 401 or 502 alike, yields
            // HTTP_ERROR 1003 with the net_err text; the status value does not change the result.
            switch (code) {
                default:
                    ex.message = ResourceUtils.getTrimmedString(R.string.net_err);
                    break;
            }
            return ex;
        } else if (e instanceof ServerException) {    //服务器返回的错误
            ServerException resultException = (ServerException) e;
            // Keeps the server's numbers. For example, QueryEmitter's ServerException(10001, info)
            // becomes code 10001 with that info, which ErrorConsumer treats as not logged in.
            ex = new ResponseThrowable(resultException, resultException.code);
            ex.message = resultException.message;
            return ex;
        } else if (e instanceof JsonParseException//解析错误
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex = new ResponseThrowable(e, ERROR.PARSE_ERROR);
            ex.message = ResourceUtils.getTrimmedString(R.string.net_err_parse);
            return ex;
        } else if (e instanceof ConnectException) {//连接错误
            ex = new ResponseThrowable(e, ERROR.NETWORK_ERROR);
            ex.message = ResourceUtils.getTrimmedString(R.string.net_err_connect);
            return ex;
        } else if (e instanceof SSLHandshakeException) {  //证书出错
            ex = new ResponseThrowable(e, ERROR.SSL_ERROR);
            ex.message = ResourceUtils.getTrimmedString(R.string.net_err_ssl);
            return ex;
        } else if (e instanceof SocketTimeoutException) {//连接超时
            ex = new ResponseThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message = ResourceUtils.getTrimmedString(R.string.net_time_out);
            return ex;
        } else if (e instanceof UnknownHostException) {//主机地址未知
            ex = new ResponseThrowable(e, ERROR.UNKNOWN_HOST_ERROR);
            ex.message = ResourceUtils.getTrimmedString(R.string.net_unknown_host);
            return ex;
        } else {      //未知错误
            ex = new ResponseThrowable(e, ERROR.UNKNOWN_ERROR);
            ex.message = ResourceUtils.getTrimmedString(R.string.net_err_unknown);
            return ex;
        }
    }

    /**
     * 约定异常
     */
    public class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN_ERROR = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORK_ERROR = 1002;
        /**
         * http协议错误
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;

        /**
         * 数据为空
         */
        public static final int EMPTY_RESULT_ERROR = 1006;
        /**
         * 连接超时
         */
        public static final int TIMEOUT_ERROR = 1007;

        /**
         * 主机地址未知
         */
        public static final int UNKNOWN_HOST_ERROR = 1008;
    }

    /**
     * Unchecked, so emitters can signal it without declaring it. The text is stored only in this
     * message field and never passed to super, so getMessage() returns null; callers read .message
     * instead.
     */
    public static class ServerException extends RuntimeException {
        public final int code;
        public final String message;

        public ServerException(int code, String error) {
            this.code = code;
            this.message = error;
        }
    }

    /**
     * Checked exception that reaches subscribers. message stays mutable so ErrorConsumer can fill
     * in a default when it is null.
     */
    public static class ResponseThrowable extends Exception {
        public final int code;
        public String message;

        public ResponseThrowable(int code, String message) {
            this.code = code;
            this.message = message;
        }

        /**
         * Wraps the cause for stack traces but leaves message null; handleException sets it on
         * every branch after construction.
         */
        public ResponseThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }

        /**
         * Used in ErrorResumeFunction's log line to show the code and message.
         */
        @Override
        public String toString() {
            return "ResponseThrowable{" +
                    "错误码=" + code +
                    ", 错误类型='" + message + '\'' +
                    '}';
        }
    }
}
