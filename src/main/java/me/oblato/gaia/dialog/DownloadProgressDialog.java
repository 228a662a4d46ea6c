/*
 * Shows download progress in a dialog the user cannot dismiss, and acts as a DownloadListener that
 * closes itself on cancel, success or failure. Progress updates are posted through a Handler
 * created in onViewCreated, so text and bar changes run on the thread that built the view.
 */
package me.oblato.gaia.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import me.oblato.gaia.R;
import me.oblato.gaia.download.DownloadListener;
import me.oblato.gaia.util.FileSizeFormatter;

public class DownloadProgressDialog extends DialogFragment implements DownloadListener {

    private TextView progressText;

    private ProgressBar progressBar;

    /**
     * Stays null until the view exists, so progress reported before then is dropped rather than
     * queued.
     */
    Handler handler;

    @Override
    public void onCancelled() {
        dismiss();
    }

    @Override
    public void onProgress(final long sofar, final long total) {
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (progressText != null) {
                        progressText.setText(FileSizeFormatter.format(sofar) + "/" + FileSizeFormatter.format(total));
                        // Multiplying by 100L before dividing keeps the percent in long
                        // arithmetic; for example, 3145728 of 10485760 bytes gives 30.
                        progressBar.setProgress((int) (sofar * 100L / total));
                    }
                }
            });
        }
    }

    @Override
    public void onSuccess(File file) {
        dismiss();
    }

    @Override
    public void onFailure(IOException e) {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.UpgradeDialogTheme) {
            @Override
            public void onBackPressed() {
                // Back is ignored while the download is running.
            }
        };
        dialog.setCanceledOnTouchOutside(false);
        // Together with the back override above, this leaves the download callbacks as the only
        // way this dialog closes.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.progress_dialog, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handler = new Handler();
        progressText = (TextView) view.findViewById(R.id.tv_sofar);
        progressBar = (ProgressBar) view.findViewById(R.id.progress);
    }
}
