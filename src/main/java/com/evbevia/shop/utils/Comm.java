package com.evbevia.shop.utils;

/**
 * 网页界面的 Intent extra 键
 */
public class Comm {

    /** 页面地址：相对站点根目录的路径，allurl 为 "true" 时是完整地址 */
    public static final String urlparms = "urlparms";

    /** 标题 */
    public static final String webtitle = "webtitle";

    /** "true" 表示 urlparms 是完整地址 */
    public static final String allurl = "allurl";
}
