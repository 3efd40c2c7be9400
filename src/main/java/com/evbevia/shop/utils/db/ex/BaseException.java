package com.evbevia.shop.utils.db.ex;

/**
 * The checked base of the db module's exceptions.
 */
public class BaseException extends Exception {

    private static final long serialVersionUID = 1;

    public BaseException(String detailMessage) {
        super(detailMessage);
    }

    public BaseException(Throwable throwable) {
        super(throwable);
    }
}
