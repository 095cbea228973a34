/*
 * Builds the Fuze screen. onCreateView binds the views, records a screen view, posts a
 * dark-mode-on event (onDestroy posts the matching off event) and starts loadFuzeDetail. The API
 * response fills the images, texts and buttons, while the teacher and class lists come from local
 * repositories. Once those lists are set, a delayed task scrolls to the class named by a deep link
 * and may open its schedule, using the pending fields stored by handleDeepLink. Clicks on any
 * button except back do nothing until a response has been stored in fuzeDetail.
 */
package com.calnevia.international.pure360.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calnevia.international.pure360.R;
import com.calnevia.international.pure360.activity.ClassDetailActivity;
import com.calnevia.international.pure360.activity.TeacherDetailActivity;
import com.calnevia.international.pure360.adapter.TeacherAdapter2;
import com.calnevia.international.pure360.adapter.ClassAdapter;
import com.calnevia.international.pure360.data.AppPreferences;
import com.calnevia.international.pure360.listener.OnItemClickListener;
import com.calnevia.international.pure360.listener.event.DarkModeEvent;
import com.calnevia.international.pure360.data.repository.ClassTypeRepository;
import com.calnevia.international.pure360.data.repository.TeacherRepository;
import com.calnevia.international.pure360.data.repository.UserSession;
import com.calnevia.international.pure360.network.ApiCallback;
import com.calnevia.international.pure360.network.ApiClient2;
import com.calnevia.international.pure360.util.AppUtils;
import com.calnevia.international.pure360.util.ErrorHandler;
import com.calnevia.international.pure360.util.ImageLoader;
import com.calnevia.international.pure360.util.AnalyticsTracker;
import com.calnevia.international.pure360.realm.model.ClassTypeDbModel;
import com.calnevia.international.pure360.realm.model.TeacherDbModel;
import com.calnevia.international.pure360.restful.model.request.GetFuzeDetailRequest;
import com.calnevia.international.pure360.restful.model.response.ErrorResponse;
import com.calnevia.international.pure360.restful.model.response.GetFuzeDetailResponse;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FuzeInfoFragment extends BaseFragment {
    @BindView(R.id.rvTeachers)
    RecyclerView rvTeachers;
    @BindView(R.id.svNested)
    NestedScrollView svNested;
    @BindView(R.id.ivTopImage)
    ImageView ivTopImage;
    Unbinder binding;
    @BindView(R.id.classHeader)
    TextView classHeader;
    @BindView(R.id.rvClasses)
    RecyclerView rvClasses;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.btnExploreFuze)
    Button btnExploreFuze;
    @BindView(R.id.btnTryNow)
    Button btnTryNow;
    @BindView(R.id.ivVideo)
    ImageView ivVideo;
    @BindView(R.id.tvDes2)
    TextView tvDes2;
    @BindView(R.id.ivImage2)
    ImageView ivImage2;
    @BindView(R.id.ivImage3)
    ImageView ivImage3;
    @BindView(R.id.btnInstagram)
    Button btnInstagram;
    @BindView(R.id.tvInfoTitle)
    TextView tvInfoTitle;
    @BindView(R.id.tvDes)
    TextView tvDes;
    @BindView(R.id.tvIgDes)
    TextView tvIgDes;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private ClassAdapter classAdapter;
    private TeacherAdapter2 teacherAdapter;
    /**
     * Class type id from a fuze deep link. After a successful load the delayed scroll reads it and
     * sets it back to null, so it acts once.
     */
    private String pendingClassId;
    /**
     * Only its nullness is checked: any non-null value, the string "false" included, opens the
     * matched class's schedule.
     */
    private String pendingShowSchedule;
    /**
     * Null until the first successful response. onViewClicked uses it to ignore every button
     * except back before then.
     */
    private GetFuzeDetailResponse fuzeDetail;

    public static FuzeInfoFragment newInstance() {
        FuzeInfoFragment fragment = new FuzeInfoFragment();
        return fragment;
    }

    @Override
    public void handleDeepLink() {
        super.handleDeepLink();
        // A null host is mapped to the empty string because switching on a null String throws
        // NullPointerException. Only the "fuze" host is acted on.
        switch (deepLinkUri.getHost() == null ? "" : deepLinkUri.getHost()) {
            case "fuze": {
                String classTypeId = deepLinkUri.getQueryParameter("classTypeId");
                String showSchedule = deepLinkUri.getQueryParameter("showSchedule");

                pendingClassId = classTypeId;
                pendingShowSchedule = showSchedule;
                // The stored pending deep link is cleared once its values are held in the fields
                // above.
                AppPreferences.getInstance().setPendingDeepLink(null);
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_fuze_info, container, false);
        binding = ButterKnife.bind(this, rootView);
        AnalyticsTracker.trackScreen(getActivity(), "MM_FuzeHome");
        tvTitle.setText(R.string.fuze);
        DarkModeEvent darkModeEvent = new DarkModeEvent();
        darkModeEvent.setEnabled(true);
        EventBus.getDefault().post(darkModeEvent);

        // When the stored app mode equals 4, the class and teacher lists, the button row, the
        // second image and description and the class header are hidden. onSuccess later fills some
        // of these views but never changes their visibility, so they stay hidden.
        if (AppPreferences.getInstance().getAppMode() == 4) {
            rvClasses.setVisibility(View.GONE);
            rvTeachers.setVisibility(View.GONE);
            llButton.setVisibility(View.GONE);
            ivImage2.setVisibility(View.GONE);
            tvDes2.setVisibility(View.GONE);
            classHeader.setVisibility(View.GONE);
        }

        loadFuzeDetail();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DarkModeEvent darkModeEvent = new DarkModeEvent();
        darkModeEvent.setEnabled(false);
        EventBus.getDefault().post(darkModeEvent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    private void loadFuzeDetail() {
        // Both callbacks call hideLoading, but only while the fragment still has an activity.
        showLoading();

        GetFuzeDetailRequest request = new GetFuzeDetailRequest();
        request.setLanguageId(AppUtils.getLanguageId(AppPreferences.getInstance().getLanguage()));

        ApiClient2.getFuzeDetail(request, new ApiCallback<GetFuzeDetailResponse>() {
            @Override
            public void onSuccess(GetFuzeDetailResponse response) {
                if (getActivity() != null) {
                    hideLoading();
                    // Stored before the getView check. If the view is already gone, the method
                    // stops here and nothing is drawn.
                    fuzeDetail = response;
                    if (getView() == null) return;
                    ImageLoader.load(getActivity(), response.getData().getTopImage(), ivTopImage);
                    ImageLoader.load(getActivity(), response.getData().getVideoImage(), ivVideo);
                    ImageLoader.load(getActivity(), response.getData().getImage2(), ivImage2);
                    ImageLoader.load(getActivity(), response.getData().getImage3(), ivImage3);
                    tvInfoTitle.setText(response.getData().getTitle());
                    tvDes.setText(response.getData().getDescription1());
                    tvDes2.setText(response.getData().getDescription2());
                    tvIgDes.setText(response.getData().getIgDescription());
                    classHeader.setText(R.string.the_classes);

                    // Members see only btnExploreFuze; others see btnInstagram and btnTryNow.
                    // Instagram and Explore lead to the same click branch.
                    if (response.getData().isFuzeMember()) {
                        btnExploreFuze.setVisibility(View.VISIBLE);
                        btnInstagram.setVisibility(View.GONE);
                        btnTryNow.setVisibility(View.GONE);
                    } else {
                        btnExploreFuze.setVisibility(View.GONE);
                        btnInstagram.setVisibility(View.VISIBLE);
                        btnTryNow.setVisibility(View.VISIBLE);
                    }

                    final ArrayList<TeacherDbModel> teachers = TeacherRepository.getTeachers(true, "isFuze");

                    rvTeachers.setLayoutManager(new LinearLayoutManager(getActivity()));
                    teacherAdapter = new TeacherAdapter2(getActivity(), teachers);
                    // position indexes the same teachers list handed to the adapter. The analytics
                    // event is skipped for guests, but the detail screen opens either way.
                    teacherAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            if (!UserSession.isGuest()) {
                                AnalyticsTracker.trackEvent(getActivity(), "MM_FuzeHome_Instructor");
                            }
                            Intent intent = new Intent(getActivity(), TeacherDetailActivity.class);
                            intent.putExtra("title", teachers.get(position).getName());
                            intent.putExtra("teacherId", teachers.get(position).getId());
                            startActivity(intent);
                        }
                    });
                    rvTeachers.setAdapter(teacherAdapter);

                    final ArrayList<ClassTypeDbModel> list = ClassTypeRepository.getClassTypes(true, "FUZE");

                    rvClasses.setLayoutManager(new LinearLayoutManager(getActivity()));
                    classAdapter = new ClassAdapter(getActivity(), list);
                    // Class rows open ClassDetailActivity with the name as title and the id, and
                    // log no analytics event.
                    classAdapter.setOnItemClickListener((position) -> {
                        Intent intent = new Intent(getActivity(), ClassDetailActivity.class);
                        intent.putExtra("title", list.get(position).getName());
                        intent.putExtra("classId", list.get(position).getId());
                        getActivity().startActivity(intent);
                    });
                    rvClasses.setAdapter(classAdapter);

                    // Scroll to the class from the deep link and optionally open its schedule
                    svNested.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() == null || getView() == null) return;
                            if (pendingClassId != null) {
                                for (int i = 0; i < list.size(); i++) {
                                    // Ids are compared as text, ignoring case, against the query
                                    // value. The loop does not stop at a match, so every item with
                                    // that id is handled.
                                    if (String.valueOf(list.get(i).getId()).equalsIgnoreCase(pendingClassId)) {
                                        View child = rvClasses.getChildAt(i);
                                        // The target is the row's offset inside rvClasses plus
                                        // rvClasses' offset in its parent: a row at y 240 in a
                                        // list at y 900 gives 1140. A row not yet laid out counts
                                        // as 0, which scrolls to the top of the list.
                                        final float y = (child != null ? child.getY() : 0) + rvClasses.getY();
                                        svNested.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                svNested.fling(0);
                                                svNested.smoothScrollTo(0, (int) y);
                                            }

                                        });
                                        // When a schedule value is present, the matched class's
                                        // detail screen opens with isViewSchedule true while the
                                        // scroll runs.
                                        if (pendingShowSchedule != null) {
                                            Intent intent = new Intent(getActivity(), ClassDetailActivity.class);
                                            intent.putExtra("title", list.get(i).getName());
                                            intent.putExtra("classId", list.get(i).getId());
                                            intent.putExtra("isViewSchedule", true);
                                            getActivity().startActivity(intent);
                                        }
                                    }
                                }
                                // Cleared after the loop whether or not anything matched;
                                // pendingShowSchedule is left unchanged.
                                pendingClassId = null;
                            }
                        }
                    }, 500);
                }
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                // Errors go to ErrorHandler only while the fragment is attached; a detached
                // fragment drops them.
                if (getActivity() != null) {
                    hideLoading();
                    ErrorHandler.handleError(errorResponse, getActivity());
                }
            }
        });
    }

    @OnClick({R.id.ibBack, R.id.btnExploreFuze, R.id.ivVideo, R.id.btnTryNow, R.id.btnInstagram})
    public void onViewClicked(View view) {
        // Until fuzeDetail is set, only the back button responds, because the other branches read
        // fields of the response.
        if (fuzeDetail == null && view.getId() != R.id.ibBack) return;
        switch (view.getId()) {
            case R.id.ibBack: {
                getActivity().onBackPressed();
                break;
            }
            case R.id.btnInstagram:
            case R.id.btnExploreFuze: {
                if (!UserSession.isGuest()) {
                    AnalyticsTracker.trackEvent(getActivity(), "MM_FuzeHome_Instagram");
                }
                // A null Instagram URL does nothing. Otherwise the Instagram app is tried first by
                // package name. If that app is missing, ActivityNotFoundException sends the same
                // URL to any app that can view it.
                String igUrl = fuzeDetail.getData().getInstagram();
                if (igUrl != null) {
                    Uri uri = Uri.parse(igUrl);
                    Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
                    likeIng.setPackage("com.instagram.android");
                    try {
                        startActivity(likeIng);
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(igUrl)));
                    }
                }
                break;
            }
            // Try Now and video clicks log events only for non-guest users, then pass the matching
            // URL from the response to AppUtils.
            case R.id.btnTryNow: {
                if (!UserSession.isGuest()) {
                    AnalyticsTracker.trackEvent(getActivity(), "MM_FuzeHome_TryNow");
                }
                AppUtils.openWebPage(getActivity(), null, fuzeDetail.getData().getTryNow());
                break;
            }
            case R.id.ivVideo: {
                if (!UserSession.isGuest()) {
                    AnalyticsTracker.trackEvent(getActivity(), "MM_FuzeHome_Video");
                }
                AppUtils.openVideo(getActivity(), fuzeDetail.getData().getVideoUrl());
                break;
            }
        }
    }
}
