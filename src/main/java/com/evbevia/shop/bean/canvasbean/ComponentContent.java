/*
 * Carries the content of one page component as a flat bean whose fields cover several kinds at
 * once: title and description text with sizes, weights and colors, banner and image lists, a
 * single image or video URL, content text, a link object, image-text entries and the custom layout
 * settings. Almost every setting is a String, numbers and flags included, so readers must parse
 * and null-check each one. Any field that is never set stays null.
 */
package com.evbevia.shop.bean.canvasbean;

import java.util.List;

public class ComponentContent{

    /**
     * Emptiness flag kept as text, like CanvasModel.isEmpty; compare as strings and allow null.
     */
    private String isEmpty;

    /**
     * Integer rather than int, so it is null until set and unboxing it then throws
     * NullPointerException.
     */
    private Integer index;

    /**
     * Apart from index, the only Integer field; every other numeric setting is a String.
     */
    private Integer height;

    private String title;

    private String describe;

    private String textPos;

    /**
     * Font sizes are text: Integer.parseInt("14") gives 14, while an empty or non-numeric value
     * throws NumberFormatException.
     */
    private String fontSizeNum;

    private String describeSizeNum;

    private String textFontW;

    private String describeFontW;

    /**
     * Colors are text; turning them into a color with Color.parseColor needs a form it accepts,
     * such as "#3577DC" in SpannableimageText, or it throws IllegalArgumentException.
     */
    private String titColor;

    private String describeColor;

    private String bgColor;

    private String showLine;

    private String showMore;

    private String styleValue;

    private String link;

    /**
     * A String here but a boolean in Canvas_CustomAverage, so the same name has two types across
     * the beans.
     */
    private String hasDatas;

    private List<BannerData> bannerData;

    private String textAlign;

    private String imgCurrent;

    private List<ImgList> imgList;

    private String imageUrl;

    /**
     * The accessors for positionValue come before the field itself, which Java permits.
     */
    public String getPositionValue() {
        return positionValue;
    }

    public void setPositionValue(String positionValue) {
        this.positionValue = positionValue;
    }

    private String positionValue;

    private String content;

    /**
     * LinkObj is this package's own type, separate from the nested LinkObjBean classes of
     * Canvas_CustomAverage and Canvas_ImageText.
     */
    private LinkObj linkObj;

    private String videoUrl;

    private String mainBody;

    private List<ImgTextData> imgTextData;



    /**
     * Same names as in Canvas_CustomAverage but all Strings; a density of "3" becomes that bean's
     * int 3 only through Integer.parseInt.
     */
    private String layoutType;
    private String density;
    private String maxH;
    private String imgClearance;
    private String pageSpacing;
    private String imgBoxActive;
    private String elementNum;
    /**
     * A single String, whereas Canvas_CustomAverage holds a list of lists of cells under the same
     * name, so this text must be parsed to fill it.
     */
    private String averageBoxData;
    /**
     * The field shares its name with its element type ImgData; in expressions the name means the
     * field, which is why setImgData can assign it without this.
     */
    private List<ImgData> ImgData;



    public String getIsEmpty() {
        return isEmpty;
    }

    public void setIsEmpty(String isEmpty) {
        this.isEmpty = isEmpty;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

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

    public String getFontSizeNum() {
        return fontSizeNum;
    }

    public void setFontSizeNum(String fontSizeNum) {
        this.fontSizeNum = fontSizeNum;
    }

    public String getDescribeSizeNum() {
        return describeSizeNum;
    }

    public void setDescribeSizeNum(String describeSizeNum) {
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

    public String getShowLine() {
        return showLine;
    }

    public void setShowLine(String showLine) {
        this.showLine = showLine;
    }

    public String getShowMore() {
        return showMore;
    }

    public void setShowMore(String showMore) {
        this.showMore = showMore;
    }

    public String getStyleValue() {
        return styleValue;
    }

    public void setStyleValue(String styleValue) {
        this.styleValue = styleValue;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getHasDatas() {
        return hasDatas;
    }

    public void setHasDatas(String hasDatas) {
        this.hasDatas = hasDatas;
    }

    /**
     * Lists are stored and returned as given, with no copy, so the caller and this bean share
     * them.
     */
    public List<BannerData> getBannerData() {
        return bannerData;
    }

    public void setBannerData(List<BannerData> bannerData) {
        this.bannerData = bannerData;
    }

    public String getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(String textAlign) {
        this.textAlign = textAlign;
    }

    public String getImgCurrent() {
        return imgCurrent;
    }

    public void setImgCurrent(String imgCurrent) {
        this.imgCurrent = imgCurrent;
    }

    public List<ImgList> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImgList> imgList) {
        this.imgList = imgList;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public LinkObj getLinkObj() {
        return linkObj;
    }

    public void setLinkObj(LinkObj linkObj) {
        this.linkObj = linkObj;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getMainBody() {
        return mainBody;
    }

    public void setMainBody(String mainBody) {
        this.mainBody = mainBody;
    }

    public List<ImgTextData> getImgTextData() {
        return imgTextData;
    }

    public void setImgTextData(List<ImgTextData> imgTextData) {
        this.imgTextData = imgTextData;
    }

    public String getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(String layoutType) {
        this.layoutType = layoutType;
    }

    public String getDensity() {
        return density;
    }

    public void setDensity(String density) {
        this.density = density;
    }

    public String getMaxH() {
        return maxH;
    }

    public void setMaxH(String maxH) {
        this.maxH = maxH;
    }

    public String getImgClearance() {
        return imgClearance;
    }

    public void setImgClearance(String imgClearance) {
        this.imgClearance = imgClearance;
    }

    public String getPageSpacing() {
        return pageSpacing;
    }

    public void setPageSpacing(String pageSpacing) {
        this.pageSpacing = pageSpacing;
    }

    public String getAverageBoxData() {
        return averageBoxData;
    }

    public void setAverageBoxData(String averageBoxData) {
        this.averageBoxData = averageBoxData;
    }

    public String getImgBoxActive() {
        return imgBoxActive;
    }

    public void setImgBoxActive(String imgBoxActive) {
        this.imgBoxActive = imgBoxActive;
    }

    public String getElementNum() {
        return elementNum;
    }

    public void setElementNum(String elementNum) {
        this.elementNum = elementNum;
    }

    public List<ImgData> getImgData() {
        return ImgData;
    }

    /**
     * Assigns the capitalized field; the lowercase parameter keeps the two names apart.
     */
    public void setImgData(List<ImgData> imgData) {
        ImgData = imgData;
    }
}
