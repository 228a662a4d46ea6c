/*
 * Lets the user pick a career from two lists loaded from the raw career resource. One list shows
 * categories and the other shows the careers of the chosen category. Clicking a category moves the
 * selection and refills the career list. Clicking a career stores its string in selectedCareer,
 * unbinds the presenter and calls r().g().
 */
package me.oblato.fizz.presentation.user;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import me.ele.jarvis_core.framework.z_base.JarvisPresenter;
import me.oblato.fizz.R;
import me.oblato.fizz.api.model.CareerItem;
import me.oblato.fizz.databinding.UserCareerActivityBinding;
import me.oblato.fizz.widget.adapter.HomeAdapter;

public class UserCareerPresenter extends JarvisPresenter<UserCareerActivityBinding> {

    String selectedCareer;

    private EasyRecyclerView categoryView;
    private EasyRecyclerView careerView;

    private HomeAdapter categoryAdapter;
    private CareerAdapter careerAdapter;
    /**
     * Index of the selected category. It starts at 0, matching the careers of category 0 that are
     * shown first.
     */
    private int selectedIndex;

    @Override
    public void j_() {
        super.j_();
        categoryView = s().categoryList;
        careerView = s().careerList;
        categoryView.a(new com.jude.easyrecyclerview.b.a_2(ContextCompat.getColor(q(), R.color.gray), 1));
        careerView.a(new com.jude.easyrecyclerview.b.a_2(ContextCompat.getColor(q(), R.color.gray), 1));
        categoryView.setLayoutManager(new LinearLayoutManager(q()));
        careerView.setLayoutManager(new LinearLayoutManager(q()));
        categoryView.setAdapter(categoryAdapter = new HomeAdapter(q()));
        careerView.setAdapter(careerAdapter = new CareerAdapter(q()));

        // Gson reads the whole array, and the stream is closed in finally with any close error
        // ignored. The resource must hold at least one category, since list.get(0) is read right
        // after.
        InputStream is = q().getResources().openRawResource(R.raw.career);
        final ArrayList<CareerItem> list;
        try {
            list = new Gson().fromJson(new InputStreamReader(is),
                    new TypeToken<ArrayList<CareerItem>>() {
                    }.getType());
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
        categoryAdapter.a(list);
        careerAdapter.a(list.get(0).getCareers());
        categoryAdapter.a(position -> {
            // Example: with selectedIndex 0 and a click on position 2, item 0 is marked unselected
            // and passed to c(0), and item 2 is marked selected and passed to c(2). Then
            // careerAdapter.j() is called and category 2's careers are handed to
            // careerAdapter.a(...).
            categoryAdapter.c(selectedIndex);
            list.get(selectedIndex).setSelected(false);
            selectedIndex = position;
            list.get(position).setSelected(true);
            categoryAdapter.c(selectedIndex);
            careerAdapter.j();
            careerAdapter.a(list.get(position).getCareers());
        });
        careerAdapter.a(index -> {
            selectedCareer = careerAdapter.i(index);
            new com.jude.binding.PresenterUnbinder(this).unbindPresenter(q());
            r().g();
        });
    }

    class CareerAdapter extends com.jude.easyrecyclerview.a.e_2<String> {

        public CareerAdapter(Context context) {
            super(context);
        }

        @Override
        public com.jude.easyrecyclerview.a.a_2 d(ViewGroup parent, int viewType) {
            // Every view type gets the same TitleViewHolder.
            return new TitleViewHolder(parent);
        }
    }

    class TitleViewHolder extends com.jude.easyrecyclerview.a.a_2 {

        private TextView titleView;

        public TitleViewHolder(ViewGroup parent) {
            super(parent, R.layout.user_career_item);
            titleView = (TextView) a.findViewById(R.id.title);
        }

        public void bindTitle(String title) {
            titleView.setText(title);
        }

        @Override
        public void b(Object data) {
            bindTitle((String) data);
        }
    }
}
