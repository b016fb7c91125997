package com.brisatec.medicine;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * Shows how to use the app; back closes it.
 */
public class HowToUseDialog extends Dialog {
    public HowToUseDialog(Context context) {
        super(context);
        // Must come before setContentView, as in FinishDialog.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_how_to_use);
    }
}
