package com.seldavia.nanniwan.modle.bean;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The review being written for one order line: stars, text and pictures. Built by the app, never
 * parsed.
 */
public class CommentItemBean {

    private String content;
    /**
     * Local original path to the compressed local path, later to the uploaded URL. Kept in the
     * order the pictures were picked.
     */
    private Map<String, String> pic = new LinkedHashMap<>();
    /**
     * 0 until the user rates.
     */
    private int star;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Map<String, String> getPic() {
        return pic;
    }

    public void setPic(Map<String, String> pic) {
        this.pic = pic;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }
}
