/*
 * Holds TAG, one compile-time String constant reachable without an instance.
 */
package com.evbevia.shop.utils;

public class Const {
    public static final String TAG = "TMe_Demo";

}
