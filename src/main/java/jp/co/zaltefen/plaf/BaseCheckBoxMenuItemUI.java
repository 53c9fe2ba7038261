/*
 * UI delegate for check box menu items that keeps JTattoo's menu item painting but uses its own
 * check icon.
 */
package jp.co.zaltefen.plaf;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

import com.jtattoo.plaf.BaseMenuItemUI;

/**
 * CheckBoxUIクラス
 */
public class BaseCheckBoxMenuItemUI extends BaseMenuItemUI {

    public static ComponentUI createUI(JComponent c) {
        return new BaseCheckBoxMenuItemUI();
    }

    @Override
    protected void installDefaults() {
        super.installDefaults();

        // Assigned after super.installDefaults(), so this icon replaces whatever the inherited
        // setup chose.
        checkIcon = UIManager.getIcon("CheckBoxMenuItem.checkIcon");
    }
}
