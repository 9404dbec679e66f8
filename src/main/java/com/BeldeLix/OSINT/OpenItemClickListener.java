/*
 * Opens ContentActivity for the tapped menu row. It passes the shared config, that row's title and
 * content, and the titles of all menu items as intent extras. The position is fixed when
 * MenuAdapter binds the row.
 */
package com.BeldeLix.OSINT;

import android.content.Intent;
import android.view.View;

class OpenItemClickListener implements View.OnClickListener {

    final MenuAdapter adapter;
    final int position;

    OpenItemClickListener(MenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        Intent i = new Intent(this.adapter.context, ContentActivity.class);
        i.putExtra("config", this.adapter.config);
        i.putExtra("activity_title", this.adapter.items.get(position).getTitle());
        i.putExtra("activity_content", this.adapter.items.get(position).getContent());
        i.putStringArrayListExtra("MenuItems", this.adapter.getTitles());
        this.adapter.context.startActivity(i);

    }
}
