/*
 * Starts a demo frame under Acryl with this package's UI classes mapped: a split pane holding a
 * left-tab pane and a top-tab pane, and a menu with a check item and a radio item.
 */
package jp.co.zaltefen.plaf.example;

import java.awt.Color;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import jp.co.zaltefen.plaf.ColorTabbedPaneUI;

/**
 * サンプル起動クラス
 */
public class Example {

    /**
     * @param args 左タブのスタイル(1, 2, 3)
     */
    public static void main(String[] args) throws Exception {
        // Mappings are put after the look and feel is set, matching the test install, so
        // components made later pick up these classes.
        UIManager.setLookAndFeel("com.jtattoo.plaf.acryl.AcrylLookAndFeel");
        UIManager.put("TabbedPaneUI", "jp.co.zaltefen.plaf.ColorTabbedPaneUI");
        UIManager.put("SplitPaneUI", "jp.co.zaltefen.plaf.BaseSplitPaneUI");
        UIManager.put("ToolTipUI", "jp.co.zaltefen.plaf.BaseToolTipUI");
        UIManager.put("CheckBoxMenuItemUI", "jp.co.zaltefen.plaf.BaseCheckBoxMenuItemUI");
        UIManager.put("RadioButtonMenuItemUI", "jp.co.zaltefen.plaf.BaseRadioButtonMenuItemUI");
        // The optional first argument selects the left-tab style; text that is not a number throws
        // NumberFormatException before any window appears.
        if (args.length > 0) {
            ColorTabbedPaneUI.setType(Integer.parseInt(args[0]));
        }
        // The frame is built on the event dispatch thread.
        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame("zaltefen plaf");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

            JMenu menu = new JMenu("Menu");
            menu.add(new JCheckBoxMenuItem("Check", true));
            menu.add(new JRadioButtonMenuItem("Radio", true));
            JMenuBar menuBar = new JMenuBar();
            menuBar.add(menu);
            frame.setJMenuBar(menuBar);

            JTabbedPane left = new JTabbedPane(JTabbedPane.LEFT);
            left.addTab("First", new JLabel("first"));
            left.addTab("Second", new JLabel("second"));
            left.addTab("Third", new JLabel("third"));
            // Only the first two tabs get their own backgrounds; the third keeps the default, so
            // both cases show side by side.
            left.setBackgroundAt(0, new Color(200, 90, 90));
            left.setBackgroundAt(1, new Color(90, 160, 90));
            // The tool tip lets the mapped tool tip UI be seen by hovering over the first tab.
            left.setToolTipTextAt(0, "A tool tip");

            JTabbedPane top = new JTabbedPane(JTabbedPane.TOP);
            top.addTab("One", new JLabel("one"));
            top.addTab("Two", new JLabel("two"));
            top.addTab("Three", new JLabel("three"));

            frame.add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, left, top));
            frame.setSize(600, 400);
            frame.setVisible(true);
        });
    }
}
