package com.evbevia.shop.utils.db.ex;

/**
 * A database call failed: a wrong column name, or SQLite's own error as the cause.
 */
public class DbException extends BaseException {

    private static final long serialVersionUID = 1;

    public DbException(String detailMessage) {
        super(detailMessage);
    }

    public DbException(Throwable throwable) {
        super(throwable);
    }
}
