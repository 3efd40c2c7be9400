package com.evbevia.shop.bean.canvasbean;

/**
 * Image entry of ComponentContent; nothing reads its content.
 */
public class ImgList {
}
