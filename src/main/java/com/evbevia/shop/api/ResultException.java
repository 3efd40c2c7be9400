/*
 * Runtime exception that pairs a numeric error code with a message, and getMessage returns that
 * message in place of the superclass one.
 */
package com.evbevia.shop.api;

public class ResultException extends RuntimeException {
    private int mErrorCode;
    private String errorMessage;
    public ResultException(int errorCode, String errorMessage) {
        this.mErrorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * True only when the code equals Constant.UN_TOKEN, which is -1.
     */
    public boolean isTokenExpried(){
        return mErrorCode == Constant.UN_TOKEN;
    }

    @Override
    public String getMessage() {
        return errorMessage;
    }

    public int getCode() {
        return mErrorCode;
    }
}
