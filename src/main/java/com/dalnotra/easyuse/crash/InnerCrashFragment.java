/*
 * Shows saved crash files as a list, newest name first, and lets the user open or clear them.
 * loadData fetches names synchronously from CrashHandler.getCrashFiles. The title's right button
 * clears the directory and reloads. Tapping a row asks CrashHandler to read that file in the
 * background, and the row toggles between the file name and the file's full text.
 */
package com.dalnotra.easyuse.crash;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.app.BaseRecyclerFragment;
import com.dalnotra.easyuse.base.BaseController;
import com.dalnotra.easyuse.base.holder3.FluentViewHolder;
import com.dalnotra.easyuse.base.holder3.TypeAdapter;
import com.dalnotra.easyuse.base.mark.Callback;
import com.dalnotra.easyuse.widget.title.TitleLayoutView;

import java.util.Arrays;
import java.util.List;

public class InnerCrashFragment extends BaseRecyclerFragment {
    @Override
    protected void onTitleCreated(@NonNull TitleLayoutView titleLayout) {
        super.onTitleCreated(titleLayout);
        titleLayout.setRightText("清除记录");
        titleLayout.setCenterText("历史崩溃");
        titleLayout.setClickListener(new TitleLayoutView.TitleClickListener() {
            @Override
            public void onLeftClick(View v) {
                InnerCrashFragment.this.finish();
            }

            @Override
            public void onRightClick(View v) {
                // Clearing comes before the reload, so loadData sees an empty directory and shows
                // an empty list.
                CrashHandler.getInstance().clearCrashes();
                InnerCrashFragment.this.loadData();
            }

            @Override
            public void onCenterClick(View v) {
            }

            @Override
            public void onBackClick(View v) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.default_bui_fragment;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The listing is a plain directory read on this thread, so the loading state is turned off
        // straight away.
        setData(CrashHandler.getInstance().getCrashFiles());
        setLoadingState(false);
    }

    @Override
    protected BaseController createLoader() {
        return new BaseController<>(this);
    }


    @NonNull
    @Override
    protected List<? extends TypeAdapter> getTypeAdapters() {
        // Every item is a String file name, so one adapter covers every row.
        return Arrays.asList(new InnerTypeAdapter(this.getContext()));

    }


    // 点击条目时在文件名与崩溃内容之间切换显示
    private static class InnerTypeAdapter extends TypeAdapter<String> {

        public InnerTypeAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.default_bui_text;
        }

        @Override
        protected void convertItem(@NonNull FluentViewHolder helper, @NonNull String item) {
            // Rows start out showing the bare file name, which the click callback compares against
            // to decide which way to toggle.
            helper.setText(R.id.tv_text, item);
        }

        @Override
        protected void onItemChildClick(@NonNull final View itemView, final int position, @NonNull final String item) {
            super.onItemChildClick(itemView, position, item);
            // The file is read on every click, even when the row is only about to revert to its
            // name.
            CrashHandler.getInstance().loadCrash(item, new Callback<String>() {
                @Override
                public void onCallback(String content, Object tag) {
                    final TextView tvText = itemView.findViewById(R.id.tv_text);
                    // Text equal to the name means the row is collapsed, so it expands to the
                    // content on a yellow background; any other text collapses it and clears the
                    // background. Null content shows as an empty expanded row.
                    if (tvText.getText().toString().equals(item)) {
                        tvText.setText(content);
                        tvText.setBackgroundColor(Color.parseColor("#ffe082"));
                    } else {
                        tvText.setText(item);
                        tvText.setBackground(null);
                    }
                }
            });

        }

    }
}
