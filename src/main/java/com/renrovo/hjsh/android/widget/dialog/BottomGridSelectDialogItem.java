package com.renrovo.hjsh.android.widget.dialog;

/**
 * One cell of BottomGridSelectDialog's grid: an icon (drawable/mipmap resource id) and its label.
 */
public class BottomGridSelectDialogItem {

    private int icon;
    private String text;

    public BottomGridSelectDialogItem() {
    }

    public BottomGridSelectDialogItem(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
