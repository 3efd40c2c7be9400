/*
 * Exception type that carries only a detail message and passes it on to BaseException.
 */
package com.evbevia.shop.utils.db.ex;

public class FileLockedException extends BaseException {

    private static final long serialVersionUID = 1;

    public FileLockedException(String detailMessage) {
        super(detailMessage);
    }

}
