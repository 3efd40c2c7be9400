package com.evbevia.shop.api;

/**
 * 用于面对 返回
 *
 * @param <T> 参数类型
 */
public interface ResponseInterface<T> {

    /**
     * HttpResultResponse always passes Strings here, since it uses this type raw.
     */
    void _onSuccess(T data);

    void _onError(T data);

}
