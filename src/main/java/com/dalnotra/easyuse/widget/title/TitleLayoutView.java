/*
 * Provides a title bar with a back image, left, center and right texts, a loading spinner, a
 * bottom line and a "more" icon that opens a MenuMorePopup. The right text and the menu items are
 * kept mutually exclusive. Setting right text clears the items, and adding items blanks the text,
 * then updateMenu recomputes both visibilities and pushes the list into the popup. Taps on every
 * clickable child go to onClick, which forwards them to the TitleClickListener if one is set. When
 * none is set, a back or left tap finishes the hosting Activity. The setters return this so calls
 * can be chained.
 */
package com.dalnotra.easyuse.widget.title;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.base.AbsCustomViewGroup;
import com.dalnotra.easyuse.util.ViewGroupUtils;
import com.dalnotra.easyuse.widget.title.dlg.MenuMorePopup;

import java.util.LinkedList;
import java.util.List;

public class TitleLayoutView extends AbsCustomViewGroup implements View.OnClickListener {

    protected ImageView backImage;
    protected TextView leftText;
    protected TextView centerText;
    protected TextView rightText;
    protected ProgressBar loadingProgress;
    protected View bottomLine;

    protected ImageView menuMoreIcon;
    protected MenuMorePopup menuPopup;
    /**
     * Menu entries in insertion order. Duplicates are kept, and each one becomes its own popup
     * row.
     */
    private final List<MenuItems.MenuItem> menuItems = new LinkedList<>();

    /**
     * Shows the more icon only when there is at least one item, and shows the right text only when
     * its text is non-empty. Because the callers blank or replace one side first, at most one of
     * the two is visible afterwards.
     */
    private void updateMenu() {
        menuMoreIcon.setVisibility(menuItems.size() > 0 ? View.VISIBLE : View.GONE);
        rightText.setVisibility(TextUtils.isEmpty(rightText.getText()) ? View.GONE : View.VISIBLE);
        // The popup is created the first time the menu or right text is set. Before that the more
        // icon's tap does nothing, because onClick checks for null.
        if (menuPopup == null) {
            menuPopup = new MenuMorePopup(getContext());
        }
        // Hands the popup the current list. The popup copies it into its own list, so later
        // changes to menuItems only show up after another updateMenu.
        menuPopup.setMenuItems(menuItems);
    }

    @Override
    protected void setup(AttributeSet attrs) {
        super.setup(attrs);
        TypedArray typed = getContext().obtainStyledAttributes(attrs, R.styleable.TitleLayoutView, 0, 0);
        setCenterText(typed.getString(R.styleable.TitleLayoutView_center_text));
        typed.recycle();
    }

    public TitleLayoutView(Context context) {
        super(context);
    }

    public TitleLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public TitleLayoutView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public TitleLayoutView setBackImage(int resId) {
        backImage.setImageResource(resId);
        // Any id of zero or more shows the image, and a negative id hides it. For example, -1
        // hides the image, while 0 still shows it, just with no drawable.
        if (-1 < resId) {
            ViewGroupUtils.show(backImage);
        } else {
            ViewGroupUtils.hide(backImage);
        }
        return this;
    }

    public TitleLayoutView setCenterText(CharSequence title) {
        centerText.setText(title);
        return this;
    }

    public TitleLayoutView setCenterText(@StringRes int titleRes) {
        return setCenterText(getContext().getString(titleRes));
    }

    public TitleLayoutView setLeftText(CharSequence text) {
        leftText.setText(text);
        // A null or empty text hides the left text, so clearing it also removes its tap area.
        if (!TextUtils.isEmpty(text)) {
            ViewGroupUtils.show(leftText);
        } else {
            ViewGroupUtils.hide(leftText);
        }
        return this;
    }

    public TitleLayoutView setLeftText(@StringRes int textRes) {
        return setLeftText(getContext().getString(textRes));
    }

    /** Setting a right text replaces any menu items. */
    public TitleLayoutView setRightText(CharSequence text) {
        // The text is stored before updateMenu so its visibility check sees it. With the list
        // cleared, the more icon is hidden. An empty text hides both.
        rightText.setText(text);
        menuItems.clear();
        updateMenu();
        return this;
    }

    public TitleLayoutView setRightText(@StringRes int rightTextRes) {
        return setRightText(getContext().getString(rightTextRes));
    }

    public TitleLayoutView hideBackAndLeft() {
        ViewGroupUtils.hide(backImage, leftText);
        return this;
    }

    public TitleLayoutView hideBottomLine() {
        ViewGroupUtils.hide(bottomLine);
        return this;
    }

    public TitleLayoutView hideLoading() {
        ViewGroupUtils.hide(loadingProgress);
        return this;
    }

    /**
     * Visibility set here or in showRightText lasts only until the next updateMenu, which resets
     * it from the current text.
     */
    public TitleLayoutView hideRightText() {
        ViewGroupUtils.hide(rightText);
        return this;
    }

    public TitleLayoutView showLoading() {
        ViewGroupUtils.show(loadingProgress);
        return this;
    }

    public TitleLayoutView showRightText() {
        ViewGroupUtils.show(rightText);
        return this;
    }

    public TitleLayoutView addMenuItem(MenuItems.MenuItem menuItem) {
        // Blanking the right text makes updateMenu hide it in favor of the more icon.
        rightText.setText("");
        menuItems.add(menuItem);
        updateMenu();
        return this;
    }

    /**
     * The caller's list is copied, so later changes to it don't reach the title bar. Passing null
     * makes addAll throw after the right text and the old items were already cleared.
     */
    public TitleLayoutView setMenuItems(List<MenuItems.MenuItem> menuItems) {
        rightText.setText("");
        this.menuItems.clear();
        this.menuItems.addAll(menuItems);
        updateMenu();
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_title_layout;
    }

    @Override
    public void onClick(View v) {
        // The left text goes to onLeftClick and the back image to onBackClick when a listener is
        // set; without one, either finishes the hosting Activity.
        if (v == backImage || v == leftText) {
            if (leftText == v) {
                // Without a listener, finishing happens only when the context is an Activity; any
                // other context makes the click a no-op.
                if (clickListener != null) {
                    clickListener.onLeftClick(v);
                } else if (v.getContext() instanceof Activity) {
                    ((Activity) v.getContext()).finish();
                }
                // Returning here keeps a left-text tap from also running the back-image handling
                // below.
                return;
            }
            if (clickListener != null) {
                clickListener.onBackClick(v);
                return;
            }
            if (v.getContext() instanceof Activity) {
                ((Activity) v.getContext()).finish();
            }
        } else if (v == rightText) {
            if (null != clickListener) {
                clickListener.onRightClick(v);
            }
        } else if (v == centerText) {
            if (null != clickListener) {
                clickListener.onCenterClick(v);
            }
        } else if (v == menuMoreIcon) {
            if (menuPopup != null) {
                // Opens the menu below the icon, listing the items most recently passed through
                // updateMenu.
                menuPopup.showAsDropDown(menuMoreIcon);

            }
        }
    }

    @Override
    protected View onContentInflated(View view) {
        this.backImage = findView(R.id.title_back_img);
        this.leftText = findView(R.id.title_left_text);
        this.centerText = findView(R.id.title_center_text);
        this.rightText = findView(R.id.title_right_text);
        this.menuMoreIcon = findView(R.id.iv_menu_more);
        this.loadingProgress = findView(R.id.title_loading);
        this.bottomLine = findView(R.id.title_bottom_line);
        // This view is the single click listener for all five children, and onClick tells them
        // apart by identity.
        ViewGroupUtils.setOnClickListener(this, leftText, backImage, rightText, centerText, menuMoreIcon);
        return view;
    }

    /**
     * Stays null until setClickListener is called, which selects the finish-the-Activity fallback
     * in onClick.
     */
    private TitleClickListener clickListener;

    public TitleLayoutView setClickListener(TitleClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    public interface TitleClickListener {
        void onBackClick(View v);

        void onRightClick(View v);

        void onLeftClick(View v);

        void onCenterClick(View v);
    }

    /**
     * Only the back callback finishes the Activity. With this listener set, a left-text tap does
     * nothing, while with no listener at all it would finish the Activity.
     */
    public static class DefaultTitleClickListener implements TitleClickListener {

        @Override
        public void onBackClick(View v) {
            if (v.getContext() instanceof Activity) {
                ((Activity) v.getContext()).finish();
            }
        }

        @Override
        public void onRightClick(View v) {

        }

        @Override
        public void onLeftClick(View v) {

        }

        @Override
        public void onCenterClick(View v) {

        }
    }
}
