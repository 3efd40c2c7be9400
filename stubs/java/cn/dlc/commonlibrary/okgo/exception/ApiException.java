// Stand-in for cn.dlc.commonlibrary.okgo.exception.ApiException: a request the server answered
// with a failure code (OkGoWrapper raises it for a non-2xx answer: the HTTP status and the
// server's error text).
package cn.dlc.commonlibrary.okgo.exception;

public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
