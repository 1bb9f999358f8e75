/*
 * Inflates a screen holding three lists, each filled from a static list on BaseModel through its
 * own new adapter every time the view is created. The second list scrolls sideways, and tapping an
 * item in the third writes that item's title into a text view on the same screen. The three setup
 * methods run in turn inside onCreateView, so every list is populated before the view is returned.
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
import android.widget.TextView;

import com.renbebex.android.rensh.shell.R;
import com.renbebex.android.rensh.shell.adapter.CauseImportListAdapter;
import com.renbebex.android.rensh.shell.adapter.CauseSuccessListAdapter;
import com.renbebex.android.rensh.shell.adapter.HomeListAdapter;
import com.renbebex.android.rensh.shell.adapter.PlaningListAdapter;
import com.renbebex.android.rensh.shell.model.BaseModel;

import java.util.List;

public class CauseFragment extends Fragment {

    private HomeListAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xfrs_cause_fragment, container, false);
        initView(view);
        return view;
    }

    /**
     * Each helper finds its own views inside the freshly inflated layout and touches no views of
     * the others, so their order does not change the result.
     */
    private void initView(View view) {
        initCauseImportRv(view);
        initCauseSuccessRv(view);
        initPlaningRv(view);
    }


    private void initCauseImportRv(View view) {
        List<BaseModel> causeImportList = BaseModel.getCauseImportList();
        RecyclerView causeImportRv = view.findViewById(R.id.cause_import_rv);
        causeImportRv.setLayoutManager(new LinearLayoutManager(getContext()));
        CauseImportListAdapter causeImportAdapter = new CauseImportListAdapter();
        causeImportAdapter.setData(causeImportList);
        causeImportRv.setAdapter(causeImportAdapter);
    }

    private void initCauseSuccessRv(View view) {
        List<BaseModel> causeSuccessList = BaseModel.getCauseSuccessList();
        RecyclerView causeSuccessRv = view.findViewById(R.id.cause_success_rv);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Horizontal orientation makes the success items scroll left to right instead of stacking.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        causeSuccessRv.setLayoutManager(manager);
        CauseSuccessListAdapter causeSuccessAdapter = new CauseSuccessListAdapter();
        causeSuccessAdapter.setData(causeSuccessList);
        causeSuccessRv.setAdapter(causeSuccessAdapter);
    }


    private void initPlaningRv(View view) {
        // The text view keeps its layout text until the first item tap; each tap then replaces it
        // with that item's title.
        TextView tvContent = view.findViewById(R.id.planing_content);
        List<BaseModel> list = BaseModel.getPlaningList();
        RecyclerView planingRv = view.findViewById(R.id.planing_rv);
        planingRv.setLayoutManager(new LinearLayoutManager(getContext()));
        PlaningListAdapter adapter = new PlaningListAdapter();
        adapter.setData(list);
        // The listener is set before the adapter is attached to the list, so it is in place before
        // the first row can be tapped.
        adapter.setOnItemClickListener(new PlaningListAdapter.OnItemTitleClickListener() {
            @Override
            public void onItemClick(String title) {
                tvContent.setText(title);
            }
        });
        planingRv.setAdapter(adapter);
    }
}
