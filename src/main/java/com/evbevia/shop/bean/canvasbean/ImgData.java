package com.evbevia.shop.bean.canvasbean;

/**
 * Image cell of ComponentContent; nothing reads its content.
 */
public class ImgData {
}
