/** Stand-in for CheckVersionLib (not served): what the update dialog shows. */
package com.allenliu.versionchecklib.v2.builder;

public final class UIData {
    String title;
    String content;

    public static UIData create() {
        return new UIData();
    }

    public UIData setTitle(String title) {
        this.title = title;
        return this;
    }

    public UIData setContent(String content) {
        this.content = content;
        return this;
    }

    /** Has no effect here: nothing is downloaded. */
    public UIData setDownloadUrl(String downloadUrl) {
        return this;
    }
}
