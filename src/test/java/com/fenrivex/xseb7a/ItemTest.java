/*
 * Robolectric check that a new Item keeps the text it was built with, returning it from toString,
 * and starts with its color field at rgb(131, 131, 131).
 */
package com.fenrivex.xseb7a;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemTest {

    @Test
    public void newItemHoldsItsTextAndStartsMidGrey() {
        Item item = new Item("الحمد لله");

        assertEquals("الحمد لله", item.toString());
        assertEquals(Color.rgb(131, 131, 131), item.color);
    }
}
