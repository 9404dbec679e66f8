/*
 * Caches the title view, subtitle view and clickable container of one menu row, found once by id
 * when the row is created. Binding in MenuAdapter then only sets the text and the click listener,
 * with no repeated view lookups as rows are recycled.
 */
package com.BeldeLix.OSINT;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

// =====================================================================================================================

// ОБРАБОТЧИК ДАННЫХ СПИСКА МЕНЮ

// =====================================================================================================================

public class MenuViewHolder extends RecyclerView.ViewHolder {

    TextView titleView;
    TextView subtitleView;
    LinearLayout itemLayout;
    final MenuAdapter adapter;

    public MenuViewHolder(MenuAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        titleView = v.findViewById(R.id.menuitem_title);
        subtitleView = v.findViewById(R.id.menuitem_subtitle);
        itemLayout = v.findViewById(R.id.menu_item);
    }

}
