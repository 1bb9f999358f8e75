/*
 * Builds a home screen with a paged banner and three collapsible lists of parents, mate and
 * friends entries drawn from BaseModel's static lists. Tapping a banner page opens DetailActivity
 * with that page's model and type 0. The three header layouts act as an accordion: a header click
 * flips its own flag, folds the other two lists and clears their flags, then shows or hides its
 * own list. Every handler must keep the three flags, the header checked states, the arrow
 * rotations and the list visibility in step; an arrow at 0 degrees means open and -90 means
 * folded.
 */
package com.renbebex.android.rensh.shell.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbebex.android.rensh.shell.R;
import com.renbebex.android.rensh.shell.activity.DetailActivity;
import com.renbebex.android.rensh.shell.adapter.HomeListAdapter;
import com.renbebex.android.rensh.shell.model.BaseModel;
import com.renbebex.android.rensh.shell.view.CheckableLayout;
import com.to.aboomy.banner.Banner;
import com.to.aboomy.banner.HolderCreator;

import java.util.List;

public class HomeFragment extends Fragment {
    /**
     * Holds only the most recent adapter; each header click replaces it with a new one bound to
     * that header's list.
     */
    private HomeListAdapter adapter;
    //是否选择父母
    boolean isClickParents = true;
    //是否选择配偶
    boolean isClickMate = false;
    //是否选择朋友
    boolean isClickFriends = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xfrs_home_fragment, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        initBanner(view);
        initCheckList(view);
    }

    private void initBanner(View view) {
        List<BaseModel> bannerList = BaseModel.getBannerList();
        Banner banner = view.findViewById(R.id.banner);
        // Builds each page on demand from its position; example: position 2 shows the title and
        // content of the third model in bannerList.
        banner.setHolderCreator(new HolderCreator() {
                                    @Override
                                    public View createView(Context context, int position, Object data) {
                                        View view = LayoutInflater.from(context).inflate(R.layout.xfrs_banner_layout, null);
                                        TextView tvTitle = view.findViewById(R.id.tv_banner_title);
                                        tvTitle.setText(bannerList.get(position).getTitle());
                                        TextView tvContent = view.findViewById(R.id.banner_content);
                                        tvContent.setText(bannerList.get(position).getContent());
                                        // The tapped page's model is passed under the key data and
                                        // the int 0 under type, and each tap starts a new activity
                                        // from the banner's context.
                                        view.setOnClickListener(v -> {
                                            Intent intent = new Intent(context, DetailActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("data", bannerList.get(position));
                                            bundle.putInt("type", 0);
                                            intent.putExtras(bundle);
                                            context.startActivity(intent);
                                        });
                                        return view;
                                    }
                                }
        ).setPages(bannerList);
    }

    private void initCheckList(View view) {
        List<BaseModel> parentsList = BaseModel.getParentsList();
        List<BaseModel> mateList = BaseModel.getMateList();
        List<BaseModel> friendsList = BaseModel.getFriendsList();

        RecyclerView parentsRv = view.findViewById(R.id.parents_recycler);
        parentsRv.setLayoutManager(new LinearLayoutManager(getContext()));

        RecyclerView mateRv = view.findViewById(R.id.mate_recycler);
        mateRv.setLayoutManager(new LinearLayoutManager(getContext()));

        RecyclerView friendsRv = view.findViewById(R.id.friends_recycler);
        friendsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        ImageView parentsArrow = view.findViewById(R.id.parents_arrow);
        ImageView mateArrow = view.findViewById(R.id.mate_arrow);
        ImageView friendsArrow = view.findViewById(R.id.friends_arrow);

        // Only the parents list gets an adapter at start; the mate and friends lists have none
        // until their header is first clicked.
        adapter = new HomeListAdapter();
        adapter.setData(parentsList);
        parentsRv.setAdapter(adapter);


        CheckableLayout parentsCheckLayout = view.findViewById(R.id.parent_check_layout);
        // These checked states match the starting flags: parents open, mate and friends folded.
        parentsCheckLayout.setChecked(true);
        CheckableLayout mateCheckLayout = view.findViewById(R.id.mate_check_layout);
        mateCheckLayout.setChecked(false);
        CheckableLayout friendsCheckLayout = view.findViewById(R.id.friends_check_layout);
        friendsCheckLayout.setChecked(false);
        // Only the two folded arrows are turned; the parents arrow keeps whatever rotation the
        // layout gives it.
        mateArrow.setRotation(-90);
        friendsArrow.setRotation(-90);
        parentsCheckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: from the start state, a first click flips true to false and folds the
                // parents list; a second click flips it back and reopens it.
                isClickParents = !isClickParents;
                // The other two lists fold, so their next header click opens them again.
                isClickMate = isClickFriends = false;
                mateCheckLayout.setChecked(false);
                friendsCheckLayout.setChecked(false);
                if (isClickParents) {
                    parentsArrow.setRotation(0);
                    parentsCheckLayout.setChecked(true);
                    parentsRv.setVisibility(View.VISIBLE);
                } else {
                    //设置原来的颜色
                    parentsCheckLayout.setChecked(false);
                    parentsArrow.setRotation(-90);
                    parentsRv.setVisibility(View.GONE);
                }
                mateArrow.setRotation(-90);
                friendsArrow.setRotation(-90);
                mateRv.setVisibility(View.GONE);
                friendsRv.setVisibility(View.GONE);
                // A new adapter is attached on every click, even when folding, so the list
                // rebuilds its rows each time.
                adapter = new HomeListAdapter();
                adapter.setData(parentsList);
                parentsRv.setAdapter(adapter);
            }
        });

        mateCheckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClickMate = !isClickMate;
                // Example: with parents open, tapping mate sets isClickMate true and
                // isClickParents false, so a later parents click flips false to true and reopens
                // it.
                isClickParents = isClickFriends = false;
                parentsCheckLayout.setChecked(false);
                friendsCheckLayout.setChecked(false);
                if (isClickMate) {
                    mateArrow.setRotation(0);
                    mateCheckLayout.setChecked(true);
                    mateRv.setVisibility(View.VISIBLE);
                } else {
                    mateCheckLayout.setChecked(false);
                    mateArrow.setRotation(-90);
                    mateRv.setVisibility(View.GONE);
                }
                parentsArrow.setRotation(-90);
                friendsArrow.setRotation(-90);
                parentsRv.setVisibility(View.GONE);
                friendsRv.setVisibility(View.GONE);
                // Rebinds mateRv with a new adapter over mateList and stores it in the shared
                // adapter field.
                adapter = new HomeListAdapter();
                adapter.setData(mateList);
                mateRv.setAdapter(adapter);
            }
        });

        friendsCheckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isClickFriends = !isClickFriends;
                isClickParents = isClickMate = false;
                parentsCheckLayout.setChecked(false);
                mateCheckLayout.setChecked(false);

                // Unlike the other handlers, this one folds the two other arrows before the
                // branch; the end state is the same.
                parentsArrow.setRotation(-90);
                mateArrow.setRotation(-90);

                if (isClickFriends) {
                    friendsArrow.setRotation(0);
                    friendsCheckLayout.setChecked(true);
                    friendsRv.setVisibility(View.VISIBLE);
                } else {
                    friendsCheckLayout.setChecked(false);
                    friendsArrow.setRotation(-90);
                    friendsRv.setVisibility(View.GONE);
                }
                parentsRv.setVisibility(View.GONE);
                mateRv.setVisibility(View.GONE);
                // Same rebinding as the other headers, here for friendsRv and friendsList.
                adapter = new HomeListAdapter();
                adapter.setData(friendsList);
                friendsRv.setAdapter(adapter);
            }
        });
    }
}
