package com.flipboard.bottomsheet.commons;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/** Stand-in for the bottom sheet's MenuSheetView: lists a menu's items for the listener c. */
public class b extends LinearLayout {
    b(Context context, CharSequence title) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        a(title, null);
    }

    public b(Context context, CharSequence title, int menuRes, c listener) {
        this(context, title);
        PopupMenu popup = new PopupMenu(context, this);
        popup.inflate(menuRes);
        Menu menu = popup.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Items become plain title rows without their icons, which the library's menu sheet
            // shows.
            a(item.getTitle(), view -> listener.a(item));
        }
    }

    final void a(CharSequence text, OnClickListener onClick) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setPadding(48, 32, 48, 32);
        row.setOnClickListener(onClick);
        addView(row);
    }

    public interface c {
        boolean a(MenuItem item);
    }
}
