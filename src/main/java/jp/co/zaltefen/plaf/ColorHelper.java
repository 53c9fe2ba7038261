package jp.co.zaltefen.plaf;

import java.awt.Color;

/**
 * カラーヘルパークラス
 */
public class ColorHelper {

    /**
     * Only static helpers, so the class is never instantiated.
     */
    private ColorHelper() {
    }

    public static Color[] createColorArr(Color c1, Color c2, int steps) {
        return com.jtattoo.plaf.ColorHelper.createColorArr(c1, c2, steps);
    }

    /**
     * 選択状態で色配列を決める
     * 
     * @param c 基本色
     * @param steps 色数
     * @param isSelected 選択状態
     * @return 選択時は基本色から暗くした色へのグラデーション、非選択時はそのグレー版
     */
    public static Color[] createColorArr(Color c, int steps, boolean isSelected) {
        // Unselected tabs are painted gray, as their borders are.
        Color base = isSelected ? c : com.jtattoo.plaf.ColorHelper.toGray(c);
        // Both ends come from the same base, so an unselected tab's gradient stays gray from start
        // to end.
        return createColorArr(base, darker(base, 20), steps);
    }

    public static Color brighter(Color c, double p) {
        return com.jtattoo.plaf.ColorHelper.brighter(c, p);
    }

    public static Color darker(Color c, double p) {
        return com.jtattoo.plaf.ColorHelper.darker(c, p);
    }
}
