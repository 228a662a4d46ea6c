/*
 * Handles the report form: the user selects one category from a three-column tag grid, attaches
 * one to nine evidence images and writes a description. submitReport resolves every image to a
 * URL, uploading local files and keeping "http" ones, then submits the category and description
 * joined by a colon together with those URLs. j_ must run before any callback. It injects
 * reportRepo and uploader, loads the categories from the report string array, and registers this
 * presenter as both listeners of the photo group.
 */
package me.oblato.fizz.presentation.user;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.binding.PresenterBinder;
import com.jude.exgridview.PieceViewGroup;
import com.jude.library.imageprovider.c_2;

import io.a.i_2;
import io.a.l;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.ele.jarvis_core.framework.z_base.JarvisPresenter;
import me.oblato.device.ScreenUtils;
import me.oblato.fizz.R;
import me.oblato.fizz.api.FizzService;
import me.oblato.fizz.api.FileUploader;
import me.oblato.fizz.di.ErrorHandlingTransformer;
import me.oblato.fizz.base.di.ComponentHolder;
import me.oblato.fizz.databinding.UserReportActivityBinding;
import me.oblato.fizz.util.ToastUtil;
import me.oblato.fizz.widget.ImageItemView;

public class UserReportPresenter extends JarvisPresenter<UserReportActivityBinding> implements
        PieceViewGroup.a_2, PieceViewGroup.b_2 {

    FizzService reportRepo;
    FileUploader uploader;
    int selectedType;
    private RecyclerView reportRecycler;
    private ReportTagAdapter reportAdapter;
    private List<String> reportTypes;
    /**
     * Absolute paths in the order their image views were added; a(int) removes by index, so this
     * list has to stay in step with the photo group's children.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Starts as an empty string, so submitting without typing hits the description check.
     */
    public android.a.i<String> description = new android.a.i<>("");

    private void addImageView(File file) {
        imagePaths.add(file.getAbsolutePath());
        ImageItemView imageView = new ImageItemView(q());
        imageView.setImage(file);
        s().photoGroup.addView(imageView);
    }
    @Override
    public void a() {
        // Nine is the cap: at exactly nine paths the picker isn't opened, and because paths are
        // added only through this picker, the count can't go past nine.
        if (imagePaths.size() == 9) {
            ToastUtil.showToast(q(), "最多上传9张图片");
            return;
        }
        c_2.a(q()).a(file -> {
            addImageView(file);
        });
    }
    @Override
    public void a(int i) {
        imagePaths.remove(i);
    }
    public void submitReport(View v) {
        // Both checks stop early with a toast; nothing is uploaded without at least one image and
        // a non-empty description.
        if (imagePaths == null || imagePaths.size() == 0) {
            ToastUtil.showToast(q(), "请上传证据截图");
            return;
        }
        if (TextUtils.isEmpty(this.description.b())) {
            ToastUtil.showToast(q(), "请描述举报内容");
            return;
        }
        // local images are uploaded first, remote ones are passed on as they are
        i_2.a(imagePaths).
                a((io.a.d.e_2<String, l<String>>) path -> path.startsWith("http") ? i_2.a(path) : uploader
                        .uploadImage(new File(path), (com.h.a.e.i) null)).g().b((io.a.d.e_2<List<String>, io.a.b_2>) imageUrls -> reportRepo
                .submitWithImages(selectedType, reportTypes.get(reportAdapter.getSelectedPosition()) + ":" +
                        this.description.b(), imageUrls))
                .a(ErrorHandlingTransformer.silentlyWithLogout())
                .c(() -> {
                    // Runs only after every image has been resolved and the report submitted. The
                    // text sent is the selected category, a colon, then the description; for
                    // example, category "Spam" with "abc" gives "Spam:abc".
                    ToastUtil.showToast(q(), "举报成功");
                    r().g();
                });
    }

    @Override
    public void j_() {
        super.j_();
        ComponentHolder.getComponent().inject(this);
        new PresenterBinder(q()).bindPresenter(this);

        reportRecycler = s().recycler;
        // Three tags per row, each with 6 dp of space below it from the decoration.
        reportRecycler.setLayoutManager(new GridLayoutManager(q(), 3));
        // Category labels come from the report string array, and the selected index into this list
        // picks the prefix of the submitted text.
        reportTypes = Arrays.asList(q().getResources().getStringArray(R.array.report));
        reportRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, ScreenUtils.dpToPx(6));
            }
        });
        reportRecycler.setAdapter(reportAdapter = new ReportTagAdapter(reportTypes));
        s().photoGroup.setOnAskViewListener(this);
        s().photoGroup.setOnViewDeleteListener(this);
    }

    class ReportTagAdapter extends RecyclerView.Adapter {
        private List<String> items;
        /**
         * Starts at 0, so the first category is selected until the user taps another.
         */
        private int selectedPosition;
        public ReportTagAdapter(List<String> list) {
            this.items = list;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            return createHolder(parent, type);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ReportTagViewHolder) holder, position);
        }

        public void bindItem(ReportTagViewHolder holder, int position) {
            holder.bind(items.get(position));
        }

        public ReportTagViewHolder createHolder(ViewGroup parent, int type) {
            return new ReportTagViewHolder(LayoutInflater.from(q()).inflate(R.layout
                    .view_holder_single_string, parent, false));
        }
        public int getSelectedPosition() {
            return selectedPosition;
        }
        class ReportTagViewHolder extends RecyclerView.ViewHolder {
            private TextView label;
            public ReportTagViewHolder(View itemView) {
                super(itemView);
                label = (TextView) itemView.findViewById(R.id.tv_name);
            }

            public void bind(String s) {
                label.setText(s);
                // Only the row whose position equals selectedPosition gets the primary background;
                // every other row gets light gray.
                if (getAdapterPosition() == selectedPosition) {
                    label.setBackgroundResource(R.color.colorPrimary);
                } else {
                    label.setBackgroundResource(R.color.gray_light);
                }
                itemView.setOnClickListener(ocl -> {
                    // A full notifyDataSetChanged rebinds every row, which is what clears the
                    // previous highlight.
                    selectedPosition = getLayoutPosition();
                    ReportTagAdapter.this.notifyDataSetChanged();
                });
            }
        }
    }
}
