/*
 * Inflates a screen with two vertical lists, filled in turn from BaseModel's static data through
 * new adapters each time the view is created. No click listener is registered on either adapter
 * here; they only receive the rows to show.
 */
package com.renbebex.android.rensh.shell.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renbebex.android.rensh.shell.R;
import com.renbebex.android.rensh.shell.adapter.FoodListAdapter;
import com.renbebex.android.rensh.shell.adapter.HomeListAdapter;
import com.renbebex.android.rensh.shell.adapter.JianShenListAdapter;
import com.renbebex.android.rensh.shell.model.BaseModel;

import java.util.List;

public class HealthFragment extends Fragment {
    private HomeListAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xfrs_health_fragment, container, false);
        initView(view);
        return view;
    }

    /**
     * Runs during onCreateView, so both lists have data before the view is returned.
     */
    private void initView(View view) {
        initJianShenRv(view);
        initFoodRv(view);
    }

    private void initJianShenRv(View view) {
        List<BaseModel> jianShenList = BaseModel.getJianShenList();
        // The layout must contain this id; findViewById would return null otherwise and
        // setLayoutManager would fail.
        RecyclerView jianShenRv = view.findViewById(R.id.jian_shen_rv);
        jianShenRv.setLayoutManager(new LinearLayoutManager(getContext()));
        JianShenListAdapter adapter = new JianShenListAdapter();
        adapter.setData(jianShenList);
        jianShenRv.setAdapter(adapter);
    }

    private void initFoodRv(View view) {
        List<BaseModel> list = BaseModel.getFoodList();
        RecyclerView foodRv = view.findViewById(R.id.food_rv);
        // Both lists use the default vertical LinearLayoutManager, stacking one row per item
        // downward.
        foodRv.setLayoutManager(new LinearLayoutManager(getContext()));
        FoodListAdapter adapter = new FoodListAdapter();
        adapter.setData(list);
        foodRv.setAdapter(adapter);
    }
}
