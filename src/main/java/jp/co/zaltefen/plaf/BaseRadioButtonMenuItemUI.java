/*
 * UI delegate for radio button menu items that keeps JTattoo's menu item painting but uses its own
 * check icon.
 */
package jp.co.zaltefen.plaf;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

import com.jtattoo.plaf.BaseMenuItemUI;

/**
 * RadioButtonUIクラス
 */
public class BaseRadioButtonMenuItemUI extends BaseMenuItemUI {

    public static ComponentUI createUI(JComponent b) {
        return new BaseRadioButtonMenuItemUI();
    }

    @Override
    protected void installDefaults() {
        super.installDefaults();

        // Assigned after super.installDefaults(), so this icon replaces whatever the inherited
        // setup chose.
        checkIcon = UIManager.getIcon("RadioButtonMenuItem.checkIcon");
    }
}
