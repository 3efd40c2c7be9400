/*
 * Holds a share poster's image reference and remark text, exposed through read-only getters.
 */
package com.evbevia.shop.bean;

/**
 * A share poster of p/user/getShareData.
 */
public class ShareData {

    private String pic;
    private String remark;

    public String getPic() {
        return pic;
    }

    public String getRemark() {
        return remark;
    }
}
