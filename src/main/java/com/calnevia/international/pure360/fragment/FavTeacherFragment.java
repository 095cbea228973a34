/*
 * Turns stored favourite-teacher records into TeacherViewModel items for TeacherAdapter3, and
 * opens TeacherDetailActivity with the tapped teacher's name and id. onCreateView binds the views,
 * loads the first list and builds the adapter. onStart then registers with EventBus and loads
 * again. The two favourite handlers reload only between onStart and onStop. The teachers field
 * gets each new list just before setItems is called with it, so a click position is resolved
 * against the list the adapter was last given.
 */
package com.calnevia.international.pure360.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.TeacherDetailActivity;
import com.calnevia.international.pure360.adapter.TeacherAdapter3;
import com.calnevia.international.pure360.data.repository.FavouriteDao;
import com.calnevia.international.pure360.listener.OnItemClickListener;
import com.calnevia.international.pure360.listener.event.FavouriteAddedEvent;
import com.calnevia.international.pure360.listener.event.FavouriteRemovedEvent;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.realm.model.FavouriteTeacherDbModel;
import com.calnevia.international.pure360.realm.model.TeacherDbModel;
import com.calnevia.international.pure360.view.model.TeacherViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the favourite teachers in a four-column grid. It reloads them when a teacher favourite is
 * added or removed, and each time it starts.
 */
public class FavTeacherFragment extends BaseFragment {
    /**
     * Binding from onCreateView; onDestroyView releases it, leaving rvTeacher and srRefreshClasses
     * null.
     */
    Unbinder unbinder;
    @BindView(R.id.rvTeacher)
    RecyclerView rvTeacher;
    @BindView(R.id.srRefreshClasses)
    SwipeRefreshLayout srRefreshClasses;
    /**
     * Created in onCreateView and never nulled. Every reload calls setItems on it, so reloads need
     * onCreateView to have run first.
     */
    TeacherAdapter3 adapter;
    /**
     * The list the click handler indexes; it is replaced together with the adapter's items.
     */
    private ArrayList<TeacherViewModel> teachers;

    /**
     * Copies each favourite teacher's id, name, short name, image URL and five role flags into a
     * new view model, keeping FavouriteDao's order. Favourites with no linked teacher are dropped,
     * so four records with one missing teacher give three items. The result is always a new list,
     * empty when nothing is stored.
     */
    private ArrayList<TeacherViewModel> loadFavouriteTeachers() {
        ArrayList<TeacherViewModel> teachers = new ArrayList<>();

        List<FavouriteTeacherDbModel> favTeachers = FavouriteDao.getFavouriteTeachers();

        for (FavouriteTeacherDbModel favouriteTeacherDbModel : favTeachers) {
            TeacherDbModel teacher = favouriteTeacherDbModel.getTeacher();
            // Skipping here avoids calling getters on a null teacher.
            if (teacher == null) {
                continue;
            }

            TeacherViewModel t = new TeacherViewModel();
            t.setId(teacher.getId());
            t.setName(teacher.getName());
            t.setShortName(teacher.getShortName());
            t.setImageUrl(teacher.getImageUrl());
            t.setGroupYoga(teacher.isGroupYoga());
            t.setGroupFitness(teacher.isGroupFitness());
            t.setPt(teacher.isPt());
            t.setNutritionist(teacher.isNutritionist());
            t.setPy(teacher.isPy());
            teachers.add(t);
        }


        return teachers;
    }


    /**
     * All loads, first and repeated, go through this method.
     */
    private ArrayList<TeacherViewModel> getTeachers() {
        return loadFavouriteTeachers();
    }

    public static FavTeacherFragment newInstance() {
        return new FavTeacherFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        AnalyticsTracker.trackScreen(getActivity(), "MM_Profile_Favourites_PureTeam");
        // Pull-to-refresh is disabled, so only the favourite events and onStart change the list.
        srRefreshClasses.setEnabled(false);

        // Fills the adapter at construction; onStart replaces the items again straight away.
        teachers = getTeachers();
        rvTeacher.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        adapter = new TeacherAdapter3(getActivity(), teachers);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AnalyticsTracker.trackScreen(getActivity(), "MM_Profile_Favourites_PureTeam_Card");
                Intent intent = new Intent(getActivity(), TeacherDetailActivity.class);
                // Both values are read from the teachers field at click time: the name as "title"
                // and the id as "teacherId".
                intent.putExtra("title", teachers.get(position).getName());
                intent.putExtra("teacherId", teachers.get(position).getId());
                startActivity(intent);
            }
        });
        rvTeacher.setAdapter(adapter);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter field survives this, so a recreated view builds a new adapter over the new
        // RecyclerView.
        unbinder.unbind();
    }

    /**
     * Delivered on the main thread because it updates the adapter. A successful favourite change
     * reloads the teachers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FavouriteRemovedEvent event) {
        // A failed removal leaves the grid unchanged.
        if (event.isSuccess()) {
            teachers = getTeachers();
            adapter.setItems(teachers);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, after adapter exists. Events in between are
        // missed, so the list is reloaded from the store here. The register and unregister calls
        // must stay paired.
        EventBus.getDefault().register(this);
        teachers = getTeachers();
        adapter.setItems(teachers);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the register call in onStart; a second register without this would make
        // EventBus throw.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Same reload as on removal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FavouriteAddedEvent event) {
        // Only successful adds trigger a reload.
        if (event.isSuccess()) {
            teachers = getTeachers();
            adapter.setItems(teachers);
        }
    }
}
