package com.evbevia.shop.bean.canvasbean;

/**
 * Link object of ComponentContent; nothing reads its content.
 */
public class LinkObj {
}
