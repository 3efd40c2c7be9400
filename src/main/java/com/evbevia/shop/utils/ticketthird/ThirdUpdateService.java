/*
 * Its one callback, renew, hands over the picture and nickname strings.
 */
package com.evbevia.shop.utils.ticketthird;

/**
 * 资料修改成功后的回调
 */
public interface ThirdUpdateService {

    void renew(String picStr, String nickNameStr);
}
