/*
 * Provides a shared do-nothing Kotlin lambda of four arguments, held in INSTANCE, whose body only
 * checks its list argument for null.
 */
package unnamed;

import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ListSelectAction extends Lambda implements Function4 {
    public static final ListSelectAction INSTANCE;

    public ListSelectAction() {
        super(4);
    }

    public final void onListSelect(@Nullable2 View view, @NotNull List<? extends View> list, boolean x, boolean y) {
        Preconditions.checkNotNullParameter(list, "<anonymous parameter 1>");
    }

    @Override
    public Object invoke(Object o, Object o2, Object o3, Object o4) {
        // Unboxing either Boolean cast throws NullPointerException if that argument is null; after
        // the call, Kotlin's Unit is returned.
        this.onListSelect((View)o, (List)o2, (Boolean)o3, (Boolean)o4);
        return Unit.INSTANCE;
    }

    static {
        ListSelectAction instance = new ListSelectAction();
        INSTANCE = instance;
    }
}
