/*
 * Loads a test theme bundle and checks that colors and integers are read, that a missing key
 * yields the given default, and that an unknown theme throws.
 */
package jp.co.zaltefen.plaf;

import static org.junit.Assert.assertEquals;

import java.awt.Color;

import org.junit.Test;

/**
 * LFColorConfigのテスト
 */
public class LFColorConfigTest {

    @Test
    public void readsColorsAndIntegersFromTheThemeFile() {
        LFColorConfig config = new LFColorConfig();
        config.setBundle("ZaltefenTest");
        assertEquals(new Color(10, 20, 30), config.getColorByName("color"));
        assertEquals(7, config.getInteger("count", 3));
        assertEquals(3, config.getInteger("absent", 3));
    }

    @Test(expected = RuntimeException.class)
    public void aThemeWithoutAFileThrows() {
        new LFColorConfig().setBundle("NoSuchTheme");
    }
}
