/*
 * Reacts to an approved review of a recorded video. It shows a toast, saves the path in the
 * database, then queues the upload.
 */
package me.oblato.fizz.presentation.discover;

import android.content.Context;

import me.oblato.device.ContextHolder;
import me.oblato.fizz.database.DatabaseHelper;
import me.oblato.fizz.util.ToastUtil;
import me.oblato.ksyex.ReviewReceiver;

public class VideoFileReceiver extends ReviewReceiver {
    @Override
    public void onVideoApproved(Context context, String videoPath) {
        ToastUtil.showToast(ContextHolder.getContext(),
                "审核通过后请在个人主页查看");
        // The path is saved before the upload starts, so it is stored even if the upload fails.
        new DatabaseHelper(context).saveVideoPath(videoPath);
        UploadVideoService.startUpload(context, videoPath);
    }
}
