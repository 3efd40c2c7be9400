/*
 * Holds one page component's title, its type string, an untyped content payload, an emptiness flag
 * and a sort index, while the static int codes give each component kind a number.
 */
package com.evbevia.shop.bean.canvasbean;

public class CanvasModel {

  /**
   * Codes are not in declaration order: banner is 0 and text is 1, and the whole set runs without
   * gaps from 0 to 17.
   */
  public static int Canvas_text =1;
  public static int Canvas_banner =0;
  public static int Canvas_brandList =2;
  public static int Canvas_notice =3;
  public static int Canvas_imageText =4;
  public static int Canvas_imageTextList =5;

  public static int Canvas_imageTextNav =6;
  public static int Canvas_assistDiv =7;
  public static int Canvas_videoBox =8;
  public static int Canvas_custom_L1 =9;

  public static int Canvas_custom_L2 =10;
  public static int Canvas_custom_L3 =11;
  public static int Canvas_custom_L4 =12;
  public static int Canvas_custom_T2B2 =13;

  public static int Canvas_custom_L1R2 =14;
  public static int Canvas_custom_T1B2 =15;
  public static int Canvas_custom_average =16;
  public static int Canvas_custom_L1T1B2 =17;






  //页面组件标题
  private String title;
  //页面组件名称（同类型的不同模板）
  private String type;
  //具体组件内容
  private Object componentContent;

  /**
   * Kept as text, so checks must compare strings and allow null.
   */
  private String isEmpty;
  //排序用的
  private Integer index;

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  /**
   * The payload comes back as a plain Object, so callers must cast or convert it to the class they
   * expect, and a wrong cast fails with ClassCastException at the caller.
   */
  public Object getComponentContent() {
    return componentContent;
  }

  public void setComponentContent(Object componentContent) {
    this.componentContent = componentContent;
  }

  public String getIsEmpty() {
    return isEmpty;
  }

  public void setIsEmpty(String isEmpty) {
    this.isEmpty = isEmpty;
  }

  /**
   * Integer rather than int, so it is null until set and unboxing it for sorting then throws
   * NullPointerException.
   */
  public Integer getIndex() {
    return index;
  }

  public void setIndex(Integer index) {
    this.index = index;
  }
}
