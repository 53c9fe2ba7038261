/*
 * Paints tabbed panes on top of JTattoo's base tab UI. Left-placed tabs get their own borders,
 * backgrounds and content separator in one of three styles, chosen by the static type. Right, top
 * and bottom placements use the inherited border routines with adjusted gradient fills. The
 * selected color comes from getBaseColor, which reloads the shared LFColorConfig for the current
 * theme and falls back to a darkened tab-area color on any failure. Because type and lfcolor are
 * static, setType and each bundle reload affect every pane that uses this UI.
 */
package jp.co.zaltefen.plaf;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

import com.jtattoo.plaf.AbstractLookAndFeel;
import com.jtattoo.plaf.BaseTabbedPaneUI;
import com.jtattoo.plaf.JTattooUtilities;

/**
 * カラーUIクラス
 */
public class ColorTabbedPaneUI extends BaseTabbedPaneUI {

    /**
     * Style codes compared against type; any value other than TYPE1 or TYPE2 takes the default
     * branches, the same as TYPE3.
     */
    public static final int TYPE1 = 1;

    public static final int TYPE2 = 2;

    public static final int TYPE3 = 3;

    /**
     * Shared by every instance and read at paint time; within this class it is consulted only on
     * the LEFT placement paths.
     */
    public static int type = TYPE3;

    /**
     * One config shared by all instances; each getBaseColor call replaces its bundle with the one
     * for the current theme.
     */
    public static LFColorConfig lfcolor = new LFColorConfig();

    /**
     * @param t タイプ
     */
    public static void setType(int t) {
        // No range check: an unknown value behaves like TYPE3, and the change shows on the next
        // paint of any pane using this UI.
        type = t;
    }

    /**
     * @return 基本色
     */
    public Color getBaseColor() {
        // Reads the theme name and reloads the color file on every call, so an edited file takes
        // effect on the next paint.
        try {
            String name = AbstractLookAndFeel.getTheme().getName();
            ColorTabbedPaneUI.lfcolor.setBundle(name);
            // The entry must hold three comma-separated integers, e.g. "40, 90, 160" gives red 40,
            // green 90, blue 160.
            return ColorTabbedPaneUI.lfcolor.getColorByName("tabSelectionColor");
        } catch (Exception ex) {
            // Any failure, such as no file for the theme, a missing key or a malformed value, ends
            // here with the tab-area background darkened.
            return AbstractLookAndFeel.getTheme().getTabAreaBackgroundColor().darker();
        }
    }

    /**
     * A new delegate for each pane; only type and lfcolor are shared between them.
     */
    public static ComponentUI createUI(JComponent c) {
        return new ColorTabbedPaneUI();
    }

    @Override
    protected void paintTabBorder(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h,
        boolean isSelected) {
        // right and bottom lie one past the tab rectangle, e.g. x 10 and w 80 give right 90.
        int bottom = (y + h);
        int right = (x + w);

        switch (tabPlacement) {
            case LEFT:
                switch (type) {
                    case TYPE1:
                        paintRoundedLeftTabBorder(tabIndex, g, x, y, right, bottom, isSelected);
                        break;
                    case TYPE2:
                        // TYPE2 outlines the selected tab in its own background color and every
                        // other tab in gray.
                        Color selColor = tabPane.getBackgroundAt(tabIndex);
                        if (isSelected) {
                            paintAllTabBorder(selColor, g, x, y, right, bottom);
                        } else {
                            paintAllTabBorder(Color.gray, g, x, y, right, bottom);
                        }
                        break;
                    default:
                        paintLeftTabBorder(tabIndex, g, x, y, right, bottom, isSelected);
                        break;
                }
                break;

            case RIGHT:
                paintRightTabBorder(tabIndex, g, x, y, right, bottom, isSelected);
                break;

            case BOTTOM:
                if (roundedTabs) {
                    paintRoundedBottomTabBorder(tabIndex, g, x, y, right, bottom - 1, isSelected);
                } else {
                    paintBottomTabBorder(tabIndex, g, x, y, right, bottom - 1, isSelected);
                }
                break;

            // Any unrecognized placement is painted as TOP; roundedTabs comes from the inherited
            // UI.
            case TOP:
            default:
                if (roundedTabs) {
                    paintRoundedTopTabBorder(tabIndex, g, x, y, right, bottom, isSelected);
                } else {
                    paintTopTabBorder(tabIndex, g, x, y, right, bottom, isSelected);
                }
        }
    }

    /**
     * 角丸の左タブ枠を描画する
     */
    protected void paintRoundedLeftTabBorder(int tabIndex, Graphics g, int x1, int y1, int x2, int y2,
        boolean isSelected) {
        int tabCount = tabPane.getTabCount();
        // Used below so that only tabs in the last run get their corner pixels touched up.
        int currentRun = getRunForTab(tabCount, tabIndex);

        // アンチエイリアスを一時的に有効化
        Graphics2D g2D = (Graphics2D) g;
        // Saved so that the caller's antialiasing setting can be put back once the curves are
        // drawn.
        Object savedRederingHint = g2D.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
        g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        g.setColor(AbstractLookAndFeel.getBackgroundColor());

        // A diameter of 10 gives a radius of 5, which matches the 5-pixel offsets where the
        // straight edges start and end.
        int d = 10;
        // Selected tabs run their top and bottom edges to x2 - 1, while unselected ones stop at x2
        // - 6.
        if (isSelected) {
            g.drawLine(x1, y1 + 5, x1, y2 - 5);
            // The arc starts at 90 degrees and sweeps 90 more, giving the upper-left quarter; the
            // next arc sweeps from 180 to 270 for the lower-left corner.
            g.drawArc(x1, y1, d, d, 90, 90);
            g.drawArc(x1, y2 - d, d, d, 180, 90);

            g.drawLine(x1 + 5 + 1, y1, x2 - 1, y1);
            g.drawLine(x1 + 5 + 1, y2, x2 - 1, y2);
        } else {
            g.drawLine(x1, y1 + 5, x1, y2 - 5);
            g.drawArc(x1, y1, d, d, 90, 90);
            g.drawArc(x1, y2 - d, d, d, 180, 90);

            g.drawLine(x1 + 5 + 1, y1, x2 - 5 - 1, y1);
            g.drawLine(x1 + 5 + 1, y2, x2 - 5 - 1, y2);
        }

        // Only in the last run are the pixels just inside the two top corners repainted in the tab
        // area background.
        if (currentRun == runCount - 1) {
            g.setColor(tabAreaBackground);
            g.drawLine(x1 + 1, y1 + 1, x1 + 1, y1 + 1);
            g.drawLine(x2 - 1, y1 + 1, x2 - 1, y1 + 1);
        }

        // Restoring the saved hint keeps antialiasing from spreading to later painting on the same
        // Graphics.
        g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, savedRederingHint);
    }

    @Override
    protected void paintLeftTabBorder(int tabIndex, Graphics g, int x, int y, int right, int bottom,
        boolean isSelected) {
        int tabCount = tabPane.getTabCount();
        int currentRun = getRunForTab(tabCount, tabIndex);
        int lastIndex = lastTabInRun(tabCount, currentRun);
        // tabRuns holds the first tab index of each run, so this is the first tab of the current
        // run.
        int firstIndex = tabRuns[currentRun];

        Color loColor = Color.lightGray;
        Color hiColor = Color.lightGray.brighter();
        // Only the top edge and the chamfer take the selected border color; the left and bottom
        // edges are always light gray.
        if (isSelected) {
            g.setColor(getLoBorderColor(tabIndex));
        } else {
            g.setColor(loColor);
        }

        g.drawLine(x + 5, y, right - 1, y);
        // This diagonal from (x+5, y) to (x, y+5) cuts off the top-left corner.
        g.drawLine(x + 5, y, x, y + 5);

        g.setColor(loColor);
        g.drawLine(x, y + 5, x, bottom);

        g.drawLine(x + 5, bottom, right - 1, bottom);

        // Only the last tab of a run closes the bottom edge across its leftmost 5 pixels.
        if (tabIndex == lastIndex) {
            g.drawLine(x, bottom, x + 5, bottom);
        }
        g.setColor(hiColor);

        // Highlight lines one pixel inside the top edge, the chamfer and the left edge.
        g.drawLine(x + 5, y + 1, right - 1, y + 1);
        g.drawLine(x + 5, y + 1, x + 1, y + 5);
        g.drawLine(x + 1, y + 5 + 1, x + 1, bottom - 1);

        // 塗りつぶし非表示
        Color gapColor = AbstractLookAndFeel.getTabAreaBackgroundColor();
        g.setColor(gapColor);

        // Fills the triangle outside the chamfer row by row and stops one pixel short of the
        // diagonal: row y+0 covers x to x+4, and row y+4 covers only x.
        for (int i = 0; i < 5; i++) {
            g.drawLine(x, y + i, x + 5 - i - 1, y + i);
        }

        // じゃらじゃらする部分隠し
        if (!(tabIndex == firstIndex && currentRun == runCount - 1)) {
            g.setColor(loColor);
            g.drawLine(x, y, x, y + 5);

            // Tabs after the first in their run also paint column x+1 from y to y+3 in the tab
            // area background.
            if (tabIndex != firstIndex) {
                g.setColor(AbstractLookAndFeel.getTabAreaBackgroundColor());

                g.drawLine(x + 1, y, x + 1, y + 5 - 2);
            }
        }
    }

    /**
     * タブの四辺の枠を描画する
     */
    protected void paintAllTabBorder(Color color, Graphics g, int x1, int y1, int x2, int y2) {
        // The edges are drawn on x2 and y2 themselves, so the outline covers x1..x2 and y1..y2
        // inclusive.
        g.setColor(color);
        // 外枠
        g.drawLine(x1, y1, x2, y1);
        g.drawLine(x1, y1, x1, y2);
        g.drawLine(x1, y2, x2, y2);
        g.drawLine(x2, y1, x2, y2);
    }

    @Override
    protected void paintTabBackground(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h,
        boolean isSelected) {
        // 選択タブの色を取得する。
        Color[] colors = getTabColors(tabIndex, isSelected, false);
        // Right, bottom and top placements fill with the getTabColors array; left placement
        // replaces it with vertical gradients chosen by type.
        switch (tabPlacement) {
            case RIGHT:
                if (isSelected) {
                    JTattooUtilities.fillHorGradient(g, colors, x, y + 1, w, h - 1);
                } else {
                    JTattooUtilities.fillHorGradient(g, colors, x + 1, y + 1, w - 1, h - 1);
                }
                break;

            case BOTTOM:
                if (isSelected) {
                    // A selected bottom tab starts at y - 1 with its full height h, one pixel
                    // higher than unselected tabs.
                    JTattooUtilities.fillHorGradient(g, colors, x + 1, y - 1, w - 1, h);
                } else {
                    JTattooUtilities.fillHorGradient(g, colors, x + 1, y, w - 1, h - 1);
                }
                break;

            case LEFT:
                switch (type) {
                    case TYPE1:
                        // TYPE1 shades every tab, selected or not, from its own background
                        // brightened by 80 down to that background.
                        Color selColor = tabPane.getBackgroundAt(tabIndex);
                        colors = ColorHelper.createColorArr(ColorHelper.brighter(selColor, 80), selColor, 20);
                        JTattooUtilities.fillVerGradient(g, colors, x + 1, y + 1, w - 1, h - 1);
                        break;
                    case TYPE2:
                        selColor = tabPane.getBackgroundAt(tabIndex);
                        // TYPE2 passes isSelected into the color array build rather than branching
                        // here.
                        colors = ColorHelper.createColorArr(ColorHelper.brighter(selColor, 40), 20, isSelected);
                        JTattooUtilities.fillVerGradient(g, colors, x + 1, y + 1, w - 1, h - 1);
                        break;
                    default:
                        if (isSelected) {
                            Color c = AbstractLookAndFeel.getTheme().getTabAreaBackgroundColor();
                            colors = ColorHelper.createColorArr(c.brighter(), getBaseColor(), 20);
                            // Width w rather than w - 1 makes the selected fill reach one pixel
                            // further right than unselected tabs.
                            JTattooUtilities.fillVerGradient(g, colors, x + 1, y + 1, w, h - 1);
                        } else { // ベースカラー
                            colors = AbstractLookAndFeel.getTheme().getTabColors();
                            JTattooUtilities.fillVerGradient(g, colors, x + 1, y + 1, w - 1, h - 1);
                        }
                        break;
                }
                break;

            case TOP:
            default:
                if (isSelected) {
                    JTattooUtilities.fillHorGradient(g, colors, x + 1, y + 1, w - 1, h);
                } else {
                    JTattooUtilities.fillHorGradient(g, colors, x + 1, y + 1, w - 1, h - 1);
                }
        }
    }

    @Override
    protected void paintContentBorder(Graphics g, int tabPlacement, int tabIndex, int x, int y, int w, int h) {
        // Size of the tab strip across all runs; it keeps the fill and the separator positioned
        // next to the tab area.
        int tabAreaHeight = calculateTabAreaHeight(tabPlacement, runCount, maxTabHeight);
        int tabAreaWidth = calculateTabAreaWidth(tabPlacement, runCount, maxTabWidth);
        // The tab area's bottom inset serves as the separator thickness, and 0 skips the separator
        // entirely.
        int sepHeight = tabAreaInsets.bottom;

        g.setColor(tabAreaBackground);
        // 背景を塗り潰し。

        if (tabPane.isOpaque()) {
            // Opaque panes get their whole surface filled, tab area included.
            g.fillRect(0, 0, tabPane.getWidth(), tabPane.getHeight());
        } else {
            // Non-opaque panes fill only the region beside the tab strip, e.g. LEFT with
            // tabAreaWidth 100 fills from x = 100 to the right edge.
            switch (tabPlacement) {
                case TOP:
                    g.fillRect(0, tabAreaHeight, tabPane.getWidth(), tabPane.getHeight());
                    break;
                case LEFT:
                    g.fillRect(tabAreaWidth, 0, tabPane.getWidth(), tabPane.getHeight());
                    break;
                case BOTTOM:
                    g.fillRect(0, 0, tabPane.getWidth(), tabPane.getHeight() - tabAreaHeight);
                    break;
                case RIGHT:
                    g.fillRect(0, 0, tabPane.getWidth() - tabAreaWidth, tabPane.getHeight());
                    break;
                default:
                    g.fillRect(0, 0, tabPane.getWidth(), tabPane.getHeight());
                    break;
            }
        }

        // セパレータ
        if (sepHeight > 0) {
            // When the pane has a border, the separator shifts one pixel: down for TOP, right for
            // LEFT, left for RIGHT; BOTTOM ignores it.
            int extra = (tabPane.getBorder() == null) ? 0 : 1;
            switch (tabPlacement) {
                case TOP:
                    // A thicker separator draws one line per color across the last sepHeight rows
                    // of the tab area; a one-pixel separator uses only the first color.
                    if (sepHeight > 1) {
                        Color[] colors = getContentBorderColors(tabPlacement);
                        for (int i = 0; i < colors.length; i++) {
                            g.setColor(colors[i]);
                            g.drawLine(x, y + tabAreaHeight - sepHeight + i + extra,
                                       x + w, y + tabAreaHeight - sepHeight + i + extra);
                        }
                    } else {
                        g.setColor(getContentBorderColors(tabPlacement)[0]);
                        g.drawLine(x, y + tabAreaHeight, w, y + tabAreaHeight);
                    }
                    if (tabPane.getBorder() != null) {
                        g.setColor(getContentBorderColor());
                        g.drawRect(x, y + tabAreaHeight, x + w - 1, h - tabAreaHeight - 1);
                    }
                    break;
                case LEFT: {
                    // LEFT takes its separator colors from the tab passed in and that tab's
                    // selected state, not from the placement.
                    int selectedIndex = tabPane.getSelectedIndex();
                    boolean isSelected = selectedIndex == tabIndex;
                    if (sepHeight > 1) {
                        Color[] colors = getContentBorderColors(tabIndex, isSelected);
                        for (int i = 0; i < colors.length; i++) {
                            g.setColor(colors[i]);
                            // Example: with x 0, tabAreaWidth 100, three colors and a border, the
                            // lines fall at x = 98, 99 and 100.
                            g.drawLine(x + tabAreaWidth - sepHeight + i + extra, y,
                                       x + tabAreaWidth - sepHeight + i + extra, y + h);
                        }
                    } else {
                        g.setColor(getContentBorderColors(tabPlacement)[0]);
                        g.drawLine(x + tabAreaWidth, y, x + tabAreaWidth, h);
                    }
                    if (tabPane.getBorder() != null) {
                        g.setColor(getContentBorderColor());
                        g.drawRect(x + tabAreaWidth, y, w - tabAreaWidth - 1, y + h - 1);
                    }
                    break;
                }
                case BOTTOM:
                    if (sepHeight > 1) {
                        Color[] colors = getContentBorderColors(tabPlacement);
                        for (int i = 0; i < colors.length; i++) {
                            g.setColor(colors[i]);
                            // Lines start at the top edge of the bottom tab strip and go downward,
                            // one per color.
                            g.drawLine(x, y + h - tabAreaHeight + i, x + w, y + h - tabAreaHeight + i);
                        }
                    } else {
                        g.setColor(getContentBorderColors(tabPlacement)[0]);
                        g.drawLine(x, y + h - tabAreaHeight, w, y + h - tabAreaHeight);
                    }
                    if (tabPane.getBorder() != null) {
                        g.setColor(getContentBorderColor());
                        g.drawRect(x, y, x + w - 1, h - tabAreaHeight);
                    }
                    break;
                case RIGHT:
                    if (sepHeight > 1) {
                        Color[] colors = getContentBorderColors(tabPlacement);
                        for (int i = 0; i < colors.length; i++) {
                            g.setColor(colors[i]);
                            // For RIGHT the lines start one pixel inside the strip's left edge,
                            // less one more when a border is present.
                            g.drawLine(x + w - tabAreaWidth + i + 1 - extra, y, x + w - tabAreaWidth + i + 1
                                - extra, y + h);
                        }
                    } else {
                        g.setColor(getContentBorderColors(tabPlacement)[0]);
                        g.drawLine(x + w - tabAreaWidth, y, x + w - tabAreaWidth, h);
                    }
                    if (tabPane.getBorder() != null) {
                        g.setColor(getContentBorderColor());
                        g.drawRect(x, y, w - tabAreaWidth, y + h - 1);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * @param tabIndex タブインデックス
     * @param isSelected 選択状態
     * @return カラー
     */
    protected Color[] getContentBorderColors(int tabIndex, boolean isSelected) {
        // Passed as the size of the final array, matching the separator thickness that
        // paintContentBorder draws.
        int sepHeight = tabAreaInsets.bottom;
        Color[] selColors = null;
        Color selColor = null;
        // type picks the source colors: TYPE1 uses the selected tab's background brightened by 40
        // down to itself, TYPE2 the theme's selected colors, anything else getBaseColor darkened
        // by 20 up to itself.
        switch (type) {
            case TYPE1:
                if (isSelected) {
                    selColor = tabPane.getBackgroundAt(tabIndex);
                    selColors = ColorHelper.createColorArr(ColorHelper.brighter(selColor, 40), selColor, 20);
                }
                break;
            case TYPE2:
                selColors = AbstractLookAndFeel.getTheme().getSelectedColors();
                break;
            default:
                // 右端カラー
                Color c = getBaseColor();
                selColors = ColorHelper.createColorArr(ColorHelper.darker(c, 20), c, 20);
                break;
        }

        // Only the last source color is kept; the result runs from it to a copy darkened by 20.
        Color loColor = selColors[selColors.length - 1];
        Color darkLoColor = ColorHelper.darker(loColor, 20);

        return ColorHelper.createColorArr(loColor, darkLoColor, sepHeight);
    }

}
