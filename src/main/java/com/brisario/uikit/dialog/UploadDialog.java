/*
 * A non-cancelable progress dialog showing an ArcProgress from the dialog_upload layout. setTitle
 * and setErr change the arc's bottom text and colour and toggle cancelability, so an error state
 * can be closed while a normal one cannot.
 */
package com.brisario.uikit.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.brisario.uikit.R;
import com.github.lzyzsd.circleprogress.ArcProgress;

public class UploadDialog extends AlertDialog {

    /**
     * Assigned in onCreate, so setProgress, setTitle and setErr must wait until the dialog has
     * been created, e.g. by show().
     */
    private ArcProgress mProgressBar;

    public UploadDialog(@NonNull Context context) {
        super(context, R.style.dialogStyle);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upload);
        mProgressBar = findViewById(R.id.arc_progress);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void setProgress(int progress) {
        mProgressBar.setProgress(progress);
    }

    /**
     * Restores non-cancelable mode, undoing a preceding setErr.
     */
    public void setTitle(String title) {
        int colorProgress = Color.parseColor("#0D78F5");
        mProgressBar.setBottomText(title);
        mProgressBar.setTextColor(colorProgress);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * After an error the user may close the dialog with back or by touching outside it.
     */
    public void setErr(String err) {
        int colorErr = Color.parseColor("#FF4155");
        mProgressBar.setBottomText(err);
        mProgressBar.setTextColor(colorErr);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }
}
