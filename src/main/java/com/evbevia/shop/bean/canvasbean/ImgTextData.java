package com.evbevia.shop.bean.canvasbean;

/**
 * Image-text entry of ComponentContent; nothing reads its content.
 */
public class ImgTextData {
}
