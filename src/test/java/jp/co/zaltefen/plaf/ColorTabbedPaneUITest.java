/*
 * Paints a three-tab JTabbedPane into an offscreen image under the Acryl look and feel with this
 * package's UI classes installed, then samples pixels to check each left-tab style, the selected
 * colors for other placements and the non-opaque fill. Base-color tests read the color from a
 * fresh pane's ColorTabbedPaneUI, which is expected to prefer a color file in a temp folder, then
 * a classpath properties file, and otherwise the darker tab area color. Every test reinstalls the
 * look and feel first; tearDown restores style TYPE3 and removes the temp file and its folders.
 */
package jp.co.zaltefen.plaf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.lang.management.ManagementFactory;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.management.UnixOperatingSystemMXBean;

import com.jtattoo.plaf.AbstractLookAndFeel;
import com.jtattoo.plaf.acryl.AcrylLookAndFeel;

/**
 * ColorTabbedPaneUIのテスト
 */
public class ColorTabbedPaneUITest {

    private static final Color RED = new Color(200, 40, 40);

    private static final Color GREEN = new Color(40, 160, 40);

    /**
     * This color file is expected to win over the classpath one; tearDown deletes it after each
     * test.
     */
    private static final File TEMP_FILE = new File("c:/temp/lfcolor_default.properties");

    private JTabbedPane pane;

    private BufferedImage image;

    /**
     * JTattooのルックアンドフィールにUIクラスを設定する
     */
    static void install() throws Exception {
        // The theme is set before the look and feel instance is made so the Default theme's colors
        // apply; the puts map UI keys to this package's classes, so each component created
        // afterwards uses them.
        AcrylLookAndFeel.setTheme("Default");
        UIManager.setLookAndFeel(new AcrylLookAndFeel());
        UIManager.put("TabbedPaneUI", "jp.co.zaltefen.plaf.ColorTabbedPaneUI");
        UIManager.put("SplitPaneUI", "jp.co.zaltefen.plaf.BaseSplitPaneUI");
        UIManager.put("ToolTipUI", "jp.co.zaltefen.plaf.BaseToolTipUI");
        UIManager.put("CheckBoxMenuItemUI", "jp.co.zaltefen.plaf.BaseCheckBoxMenuItemUI");
        UIManager.put("RadioButtonMenuItemUI", "jp.co.zaltefen.plaf.BaseRadioButtonMenuItemUI");
    }

    @Before
    public void setUp() throws Exception {
        install();
    }

    @After
    public void tearDown() {
        // The style is static state shared by all tests, so it is put back to TYPE3, which the
        // tests that call no setType expect; the deletes remove the file, then its folder, then
        // that folder's parent, each only if empty.
        ColorTabbedPaneUI.setType(ColorTabbedPaneUI.TYPE3);
        TEMP_FILE.delete();
        TEMP_FILE.getParentFile().delete();
        TEMP_FILE.getParentFile().getParentFile().delete();
    }

    /**
     * 赤、緑、既定色の3タブを描画する
     */
    private void paint(int placement, int selectedIndex) {
        // Tabs 0 and 1 get red and green backgrounds; tab 2 keeps the default one, which the
        // theme-color test relies on.
        pane = new JTabbedPane(placement);
        pane.addTab("One", new JLabel("one"));
        pane.addTab("Two", new JLabel("two"));
        pane.addTab("Three", new JLabel("three"));
        pane.setBackgroundAt(0, RED);
        pane.setBackgroundAt(1, GREEN);
        pane.setSelectedIndex(selectedIndex);
        pane.setSize(200, 120);
        pane.doLayout();
        // A TYPE_INT_RGB image starts all black, so any pixel the pane leaves unpainted reads as
        // black.
        image = new BufferedImage(200, 120, BufferedImage.TYPE_INT_RGB);
        pane.paint(image.getGraphics());
    }

    private Color pixel(int x, int y) {
        return new Color(image.getRGB(x, y));
    }

    /** タブ右端の塗りつぶし(文字の外) */
    private Color rightFill(int tabIndex, int inset) {
        Rectangle r = pane.getBoundsAt(tabIndex);
        // Samples inside the tab near its right edge, 3 rows above its bottom, clear of the title;
        // bounds x=0, width=60 with inset 2 give column 58.
        return pixel(r.x + r.width - inset, r.y + r.height - 3);
    }

    private static Color fileColor(String resource) throws Exception {
        Properties p = new Properties();
        try (InputStream in = ColorTabbedPaneUITest.class.getClassLoader().getResourceAsStream(resource)) {
            p.load(in);
        }
        // Expects a value such as "11, 22, 33"; each part is trimmed before parsing, giving
        // Color(11, 22, 33).
        String[] rgb = p.getProperty("tabSelectionColor").split(",");
        return new Color(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()),
            Integer.parseInt(rgb[2].trim()));
    }

    private Color baseColor() {
        // A fresh pane gets its UI through the TabbedPaneUI mapping set by install, which is why
        // the cast holds.
        return ((ColorTabbedPaneUI) new JTabbedPane().getUI()).getBaseColor();
    }

    @Test
    public void style1FillsEachLeftTabFromItsOwnBackground() {
        ColorTabbedPaneUI.setType(ColorTabbedPaneUI.TYPE1);
        paint(JTabbedPane.LEFT, 0);
        assertEquals(RED, rightFill(0, 2));
        assertEquals(GREEN, rightFill(1, 2));
    }

    @Test
    public void style2BoxesTheSelectedLeftTabInItsBackgroundAndTheOthersInGray() {
        ColorTabbedPaneUI.setType(ColorTabbedPaneUI.TYPE2);
        paint(JTabbedPane.LEFT, 0);
        Rectangle selected = pane.getBoundsAt(0);
        Rectangle other = pane.getBoundsAt(1);
        // The left edge at mid-height is the tab's box: the selected tab's own background, and
        // gray for the others.
        assertEquals(RED, pixel(selected.x, selected.y + selected.height / 2));
        assertEquals(Color.gray, pixel(other.x, other.y + other.height / 2));

        Color selectedFill = rightFill(0, 2);
        Color otherFill = rightFill(1, 2);
        // The selected fill stays reddish while the unselected fill has equal channels, matching
        // the gray version ColorHelper builds for unselected tabs.
        assertTrue(selectedFill.getRed() > selectedFill.getGreen());
        assertEquals(otherFill.getRed(), otherFill.getGreen());
        assertEquals(otherFill.getGreen(), otherFill.getBlue());
    }

    @Test
    public void style3FadesTheSelectedLeftTabAndSeparatorToTheFileColor() throws Exception {
        paint(JTabbedPane.LEFT, 0);
        Color expected = fileColor("lfcolor_default.properties");
        Rectangle r = pane.getBoundsAt(0);
        // At inset 1 the selected fill equals the file color; the column just right of the tab, 10
        // rows above the pane's bottom, must match too, while the unselected tab's fill must
        // differ.
        assertEquals(expected, rightFill(0, 1));
        assertEquals(expected, pixel(r.x + r.width, pane.getHeight() - 10));
        assertNotEquals(expected, rightFill(1, 1));
    }

    @Test
    public void baseColorPrefersTheTempFolderFile() throws Exception {
        Color temp = new Color(11, 22, 33);
        TEMP_FILE.getParentFile().mkdirs();
        try (FileWriter w = new FileWriter(TEMP_FILE)) {
            w.write("tabSelectionColor = 11, 22, 33\n");
        }
        assertEquals(temp, baseColor());
    }

    @Test
    public void rereadingTheColorFilesLeavesNoFileOpen() throws Exception {
        // The cast only succeeds where the platform bean implements the Unix interface.
        UnixOperatingSystemMXBean os = (UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
        long open = os.getOpenFileDescriptorCount();
        for (int i = 0; i < 20; i++) {
            baseColor();
        }
        // Twenty reads must add fewer than twenty descriptors, so a stream left open on every read
        // fails; the second round repeats this with the temp file present so that path is read
        // too.
        assertTrue(os.getOpenFileDescriptorCount() < open + 20);
        baseColorPrefersTheTempFolderFile();
        for (int i = 0; i < 20; i++) {
            baseColor();
        }
        assertTrue(os.getOpenFileDescriptorCount() < open + 20);
    }

    @Test
    public void aNonOpaquePaneWithLeftTabsFillsBesideTheTabStripOnly() {
        paint(JTabbedPane.LEFT, 0);
        pane.setOpaque(false);
        // Repainted into a new black image after the opacity change; the pixel right of the strip
        // at y=110 must match the one at y=2, while x=2, y=110, below the tabs in the strip's
        // column, stays black.
        image = new BufferedImage(200, 120, BufferedImage.TYPE_INT_RGB);
        pane.paint(image.getGraphics());
        assertEquals(pixel(150, 110), pixel(150, 2));
        assertEquals(Color.black, pixel(2, 110));
    }

    @Test
    public void baseColorFallsBackToTheDarkerTabAreaWithoutAFileForTheTheme() throws Exception {
        // This theme has no color file, so the base color falls back to the tab area color made
        // darker.
        AcrylLookAndFeel.setTheme("Green");
        UIManager.setLookAndFeel(new AcrylLookAndFeel());
        assertEquals("Green", AbstractLookAndFeel.getTheme().getName());
        assertEquals(AbstractLookAndFeel.getTheme().getTabAreaBackgroundColor().darker(), baseColor());
    }

    @Test
    public void topBottomAndRightTabsPaintTheSelectedTabInTheThemeSelectedColors() {
        List<Color> selectedColors = Arrays.asList(AbstractLookAndFeel.getTheme().getSelectedColors());
        for (int placement : new int[] {JTabbedPane.TOP, JTabbedPane.BOTTOM, JTabbedPane.RIGHT}) {
            paint(placement, 2);
            Rectangle r = pane.getBoundsAt(2);
            // Every row from 3 below the tab's top to 4 above its bottom, at column 3 from its
            // left, must be one of the theme's selected colors.
            for (int y = r.y + 3; y <= r.y + r.height - 4; y++) {
                assertTrue("placement " + placement + " y " + y, selectedColors.contains(pixel(r.x + 3, y)));
            }
        }
    }
}
