/*
 * Tool tip UI delegate that reuses Metal's tool tip painting unchanged and returns a new instance
 * for each component.
 */
package jp.co.zaltefen.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalToolTipUI;

/**
 * ToolTipUIクラス
 */
public class BaseToolTipUI extends MetalToolTipUI {

    public static ComponentUI createUI(JComponent c) {
        return new BaseToolTipUI();
    }
}
