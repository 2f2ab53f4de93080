package com.seldavia.nanniwan.modle.bean;

/**
 * The chosen option of one spec row in the goods dialog, kept as that row's view tag. Built by the
 * app, never parsed.
 */
public class CommodityItemBean {

    private int itemId;
    /**
     * Index of the chosen option within its row.
     */
    private int position;

    public CommodityItemBean(int itemId, int position) {
        this.itemId = itemId;
        this.position = position;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
