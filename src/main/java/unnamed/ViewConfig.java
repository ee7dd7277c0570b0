/*
 * Holds settings for a view: a column count, an item limit, an enabled flag and four callbacks.
 * Each callback defaults to a shared singleton: position clicks and view-list selections are
 * ignored, index selections are logged, and the filter returns false for every view. Every field
 * is public and also has a getter and a setter.
 */
package unnamed;

import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import org.jetbrains.annotations.NotNull;

public class ViewConfig {
    public int columns = 1;
    /**
     * Starts at the largest int, and setMaxCount stores any value without a range check.
     */
    public int maxCount = Integer.MAX_VALUE;
    /**
     * Not initialised, so it starts false.
     */
    public boolean enabled;

    @NotNull
    public Function3<? super View, ? super Integer, ? super Boolean, Unit> onPositionClick = PositionClickAction.INSTANCE;

    @NotNull
    public Function4<? super View, ? super List<? extends View>, ? super Boolean, ? super Boolean, Unit> onListSelect = ListSelectAction.INSTANCE;


    /**
     * Defaults to SelectListAction, the only default callback with a side effect, since it writes
     * a log line.
     */
    @NotNull
    public Function4<? super Integer,? super List<Integer>, ? super Boolean, ? super Boolean, Unit> onSelectList =
            SelectListAction.INSTANCE;


    @NotNull
    public Function4<? super View,? super Integer,? super Boolean, ? super Boolean, Boolean> viewFilter =
            ViewFilterAction.INSTANCE;


    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final int getMaxCount() {
        return this.maxCount;
    }

    public final void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @NotNull
    public final Function3<View, Integer, Boolean, Unit> getOnPositionClick() {
        // The cast is unchecked and erased at runtime, so it narrows the declared wildcard type
        // without checking the stored function.
        return (Function3<View, Integer, Boolean, Unit>) this.onPositionClick;
    }

    public final void setOnPositionClick(@NotNull Function3<? super View, ? super Integer, ? super Boolean, Unit> onPositionClick) {
        // Rejects null under the parameter name "<set-?>"; assigning the public field directly
        // does not go through this check.
        Preconditions.checkNotNullParameter(onPositionClick, "<set-?>");
        this.onPositionClick = onPositionClick;
    }

    @NotNull
    public final Function4<View, List<? extends View>, Boolean, Boolean, Unit> getOnListSelect() {
        return (Function4<View, List<? extends View>, Boolean, Boolean, Unit>) (Function4) this.onListSelect;
    }

    public final void setOnListSelect(@NotNull Function4<? super View, ? super List<? extends View>, ? super Boolean, ? super Boolean, Unit> onListSelect) {
        Preconditions.checkNotNullParameter(onListSelect, "<set-?>");
        this.onListSelect = onListSelect;
    }

    @NotNull
    public final Function4<Integer, List<Integer>, Boolean, Boolean, Unit> getOnSelectList() {
        return (Function4<Integer, List<Integer>, Boolean, Boolean, Unit>) (Function4) this.onSelectList;
    }

    public final void setOnSelectList(@NotNull Function4<? super Integer, ? super List<Integer>, ? super Boolean, ? super Boolean, Unit> onSelectList) {
        Preconditions.checkNotNullParameter(onSelectList, "<set-?>");
        this.onSelectList = onSelectList;
    }

    @NotNull
    public final Function4<View, Integer, Boolean, Boolean, Boolean> getViewFilter() {
        return (Function4<View, Integer, Boolean, Boolean, Boolean>) this.viewFilter;
    }

    public final void setViewFilter(@NotNull Function4<? super View, ? super Integer, ? super Boolean, ? super Boolean, Boolean> viewFilter) {
        Preconditions.checkNotNullParameter(viewFilter, "<set-?>");
        this.viewFilter = viewFilter;
    }

    public final int getColumns() {
        return this.columns;
    }

    /**
     * No bound is enforced, so zero or negative column counts are stored as given.
     */
    public final void setColumns(int columns) {
        this.columns = columns;
    }
}
