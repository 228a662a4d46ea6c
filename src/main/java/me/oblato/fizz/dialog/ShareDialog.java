/*
 * Builds an AlertDialog from dialog_share that holds a grid of share platforms and a QR code image
 * for the given content. The grid's entries come from the static platforms array, and row clicks
 * go straight to the listener the caller supplies. The QR bitmap is produced inside a Callable
 * handed to i_2.a, composed with IoMainTransformer, and set on qrImage when the result arrives.
 * The close button and dismiss() both close the same AlertDialog.
 */
package me.oblato.fizz.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bilibili.socialize.share.core.e_2;

import io.a.i_2;

import java.util.concurrent.Callable;

import me.oblato.device.ScreenUtils;
import me.oblato.fizz.R;
import me.oblato.fizz.di.IoMainTransformer;

public class ShareDialog {

  /**
   * Shared by every dialog; array order is grid order, so with three columns these six entries
   * fill two rows.
   */
  private static ShareItem[] platforms = new ShareItem[] {
      new ShareItem(e_2.WEIXIN_MONMENT),
      new ShareItem(e_2.WEIXIN),
      new ShareItem(e_2.SINA),
      new ShareItem(e_2.QQ),
      new ShareItem(e_2.QZONE),
      new ShareItem(e_2.COPY)
  };

  private AlertDialog dialog;
  private GridView gridView;
  private ImageView qrImage;

  public ShareDialog(final Context context, String content, AdapterView.OnItemClickListener clickListener) {
    // Inflated with no parent, because the AlertDialog builder attaches the view later.
    View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);

    gridView = (GridView) view.findViewById(R.id.grid);
    qrImage = (ImageView) view.findViewById(R.id.iv_qr);

    view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });

    // Starts before the AlertDialog exists; the bitmap may arrive after show() and is then set on
    // qrImage.
    loadQrCode(context, content);

    setupGrid(context, gridView, clickListener);

    // The dialog is created here but not shown; show() must be called separately.
    dialog = new AlertDialog.Builder(context).setView(view).create();
  }

  private void setupGrid(final Context context, GridView gridView, AdapterView.OnItemClickListener clickListener) {

    // The layout id 0 is never used, because getView below inflates its own item layout.
    ArrayAdapter<ShareItem> adapter = new ArrayAdapter<ShareItem>(context, 0, platforms) {
      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every getView call inflates a new item view.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bili_socialize_shareboard_item, parent, false);

        // Removes the item layout's own background so the grid's look shows through.
        itemView.setBackgroundDrawable(null);

        ImageView iconView = (ImageView) itemView.findViewById(R.id.bili_socialize_shareboard_image);
        TextView nameView = (TextView) itemView.findViewById(R.id.bili_socialize_shareboard_pltform_name);

        ShareItem item = getItem(position);
        iconView.setImageResource(item.iconRes);
        nameView.setText(item.labelRes);

        return itemView;
      }
    };

    // Three columns stretched from an 80dp base width, matching the six fixed entries in two rows.
    gridView.setNumColumns(3);
    gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
    gridView.setColumnWidth(ScreenUtils.dpToPx(80));
    gridView.setAdapter(adapter);
    gridView.setOnItemClickListener(clickListener);
  }

  private void loadQrCode(Context context, String content) {
    Callable<Bitmap> callable = new Callable<Bitmap>() {

      @Override
      public Bitmap call() {
        return buildQrBitmap();
      }

      public Bitmap buildQrBitmap() {
        // The launcher icon is decoded on every QR build and passed to the generator through
        // a(mLogo).
        Bitmap mLogo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        com.e.a.a.a_2.a_3 qrCode = new com.e.a.a.a_2.a_3().a(content)
                .c(ScreenUtils.dpToPx(91))
                .a(true)
                .a(1.0f)
                .a(ScreenUtils.dpToPx(10))
                .b(0.4f)
                .a(mLogo)
                .b(ScreenUtils.dpToPx(5));

        return qrCode.a();
      }
    };

    // Only a success handler is given; no error handler is attached at this call.
    i_2.a(callable).a(IoMainTransformer.create()).d(bitmap -> {
      qrImage.setImageBitmap(bitmap);
    });
  }

  public void show() {
    dialog.show();
  }

  public void dismiss() {
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  /**
   * Pairs a platform with the label and icon resources that the grid's getView reads.
   */
  public static class ShareItem {
    public e_2 platform;
    public int labelRes;
    public int iconRes;

    public ShareItem(e_2 platform) {
      this.platform = platform;

      // Each of the six entries in platforms has its own case; the default is reached only for
      // other e_2 values a caller passes in.
      switch (this.platform) {
        case SINA:
          setResources(R.string.bili_socialize_text_sina_key, R.drawable.share_sina);
          break;
        case WEIXIN:
          setResources(R.string.bili_socialize_text_weixin_key, R.drawable.share_wechat);
          break;
        case WEIXIN_MONMENT:
          setResources(R.string.bili_socialize_text_weixin_circle_key, R.drawable.share_wxcircle);
          break;
        case QQ:
          setResources(R.string.bili_socialize_text_qq_key, R.drawable.share_qq);
          break;
        case QZONE:
          setResources(R.string.bili_socialize_text_qq_zone_key, R.drawable.share_qzone);
          break;
        case COPY:
          setResources(R.string.bili_socialize_text_copy_url, R.drawable.share_copy_url);
          break;
        default:
          setResources(R.string.bili_share_sdk_others, R.drawable.share_sms);
          break;
      }
    }

    private void setResources(int labelRes, int iconRes) {
      this.labelRes = labelRes;
      this.iconRes = iconRes;
    }
  }
}
