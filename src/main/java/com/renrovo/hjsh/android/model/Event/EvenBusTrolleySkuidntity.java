/*
 * Holds two ints, type and position, and six strings: id, itemId, itemIds, itemNum, selected and
 * skuid. Both ints read 0 and the strings read null until their setters run, so an unset type
 * looks the same as a real 0.
 */
package com.renrovo.hjsh.android.model.Event;

public class EvenBusTrolleySkuidntity {
    private int type;
    private int position;
    private String id;
    private String itemId;
    private String itemIds;
    /**
     * Kept as a String. Nothing here parses it, so a non-numeric or null value passes through
     * unchanged.
     */
    private String itemNum;
    /**
     * Held as a String, not a boolean, and this class does no conversion.
     */
    private String selected;
    private String skuid;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemIds() {
        return itemIds;
    }

    public void setItemIds(String itemIds) {
        this.itemIds = itemIds;
    }

    public String getItemNum() {
        return itemNum;
    }

    public void setItemNum(String itemNum) {
        this.itemNum = itemNum;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public String getSkuid() {
        return skuid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }
}
