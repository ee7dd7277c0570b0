/*
 * Provides a shared Kotlin lambda of four arguments, held in INSTANCE, that checks the list for
 * null and logs the selection through TabLayoutLog.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SelectListAction extends Lambda implements Function4 {
    public static final SelectListAction INSTANCE;

    public SelectListAction() {
        super(4);
    }

    public final void onSelectList(int position, @NotNull List<Integer> selectList, boolean reselect, boolean fromUser) {
        Preconditions.checkNotNullParameter(selectList, "selectList");
        // For position 2, an ArrayList holding 1 and 2, reselect true and fromUser false, the
        // message is "2]->[1, 2] reselect:true fromUser:false".
        TabLayoutLog.log("" + position + "]->" + selectList + " reselect:" + reselect + " fromUser:" + fromUser);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        this.onSelectList(((Number)p1).intValue(), (List)p2, (Boolean)p3, (Boolean)p4);
        return Unit.INSTANCE;
    }

    static {
        SelectListAction instance = new SelectListAction();
        INSTANCE = instance;
    }
}
