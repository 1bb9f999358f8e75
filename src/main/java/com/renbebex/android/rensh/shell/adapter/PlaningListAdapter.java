/*
 * Binds rows like HomeListAdapter and also gives each row a click handler. The handler reports
 * that row's title to a listener, which may be set or replaced at any time.
 */
package com.renbebex.android.rensh.shell.adapter;

import android.support.annotation.NonNull;

/**
 * A tap on an item hands its title to the listener.
 */
public class PlaningListAdapter extends HomeListAdapter {
    private OnItemTitleClickListener listener;

    public void setOnItemClickListener(OnItemTitleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The title is taken at bind time, so a click reports the item last bound to this row.
        // Rebinding replaces the handler.
        String title = data.get(position).getTitle();
        holder.itemView.setOnClickListener(v -> {
            // The listener is looked up on each click, so a null listener just makes taps do
            // nothing.
            if (listener != null) {
                listener.onItemClick(title);
            }
        });
    }

    public interface OnItemTitleClickListener {
        void onItemClick(String title);
    }
}
