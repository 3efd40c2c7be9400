package com.evbevia.shop.utils.network;

import com.evbevia.shop.BuildConfig;

/**
 * Addresses and fixed parameters of the H5 site and the store endpoints.
 */
public class NetWork {
    //H5页面地址, ends with "/" so that "pages/..." can be appended directly
    public static final String BaseUrl = System.getProperty("shop.server", "https://h5.shopserver.example/");
    //版本号, sent as "ver" to the store endpoints
    public static final String VersionNumber = BuildConfig.VERSION_NAME;
    //验证码接口
    public static final String GET_CODE = "api/getcode";
}
