/*
 * Holds a video block's title, video URL and body. The body needs an HTML-aware view, because
 * plain-text display would show raw tags.
 */
package com.evbevia.shop.bean.canvasbean;

/**
 * A canvas video component; mainBody is HTML.
 */
public class Canvas_VideoBox {

    private String title;
    private String mainBody;
    private String videoUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMainBody() {
        return mainBody;
    }

    public void setMainBody(String mainBody) {
        this.mainBody = mainBody;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
