/*
 * Holds tab layout settings as public fields, some also read through getters; the constructor
 * starts the offsets at zero, selectedPosition at -1 and tabs as an empty list.
 */
package unnamed;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

public class TabLayoutParams {
    public static final int NONE = 0;
    /**
     * selectedPosition starts at -1, the same value as UNSET.
     */
    public static final int UNSET = -1;

    @ColorInt
    public int[] colors = null;
    public int currentTab;
    public int endIndex;
    @ColorInt
    public int indicatorColor;
    public int offsetX;
    public int offsetY;
    public int paddingLeft;
    public int paddingTop;
    public int selectedPosition;
    public int startIndex;
    public ShapeStyle style;
    /**
     * The list reference is final and set in the constructor, but items can still be added to the
     * list.
     */
    public final List<ShapeStyle> tabs;
    public boolean visible;

    public int getCurrentTab() {
        return this.currentTab;
    }

    public int getOffsetY() {
        return this.offsetY;
    }

    public int getOffsetX() {
        return this.offsetX;
    }

    public int getStartIndex() {
        return this.startIndex;
    }

    public TabLayoutParams() {
        ArrayList arrayList = new ArrayList();
        this.tabs = arrayList;
        this.offsetX = 0;
        this.offsetY = 0;
        // -1 means no position has been chosen yet, matching UNSET.
        this.selectedPosition = -1;
    }
}
