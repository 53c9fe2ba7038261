/*
 * Checks the split pane and menu item UI mappings: the split pane must get JTattoo's divider, and
 * each menu item must draw the check icon found under its UIManager key. Each test reinstalls the
 * same look and feel and mappings as ColorTabbedPaneUITest.
 */
package jp.co.zaltefen.plaf;

import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSplitPane;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicSplitPaneUI;

import org.junit.Before;
import org.junit.Test;

import com.jtattoo.plaf.BaseSplitPaneDivider;

/**
 * 分割ペイン、メニュー項目のUIのテスト
 */
public class DelegatesTest {

    @Before
    public void setUp() throws Exception {
        ColorTabbedPaneUITest.install();
    }

    @Test
    public void splitPaneUsesTheJTattooDivider() {
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JLabel("a"), new JLabel("b"));
        assertTrue(((BasicSplitPaneUI) split.getUI()).getDivider() instanceof BaseSplitPaneDivider);
    }

    @Test
    public void menuItemsPaintTheirOwnCheckIcons() {
        // Put after install, so these entries replace the look and feel's own icons; each color is
        // one the rest of the item is not expected to use.
        UIManager.put("CheckBoxMenuItem.checkIcon", new PlainIcon(Color.magenta));
        UIManager.put("RadioButtonMenuItem.checkIcon", new PlainIcon(Color.cyan));
        assertTrue(paints(new JCheckBoxMenuItem("Check", true), Color.magenta));
        assertTrue(paints(new JRadioButtonMenuItem("Radio", true), Color.cyan));
    }

    private static boolean paints(JComponent item, Color color) {
        // The item is sized to its preferred size first, since an image cannot be created with
        // zero width or height.
        item.setSize(item.getPreferredSize());
        BufferedImage image = new BufferedImage(item.getWidth(), item.getHeight(), BufferedImage.TYPE_INT_RGB);
        item.paint(image.getGraphics());
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                // One exact RGB match anywhere is enough to prove the icon was drawn; the scan
                // stops at the first hit.
                if (image.getRGB(x, y) == color.getRGB()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 一色で塗るアイコン */
    private static class PlainIcon implements Icon {

        private final Color color;

        PlainIcon(Color color) {
            this.color = color;
        }

        @Override
        public void paintIcon(Component c, Graphics g, int x, int y) {
            g.setColor(color);
            g.fillRect(x, y, getIconWidth(), getIconHeight());
        }

        @Override
        public int getIconWidth() {
            return 8;
        }

        @Override
        public int getIconHeight() {
            return 8;
        }
    }
}
