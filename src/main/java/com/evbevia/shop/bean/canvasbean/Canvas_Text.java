/*
 * Describes a heading block with separate styling for the title and for its description line: a
 * size, a weight and a colour for each. A text position, a background colour, two display switches
 * and a style number complete it. Sizes and styleValue are ints, while weights, colours and
 * position are Strings, so each is interpreted by whatever renders it. The link is stored whether
 * or not showMore is on.
 */
package com.evbevia.shop.bean.canvasbean;

/**
 * A canvas title component with its styling and an optional "more" link.
 */
public class Canvas_Text {

    private String title;
    private String describe;
    private String textPos;
    /**
     * fontSizeNum applies to the title and describeSizeNum to the description; both are plain ints
     * with no range check here.
     */
    private int fontSizeNum;
    private int describeSizeNum;
    /**
     * Font weights are kept as Strings, not numbers.
     */
    private String textFontW;
    private String describeFontW;
    private String titColor;
    private String describeColor;
    private String bgColor;
    /**
     * showLine and showMore are independent flags.
     */
    private boolean showLine;
    private boolean showMore;
    /**
     * styleValue is a bare int; this class defines no named values for it.
     */
    private int styleValue;
    private LinkObjBean linkObj;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getTextPos() {
        return textPos;
    }

    public void setTextPos(String textPos) {
        this.textPos = textPos;
    }

    public int getFontSizeNum() {
        return fontSizeNum;
    }

    public void setFontSizeNum(int fontSizeNum) {
        this.fontSizeNum = fontSizeNum;
    }

    public int getDescribeSizeNum() {
        return describeSizeNum;
    }

    public void setDescribeSizeNum(int describeSizeNum) {
        this.describeSizeNum = describeSizeNum;
    }

    public String getTextFontW() {
        return textFontW;
    }

    public void setTextFontW(String textFontW) {
        this.textFontW = textFontW;
    }

    public String getDescribeFontW() {
        return describeFontW;
    }

    public void setDescribeFontW(String describeFontW) {
        this.describeFontW = describeFontW;
    }

    public String getTitColor() {
        return titColor;
    }

    public void setTitColor(String titColor) {
        this.titColor = titColor;
    }

    public String getDescribeColor() {
        return describeColor;
    }

    public void setDescribeColor(String describeColor) {
        this.describeColor = describeColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public boolean isShowMore() {
        return showMore;
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public int getStyleValue() {
        return styleValue;
    }

    public void setStyleValue(int styleValue) {
        this.styleValue = styleValue;
    }

    public LinkObjBean getLinkObj() {
        return linkObj;
    }

    public void setLinkObj(LinkObjBean linkObj) {
        this.linkObj = linkObj;
    }

    public static class LinkObjBean extends LinkObj {
    }
}
