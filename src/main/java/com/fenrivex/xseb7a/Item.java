package com.fenrivex.xseb7a;

import android.graphics.Color;

/**
 * A simple data structure for representing a Item with a text.
 */
public class Item {
    public String text;
    public int color;

    public Item(String text) {
        this.text = text;
        // Every new item starts mid-grey, rgb(131, 131, 131); callers may overwrite the public
        // field.
        color = Color.rgb(131, 131, 131);
    }

    @Override
    public String toString() {
        return text;
    }
}
