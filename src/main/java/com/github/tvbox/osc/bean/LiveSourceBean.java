/*
 * A live source with its URL, name, official flag and selected flag. Identity is the trimmed URL,
 * so equals and hashCode ignore the name and both flags, and sets or lists deduplicate by URL
 * alone.
 */
package com.github.tvbox.osc.bean;

import java.util.Objects;

public class LiveSourceBean {
    private String sourceUrl;
    private String sourceName;
    private boolean official;
    private boolean selected;

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setOfficial(boolean official) {
        this.official = official;
    }

    /** Official sources stay in the list. */
    public boolean getCanDelete() {
        return !official;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getUniKey() {
        // Null maps to an empty key, so beans without a URL all equal each other, and "abc " and
        // "abc" give the same key.
        return sourceUrl == null ? "" : sourceUrl.trim();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LiveSourceBean && getUniKey().equals(((LiveSourceBean) o).getUniKey());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getUniKey());
    }
}
