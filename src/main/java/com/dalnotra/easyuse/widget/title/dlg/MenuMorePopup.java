/*
 * Drop-down window listing menu entries in a vertical RecyclerView. setMenuItems copies the
 * entries into the adapter, and showAsDropDown opens the window scrolled to the first row. Each
 * row shows the entry's tag as an icon when the tag is an Integer or a String starting with
 * "http", and hides the icon otherwise. A tap on a row closes the window, then runs the entry's
 * listener.
 */
package com.dalnotra.easyuse.widget.title.dlg;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.base.holder3.FluentViewHolder;
import com.dalnotra.easyuse.base.holder3.MultiTypeAdapter;
import com.dalnotra.easyuse.base.holder3.TypeAdapter;
import com.dalnotra.easyuse.widget.title.MenuItems;

import java.util.LinkedList;
import java.util.List;

public class MenuMorePopup extends PopupWindow {

    private final MultiTypeAdapter adapter;
    private final RecyclerView menuList;

    public MenuMorePopup(@NonNull Context context) {
        // The last argument makes the window focusable, and the content size wraps the inflated
        // list.
        super(LayoutInflater.from(context).inflate(R.layout.menu_more_popup, null, false), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setTouchable(true);
        // Returning false consumes no touches, so every touch is still dispatched to the popup's
        // content as usual.
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // A transparent background drawable gives the window a background without drawing anything
        // over the layout's own styling.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adapter = new MultiTypeAdapter(new MenuTypeAdapter(context));

        menuList = getContentView().findViewById(R.id.rv_menu);
        menuList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        menuList.setAdapter(adapter);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Scrolling after showing makes a reopened popup always start at the first entry, not
        // where the list was last left.
        menuList.scrollToPosition(0);
    }

    /**
     * The entries are copied into a new list, so later changes to the caller's list don't alter
     * what the adapter holds.
     */
    public void setMenuItems(List<MenuItems.MenuItem> menuItems) {
        List<Object> data = new LinkedList<>();
        data.addAll(menuItems);
        adapter.setNewData(data);
    }

    /**
     * Binds entries typed as MenuItemImpl, the class that MenuItems.create returns.
     */
    private class MenuTypeAdapter extends TypeAdapter<MenuItems.MenuItemImpl> {

        public MenuTypeAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_menu_more_popup;
        }

        @Override
        protected void convertItem(@NonNull FluentViewHolder viewHolder, @NonNull MenuItems.MenuItemImpl item) {
            // The tag is the icon: a drawable resource id or an http image url
            Object icon = item.getTag();
            if (icon instanceof Integer) {
                viewHolder.setImageRes(R.id.iv_icon, (int) icon);
                viewHolder.setVisible(R.id.iv_icon, true);
            } else if (icon instanceof String && String.valueOf(icon).startsWith("http")) {
                viewHolder.setImageUrl(R.id.iv_icon, String.valueOf(icon));
                viewHolder.setVisible(R.id.iv_icon, true);
            } else {
                viewHolder.setVisible(R.id.iv_icon, false);
            }
            viewHolder.setText(R.id.tv_label, item.getText());
            // The divider shows under every row except the last. With 3 items, positions 0 and 1
            // pass the check (2 > 0 and 2 > 1), while position 2 fails (2 > 2 is false).
            viewHolder.setVisible(R.id.line, adapter.getItemCount() - 1 > viewHolder.getAdapterPosition());
        }

        @Override
        protected void onItemClick(@NonNull View v, int position, @NonNull MenuItems.MenuItemImpl item) {
            // The window is dismissed before the listener runs, so a listener that opens another
            // view does so with the popup already closed. A null listener only closes the popup.
            dismiss();
            if (item.getListener() != null) {
                item.getListener().onClick(v);
            }
        }
    }
}
