/*
 * Holds one menu row's title, subtitle and content, where the content is a web address or HTML for
 * ContentActivity; a field is null when the server's item lacks that key.
 */
package com.BeldeLix.OSINT;

// ПУНКТ МЕНЮ

public class MenuItem {

    private final String title;
    private final String subtitle;
    private final String content;

    public MenuItem(String title, String subtitle, String content) {
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getContent() {
        return content;
    }
}
