/*
 * Split pane UI delegate that keeps the basic Swing split pane behavior and only swaps in
 * JTattoo's divider.
 */
package jp.co.zaltefen.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;

import com.jtattoo.plaf.BaseSplitPaneDivider;

/**
 * SplitPaneUIクラス
 */
public class BaseSplitPaneUI extends BasicSplitPaneUI {

    public static ComponentUI createUI(JComponent c) {
        return new BaseSplitPaneUI();
    }

    @Override
    public BasicSplitPaneDivider createDefaultDivider() {
        // The basic UI calls this when it builds its divider, and passing this gives the divider
        // its owning UI.
        return new BaseSplitPaneDivider(this);
    }
}
