/*
 * Shows a list dialog pinned to the bottom of the screen. The constructor inflates a layout that
 * holds a RecyclerView and a cancel button, adds rounded corners of 8dp, and wraps it all in an
 * AlertDialog. setAdapter must be called before showDialog, because showDialog reads the adapter's
 * item count to size the window.
 */
package me.oblato.fizz.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.a.e_2;

import me.oblato.device.ScreenUtils;
import me.oblato.fizz.R;
import me.oblato.fizz.widget.RoundedCornerDecoration;

public class BottomListDialog {

    private AlertDialog dialog;
    private RecyclerView recyclerView;

    public BottomListDialog(Context context) {
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_ios_like_list_bottom, null);
        recyclerView = (RecyclerView) dialogLayout.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        RoundedCornerDecoration decoration = new RoundedCornerDecoration(recyclerView);
        decoration.setCornerRadius(ScreenUtils.dpToPx(8));
        recyclerView.addItemDecoration(decoration);
        // The lambda reads the dialog field only when clicked, and the field is assigned a few
        // statements later, so by then it is set.
        dialogLayout.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());

        dialog = new AlertDialog.Builder(context, R.style.CustomDialog)
                .setView(dialogLayout)
                .create();
    }

    /**
     * The window is sized after show(): 48dp per row, with at most 6 rows visible, plus a fixed
     * extra. For 3 items the height is 48*3+72 = 216dp, and for 10 items it is 48*6+96 = 384dp.
     */
    public void showDialog() {
        dialog.show();
        int height = 0;
        // getAdapter() returns null until setAdapter has been called, so this line needs an
        // adapter already in place.
        int itemCount = recyclerView.getAdapter().getItemCount();
        if (itemCount > 6) {
            height = ScreenUtils.dpToPx(48) * 6 + ScreenUtils.dpToPx(96);
        } else {
            height = ScreenUtils.dpToPx(48) * itemCount + ScreenUtils.dpToPx(72);
        }
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setAdapter(e_2 adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
