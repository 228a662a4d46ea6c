/*
 * Presents an upgrade prompt configured entirely from fragment arguments: versionName, updateInfo,
 * force and downloaded. The downloaded flag picks both the button label and whether the confirm
 * button calls Callback.onInstall or onDownload. force hides the cancel button and makes back a
 * no-op. The dialog dismisses itself after either button. The callback must be set by the code
 * that creates the dialog, because it is not kept in the arguments.
 */
package me.oblato.gaia.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import me.oblato.gaia.R;

public class UpgradeDialog extends DialogFragment {

    private TextView contentText;

    private TextView cancelText;

    private TextView upgradeText;

    private TextView downloadedText;

    private TextView versionNameText;

    public interface Callback {
        void onInstall();

        void onDownload();
    }

    Callback callback;


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.UpgradeDialogTheme) {
            @Override
            public void onBackPressed() {
                // Back closes the dialog only when the update is optional; a forced update
                // swallows it, and touches outside are ignored in both cases.
                if (!getArguments().getBoolean("force")) {
                    super.onBackPressed();
                }
            }
        };
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.upgrade_dialog, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        versionNameText = (TextView) view.findViewById(R.id.tv_version_name);
        downloadedText = (TextView) view.findViewById(R.id.tv_downloaded);
        contentText = (TextView) view.findViewById(R.id.tv_content);
        cancelText = (TextView) view.findViewById(R.id.tv_cancel);
        upgradeText = (TextView) view.findViewById(R.id.tv_upgrade);

        versionNameText.setText("(" + getArguments().getString("versionName") + ")");

        contentText.setText(getArguments().getString("updateInfo"));

        if (getArguments().getBoolean("force")) {
            // INVISIBLE rather than GONE keeps the cancel button's space, so the layout does not
            // shift for forced updates.
            cancelText.setVisibility(View.INVISIBLE);
        }
        // The downloaded label appears only when a file is already on disk, and the button then
        // reads as install instead of update.
        if (!getArguments().getBoolean("downloaded")) {
            downloadedText.setVisibility(View.GONE);
            upgradeText.setText("立即更新");
        } else {
            downloadedText.setVisibility(View.VISIBLE);
            upgradeText.setText("立即安装");
        }

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }

        });

        upgradeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback == null) {
                    // not set when the system recreates the fragment
                } else if (getArguments().getBoolean("downloaded")) {
                    callback.onInstall();
                } else {
                    callback.onDownload();
                }
                // Runs on every click, so with no callback the dialog just closes and nothing is
                // downloaded or installed.
                dismiss();
            }
        });
    }
}
