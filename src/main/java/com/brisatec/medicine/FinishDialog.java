/*
 * Exit confirmation dialog with a banner ad and two buttons: quit dismisses the dialog and
 * finishes the activity passed in, while cancel only dismisses it. The constructor sets the layout
 * and starts the ad request as soon as the dialog is built, before show(). The button listeners
 * are attached in onCreate, which runs on the first show.
 */
package com.brisatec.medicine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FinishDialog extends Dialog {
    Context mContext;
    Button btnCancel, btnQuit;
    Activity mainActivity;
    AdView mAdView;
    AdRequest adRequest;
    public FinishDialog(Context context, Activity mActivity) {
        super(context);
        Log.i("sinwhod","FinishDialog");
        mContext = context;
        mainActivity = mActivity;

        // Must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_finish);
        mAdView = (AdView)findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        // 0 is fully transparent, so the ad has no background of its own behind it.
        mAdView.setBackgroundColor(0);
        mAdView.loadAd(adRequest);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background replaces the default dialog background, so only the
        // layout's own drawing shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        btnQuit = (Button)findViewById(R.id.btn_quit);
        btnCancel = (Button)findViewById(R.id.btn_cancel);

        btnQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("sinwhod","quit");
                // The dialog's window is removed before the owning activity finishes.
                dismiss();
                mainActivity.finish();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("sinwhod","cancel");
                dismiss();
            }
        });
    }
}
