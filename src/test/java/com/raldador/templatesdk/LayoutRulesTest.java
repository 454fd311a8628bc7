package com.raldador.templatesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.raldador.templatesdk.re.layout.Align;
import com.raldador.templatesdk.re.layout.Anchor;
import com.raldador.templatesdk.re.layout.Layout;
import com.raldador.templatesdk.re.layout.Size;

import org.junit.Test;

/** The template layout rules: alignment values, sizes left after margins, offsets by anchor. */
public class LayoutRulesTest {
    @Test
    public void alignSizeAndOffsetRules() {
        assertTrue(new Align(0.5f, -1f, 0f, 1f, true).validate());
        assertFalse("a dynamic value is a fraction", new Align(2f, -1f, -1f, -1f, true).validate());
        assertTrue("a fixed value only needs to be non-negative", new Align(2f, -1f, -1f, -1f, false).validate());
        assertFalse("one bad part fails the layout",
                new Layout(null, new Anchor(0f, 0f), new Size(2f, 1f, true), null).validate());
        assertEquals(-3, Layout.subtractMargins(100, 60, 40));
        assertEquals(20, Layout.subtractMargins(100, 40, 40));
        assertEquals(110, Layout.offsetByAlign(10, 0.5f, 0, 200));
        assertEquals(190, Layout.offsetByAlign(10, 1f, 0, 200));
        assertEquals(-1, Layout.offsetByAlign(300, 1f, 0, 200));
        assertEquals(100, Layout.scaleValue(0.25f, true, 400));
    }
}
