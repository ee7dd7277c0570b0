/*
 * Provides a shared Kotlin lambda of four arguments, held in INSTANCE, that checks the view for
 * null and answers false for every input.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ViewFilterAction extends Lambda implements Function4 {
    public static final ViewFilterAction INSTANCE;

    public ViewFilterAction() {
        super(4);
    }

    @NotNull
    public final Boolean filter(@NotNull View view, int i, boolean s, boolean y) {
        Preconditions.checkNotNullParameter(view, "<anonymous parameter 0>");
        return false;
    }

    @Override
    public Object invoke(Object o, Object o2, Object o3, Object o4) {
        // Returns the Boolean from filter directly, unlike the Unit-returning actions; a null in
        // either flag argument throws on unboxing.
        return this.filter((View)o,((Number)o2).intValue(),(Boolean)o3, (Boolean)o4);
    }

    static {
        ViewFilterAction instance = new ViewFilterAction();
        INSTANCE = instance;
    }
}
