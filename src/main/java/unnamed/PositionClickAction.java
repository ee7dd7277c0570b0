/*
 * Provides a shared Kotlin lambda of three arguments, held in INSTANCE, whose body only checks
 * that the view is not null.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class PositionClickAction extends Lambda implements Function3 {
    public static final PositionClickAction INSTANCE;

    public PositionClickAction() {
        super(3);
    }

    public final void onClick(@NotNull View view, int position, boolean flag) {
        Preconditions.checkNotNullParameter(view, "<anonymous parameter 0>");
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The position is read through Number.intValue, so any Number is accepted; a null flag
        // throws on unboxing.
        this.onClick((View)p1, ((Number)p2).intValue(), (Boolean)p3);
        return Unit.INSTANCE;
    }

    static {
        PositionClickAction instance = new PositionClickAction();
        INSTANCE = instance;
    }
}
