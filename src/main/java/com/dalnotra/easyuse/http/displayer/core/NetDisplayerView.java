/*
 * Overlay view that lists captured HTTP records and hosts the draggable control panel.
 * RefreshScheduler pulls a copy of RecordStore's records and pushes it in through setData, which
 * replaces the adapter's list wholesale. Each row shows method, status and URL, and expands on tap
 * to show query, headers and bodies, which open in a dialog when tapped. Attaching to a window
 * starts observing the store; detaching stops it and cancels the panel's pending click reset, so
 * the two calls must stay paired with the window lifecycle.
 */
package com.dalnotra.easyuse.http.displayer.core;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.debug.record.HttpRecord;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 网络数据以及面板显示
 *
 */
public class NetDisplayerView extends FrameLayout implements DataView {

    private RecyclerView recyclerView;
    /**
     * Holds its own copy of the records; only updateRecords changes it.
     */
    private RecordAdapter adapter = new RecordAdapter();
    /**
     * Formats the row time as hours, minutes and seconds.
     */
    private DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    private DisplayerPanel panel;
    private RefreshScheduler refresher = new RefreshScheduler(this);

    public NetDisplayerView(@NonNull Context context) {
        super(context);
        initView();
    }

    public NetDisplayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NetDisplayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public NetDisplayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        // Inflated without attaching and then added, so the layout's params are kept; findViewById
        // below searches this view's subtree.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.main_net_displayer, this, false);
        addView(rootView);
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The panel clamps against this view's height, so this view acts as its parent bound.
        panel = new DisplayerPanel(rootView, this);
        // Fills the list once at construction, before any store change has been observed.
        refresher.refresh();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts receiving store changes only while on screen.
        refresher.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Both handlers post to the main looper; removing their callbacks here keeps delayed tasks
        // from running after detach.
        panel.cancelReset();
        refresher.stop();
    }

    @Override
    public void setData(List<HttpRecord> records) {
        adapter.updateRecords(records);
    }

    private class RecordAdapter extends RecyclerView.Adapter<RecordViewHolder> {

        private final List<HttpRecord> records = new ArrayList<>();

        @NonNull
        @Override
        public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecordViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_list_net_displayer, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
            // Guards against a position outside the current list.
            if (position >= 0 && position < records.size()) {
                holder.bind(records.get(position), position);
            }
        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        /**
         * Clears before copying, so a null list leaves the view empty rather than stale; every row
         * is then redrawn.
         */
        public void updateRecords(List<HttpRecord> records) {
            this.records.clear();
            if (records != null) {
                this.records.addAll(records);
            }
            notifyDataSetChanged();
        }
    }

    private class RecordViewHolder extends RecyclerView.ViewHolder {

        private TextView timeView;
        private TextView methodView;
        private TextView statusView;
        private TextView urlView;
        private ViewGroup extView;
        private TextView queryView;
        private TextView requestHeadersView;
        private TextView requestBodyView;
        private TextView responseHeadersView;
        private TextView responseBodyView;

        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            methodView = (TextView) itemView.findViewById(R.id.tv_method);
            statusView = (TextView) itemView.findViewById(R.id.tv_status);
            urlView = (TextView) itemView.findViewById(R.id.tv_url);
            extView = (ViewGroup) itemView.findViewById(R.id.ll_ext);
            queryView = (TextView) itemView.findViewById(R.id.tv_request_query);
            requestHeadersView = (TextView) itemView.findViewById(R.id.tv_request_headers);
            requestBodyView = (TextView) itemView.findViewById(R.id.tv_request_body);
            responseHeadersView = (TextView) itemView.findViewById(R.id.tv_response_headers);
            responseBodyView = (TextView) itemView.findViewById(R.id.tv_response_body);
        }

        private void bind(@NonNull HttpRecord record, int position) {
            // The time shown is the clock time when the row is bound, formatted as HH:mm:ss.
            timeView.setText(timeFormat.format(new Date()));
            methodView.setText(record.getRequest().getMethod());
            urlView.setText(record.getRequest().getUrl());
            queryView.setText(record.getRequest().getQuery());
            formatHeaders(requestHeadersView, record.getRequest().getRequestHeaders());
            requestBodyView.setText(record.getRequest().getRequestBody());
            // A record with no response shows status 0, "No Data" and grey. With a response, 200
            // gives green, any other code orange; expanded rows use the same colour with alpha
            // 0x4c, so it is lighter.
            if (record.getResponse() != null) {
                statusView.setText(record.getResponse().getHttpCode() + "");
                formatHeaders(responseHeadersView, record.getResponse().getResponseHeaders());
                responseBodyView.setText(record.getResponse().getResponseBody());
                if (record.getResponse().getHttpCode() == 200) {
                    itemView.setBackgroundColor(
                            Color.parseColor(record.expanded ? "#4ca5d6a7" : "#a5d6a7"));
                } else {
                    itemView.setBackgroundColor(
                            Color.parseColor(record.expanded ? "#4cffab91" : "#ffab91"));
                }
            } else {
                statusView.setText("0");
                formatHeaders(responseHeadersView, null);
                responseBodyView.setText("No Data");
                if (record.expanded) {
                    itemView.setBackgroundColor(Color.parseColor("#eceff1"));
                } else {
                    itemView.setBackgroundColor(Color.parseColor("#bdbdbd"));
                }
            }
            // Expanded rows show the detail block and let the URL wrap to 100 lines; collapsed
            // rows show a one-line URL.
            if (record.expanded) {
                extView.setVisibility(VISIBLE);
                urlView.setMaxLines(100);
            } else {
                extView.setVisibility(GONE);
                urlView.setMaxLines(1);
            }
            bindCopyOnClick(queryView, requestHeadersView, requestBodyView, responseHeadersView, responseBodyView);
            // The position is captured when the row is bound, so the click re-binds and scrolls
            // that same index.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flipping the flag on the record itself keeps the expanded state across
                    // rebinds and list refreshes.
                    record.expanded = !record.expanded;
                    try {
                        adapter.notifyItemChanged(position);
                        // Waits 16 ms so the re-bound, resized row is laid out before it is
                        // scrolled to the top of the list.
                        recyclerView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (recyclerView != null && recyclerView.getLayoutManager() != null) {
                                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(
                                            position, 0);
                                }
                            }
                        }, 16);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Each tapped detail view opens a dialog titled with its tag and holding its full text;
         * null views are skipped.
         */
        private void bindCopyOnClick(TextView... views) {
            if (views == null || views.length == 0) {
                return;
            }
            for (TextView textView : views) {
                if (textView == null) {
                    continue;
                }
                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDialog("" + textView.getTag(), textView.getText().toString());
                    }
                });
            }
        }

        /**
         * Writes one line per header as name, colon, then its values joined by commas, e.g. Accept
         * mapped to [a, b] gives "Accept:a,b". A name with no values still gets "Name:"; a null or
         * empty map shows "No Data".
         */
        private void formatHeaders(TextView textView, Map<String, List<String>> headers) {
            if (headers == null || headers.size() == 0) {
                textView.setText("No Data");
                return;
            }
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                builder.append(header.getKey() + ":");
                List<String> value = header.getValue();
                if (value != null && value.size() > 0) {
                    for (int i = 0; i < value.size(); i++) {
                        builder.append(value.get(i));
                        if (i < value.size() - 1) {
                            builder.append(",");
                        }
                    }
                }
                builder.append("\n");
            }
            textView.setText(builder.toString());
        }
    }

    private void showDialog(String tag, String content) {
        new AlertDialog.Builder(getContext())
                .setTitle(tag)
                .setMessage(content)
                .setPositiveButton("确定", null)
                .create()
                .show();
    }
}
