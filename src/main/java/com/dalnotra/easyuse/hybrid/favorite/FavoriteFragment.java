/*
 * List screen showing the saved favorites, newest first, read straight from FavoriteApi on each
 * load. A tap opens the url, and a long press asks for confirmation before deleting one entry. The
 * title bar's right button asks before clearing all entries. The title colour and the white or
 * black word style come from the fragment arguments set by FavoriteApi.
 */
package com.dalnotra.easyuse.hybrid.favorite;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.app.BaseRecyclerFragment;
import com.dalnotra.easyuse.app.BuiActivity;
import com.dalnotra.easyuse.base.BaseController;
import com.dalnotra.easyuse.base.RetryCapable;
import com.dalnotra.easyuse.base.holder3.FluentViewHolder;
import com.dalnotra.easyuse.base.holder3.TypeAdapter;
import com.dalnotra.easyuse.router.Router;
import com.dalnotra.easyuse.ui.dialog.ConfirmDialog;
import com.dalnotra.easyuse.util.ImmersionUtils;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ToastUtils;
import com.dalnotra.easyuse.widget.title.TitleLayoutView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FavoriteFragment extends BaseRecyclerFragment<BaseController<RetryCapable>> implements RetryCapable {
    final private static String TAG = "FavoriteFragment";
    /**
     * Set in getLayoutId and read in initView, so initView sees the argument only if the layout id
     * was requested first.
     */
    private boolean isWhiteWord;

    @Override
    protected int getLayoutId() {
        try {
            // Defaults to true when the argument is absent; if reading throws, for example with no
            // arguments, it stays false and the black-word layout is used.
            isWhiteWord = getArguments().getBoolean(FavoriteApi.PARAM_IS_WHITE_WORD, true);
        } catch (Exception e) {
            LogUtils.log(e);
        }
        return isWhiteWord ? R.layout.default_bui_fragment : R.layout.default_bui_fragment_black_word;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Reloads everything from the store each time, so a delete or clear shows up by simply
        // calling loadData again.
        List<FavoriteApi.FavoriteItem> items = FavoriteApi.getAllFavorites();
        Collections.sort(items);
        setData(items);
        // Loading is done synchronously above, so the loading state is cleared right after the
        // data is set.
        setLoadingState(false);
    }

    @NonNull
    @Override
    protected List<? extends TypeAdapter> getTypeAdapters() {
        return Arrays.asList(new ItemViewTypeAdapter(getHostActivity()));
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        if (getHostActivity() instanceof BuiActivity) {
            ((BuiActivity) getHostActivity()).setImmersed(true, !isWhiteWord);
            ImmersionUtils.fitStatusBar(titleLayout);
        }
    }

    @Override
    protected void onTitleCreated(@NonNull TitleLayoutView view) {
        super.onTitleCreated(view);
        view.setCenterText("");
        view.setRightText("");
        view.setClickListener(new TitleLayoutView.DefaultTitleClickListener() {
            @Override
            public void onRightClick(View v) {
                ConfirmDialog dialog = ConfirmDialog.create(FavoriteFragment.this.getHostActivity(),
                        "清空所有收藏记录?", "", "");
                dialog.setOnConfirm(new Runnable() {
                    @Override
                    public void run() {
                        clearAllFavorites();
                    }
                });
                dialog.show();
            }
        });
        try {
            // Falls back to the parsed default when no colour was passed; any exception is logged
            // and the title keeps its existing background.
            view.setBackgroundColor(getArguments().getInt(FavoriteApi.PARAM_TITLE_COLOR, Color.parseColor("")));
        } catch (Exception e) {
            LogUtils.log(e);
        }
    }

    private void clearAllFavorites() {
        FavoriteApi.clearAll();
        // Reload after clearing so the list empties right away instead of showing stale rows.
        loadData();
        ToastUtils.show("");
    }

    private class ItemViewTypeAdapter extends TypeAdapter<FavoriteApi.FavoriteItem> {

        public ItemViewTypeAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_favorite_info;
        }

        @Override
        protected void convertItem(@NonNull FluentViewHolder holder, @NonNull final FavoriteApi.FavoriteItem item) {
            holder.setText(R.id.tv_name, item.name)
                    .setText(R.id.tv_url, item.url)
                    .setImageUrl(R.id.iv_icon, item.iconUrl);
            LogUtils.log(TAG, item);
        }

        @Override
        protected boolean onItemChildLongClick(@NonNull View view, int position, @NonNull final FavoriteApi.FavoriteItem item) {
            ConfirmDialog dialog = ConfirmDialog.create(FavoriteFragment.this.getHostActivity(), "", item.name, "", "");
            dialog.setListener(new ConfirmDialog.Listener() {
                @Override
                public void onResult(ConfirmDialog.Result result) {
                    if (result == ConfirmDialog.Result.YES) {
                        FavoriteApi.removeFavorite(item.key);
                        FavoriteFragment.this.loadData();
                    }
                }
            });
            dialog.show();
            // Returning true marks the long press as handled.
            return true;
        }

        @Override
        protected void onItemChildClick(@NonNull View view, int position, @NonNull FavoriteApi.FavoriteItem item) {
            // Hands the saved url to the Router to open.
            Router.getInstance().openUrl(view.getContext(), item.url);
        }
    }
}
