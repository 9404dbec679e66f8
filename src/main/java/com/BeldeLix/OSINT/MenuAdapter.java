/*
 * Supplies menu rows to a RecyclerView. Each row is inflated from menu_item, wrapped in a
 * MenuViewHolder and bound to the title and subtitle of the MenuItem at its position. A click on a
 * row goes to OpenItemClickListener, which reads the config, items and context kept here to start
 * ContentActivity.
 */
package com.BeldeLix.OSINT;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

// =====================================================================================================================

// АДАПТЕР ДЛЯ СПИСКА МЕНЮ

// =====================================================================================================================

public class MenuAdapter extends RecyclerView.Adapter {

    AppConfig config;
    List<MenuItem> items;
    Context context;

    public MenuAdapter(List<MenuItem> items, Context context, AppConfig applicationsConfig) {
        super();
        this.items = items;
        this.context = context;
        this.config = applicationsConfig;
    }

    /**
     * Collects every item's title, in list order, for the intent extra built when a row is
     * clicked.
     */
    final ArrayList<String> getTitles() {
        ArrayList<String> list = new ArrayList<String>();
        for (MenuItem i : items) {
            list.add(i.getTitle());
        }
        return list;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public MenuViewHolder createHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the right layout params
        // and leaves attaching it to the RecyclerView.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.menu_item, viewGroup, false);
        return new MenuViewHolder(this, v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((MenuViewHolder) viewHolder, position);
    }

    public void bindHolder(MenuViewHolder holder, final int position) {
        holder.titleView.setText(items.get(position).getTitle());
        holder.subtitleView.setText(items.get(position).getSubtitle());
        // A new listener is made on every bind, so the position it captures matches the row's
        // current item after the row is recycled.
        holder.itemLayout.setOnClickListener(new OpenItemClickListener(this, position));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }
}
