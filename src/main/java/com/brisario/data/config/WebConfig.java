package com.brisario.data.config;

import java.io.Serializable;

/**
 * What CommonWebActivity opens: the page address, its title and whether the title bar is hidden.
 */
public class WebConfig implements Serializable {
    private String url;
    private String title;
    private boolean hiddenBar;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHiddenBar() {
        return hiddenBar;
    }

    public void setHiddenBar(boolean hiddenBar) {
        this.hiddenBar = hiddenBar;
    }
}
