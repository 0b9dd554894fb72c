/*
 * Builds title-bar menu entries, each holding a text, a click listener and a tag. MenuMorePopup
 * shows the tag as an icon: a drawable id or an http url. The entries have no setters, so the
 * values passed to create are fixed for the entry's life.
 */
package com.dalnotra.easyuse.widget.title;

import android.view.View;

public class MenuItems {

    public static MenuItem create(Object tag, CharSequence text, View.OnClickListener listener) {
        return new MenuItemImpl(tag, text, listener);
    }

    /**
     * The tag is null, so the popup row for this entry hides its icon.
     */
    public static MenuItem create(CharSequence text, View.OnClickListener listener) {
        return new MenuItemImpl(null, text, listener);
    }

    public interface MenuItem {

        CharSequence getText();

        Object getTag();

        View.OnClickListener getListener();
    }

    public static class MenuItemImpl implements MenuItem {
        private Object tag;
        private CharSequence text;
        private View.OnClickListener listener;

        public MenuItemImpl(Object tag, CharSequence text, View.OnClickListener listener) {
            this.tag = tag;
            this.text = text;
            this.listener = listener;
        }

        @Override
        public CharSequence getText() {
            return text;
        }

        @Override
        public Object getTag() {
            return tag;
        }

        @Override
        public View.OnClickListener getListener() {
            return listener;
        }
    }
}
