package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.lannetia.lfgilktlur.R;

/** The dialog the news screen's image button opens: a short note with a button that closes it. */
public final class InfoDialog extends Dialog {
    public InfoDialog(@NonNull3 Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_info);
        findViewById(R.id.info_dialog_close).setOnClickListener(v -> dismiss());
    }
}
