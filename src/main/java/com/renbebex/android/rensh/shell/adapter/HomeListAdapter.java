/*
 * Holds a list of BaseModel and binds it into RecyclerView rows. setData swaps the list and asks
 * for a full rebind. onCreateViewHolder inflates one row and its ViewHolder caches the two
 * TextViews. onBindViewHolder then fills them from the item at the row's position.
 */
package com.renbebex.android.rensh.shell.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renbebex.android.rensh.shell.R;
import com.renbebex.android.rensh.shell.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each item's title and content. The other list adapters extend this one.
 */
public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.ViewHolder> {
    /**
     * It starts empty, so the count is 0 before setData. It is protected so that subclasses can
     * read items while binding.
     */
    protected List<BaseModel> data = new ArrayList<>();

    /**
     * The list is stored as given and not copied, and null is not checked: a null list makes
     * getItemCount throw.
     */
    public void setData(List<BaseModel> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent supplies layout params, while false leaves attaching the row to
        // RecyclerView.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.xfrs_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTitle.setText(data.get(position).getTitle());
        holder.tvContent.setText(data.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            // The lookups run once per holder, not on every bind.
            tvTitle = itemView.findViewById(R.id.item_title);
            tvContent = itemView.findViewById(R.id.item_content);
        }
    }
}
