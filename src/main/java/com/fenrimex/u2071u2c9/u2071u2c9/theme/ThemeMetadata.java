/*
 * Serializable data holder for a theme's title, tags, author, hidden flag, file list and size. No
 * serialVersionUID is declared, so Java computes one from the class shape, and adding, removing or
 * retyping fields makes earlier serialized copies fail to load. hidden starts false, and the lists
 * are stored and returned as the same objects.
 */
package com.fenrimex.u2071u2c9.u2071u2c9.theme;

import java.io.Serializable;
import java.util.List;

public class ThemeMetadata implements Serializable {
    private String title;
    private List<String> tags;
    private String author;
    private boolean hidden = false;
    private List<String> files;
    private long size;

    public String getTitle() {
        return title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public boolean isHidden() {
        return hidden;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<String> getFiles() {
        return files;
    }

    public String getAuthor() {
        return author;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
