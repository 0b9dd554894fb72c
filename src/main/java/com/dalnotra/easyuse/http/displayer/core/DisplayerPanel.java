/*
 * Wires the controls of the network-record overlay panel: a handle that drags the panel up and
 * down, a handle that resizes its height, a clear button that empties RecordStore, and a close
 * label that restarts the app after three quick taps. Position and height are kept in the top and
 * height fields, which both drag handlers change on each move and clampPosition resyncs when a
 * gesture ends. The click counter is reset by a delayed task on the main-thread handler, which the
 * owning view must cancel through cancelReset when it is detached.
 */
package com.dalnotra.easyuse.http.displayer.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.debug.record.AppRestarter;

/**
 * 面板管理类
 *
 */
class DisplayerPanel {

    private final TextView positionView;
    private final TextView sizeView;
    private final TextView closeView;
    private ImageView clearView;
    private View panelView;
    private ViewGroup.LayoutParams layoutParams;
    private View parentView;

    /**
     * Panel y and height in pixels, first read after layout by the posted task in the constructor;
     * until then both are 0.
     */
    private int top;
    private int height;
    /**
     * Taps on the close label so far within the current 3-second window.
     */
    private int clickCount = 0;

    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs DELAY_RESET_CLICK ms after the last tap that did not restart, so slow taps never add up
     * to a close.
     */
    private Runnable resetClickCount = new Runnable() {
        @Override
        public void run() {
            clickCount = 0;
            closeView.setText("连续点击" + (CLICK_COUNT_LIMIT - clickCount) + "次关闭");
        }
    };

    private static final int CLICK_COUNT_LIMIT = 3;
    private static final int DELAY_RESET_CLICK = 3000;

    DisplayerPanel(View panelView, View parentView) {
        positionView = (TextView) panelView.findViewById(R.id.tv_position);
        sizeView = (TextView) panelView.findViewById(R.id.tv_size);
        closeView = (TextView) panelView.findViewById(R.id.tv_close);
        clearView = (ImageView) panelView.findViewById(R.id.iv_clear);
        this.panelView = panelView;
        this.layoutParams = this.panelView.getLayoutParams();
        this.parentView = parentView;
        bindPositionDrag();
        bindSizeDrag();
        bindCloseButton();
        bindClearButton();
        // Posted so it runs after layout, when getHeight and getY return real values instead of 0.
        panelView.post(new Runnable() {
            @Override
            public void run() {
                height = panelView.getHeight();
                top = (int) panelView.getY();
            }
        });
    }

    private void bindClearButton() {
        clearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordStore.getInstance().clearRecords();
                Toast.makeText(clearView.getContext(), "已清除所有数据", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void bindPositionDrag() {
        positionView.setOnTouchListener(new View.OnTouchListener() {

            private float startY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touch y is relative to the handle, so each move adds the offset from the press
                // point to top. Release, cancel or any other action clamps the panel back inside
                // its parent.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float deltaY = event.getY() - startY;
                        top = (int) (top + deltaY);
                        panelView.setY(top);
                        break;
                    default:
                        clampPosition();
                        break;
                }
                return true;
            }
        });
    }

    private void bindSizeDrag() {
        sizeView.setOnTouchListener(new View.OnTouchListener() {

            private float startY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Height shrinks as the finger moves down and grows as it moves up, e.g. a
                        // delta of +20 on a 400 px panel gives 380. The gesture end clamps only
                        // the position, not the height.
                        float deltaY = event.getY() - startY;
                        height = (int) (height - deltaY);
                        layoutParams.height = height;
                        panelView.setLayoutParams(layoutParams);
                        break;
                    default:
                        clampPosition();
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Keeps the panel's y between 0 and the parent height minus 150, e.g. in a 1000 px parent a y
     * of 900 becomes 850. Then top is resynced so the next drag starts from the clamped place.
     */
    private void clampPosition() {
        int yPositionOnY = (int) panelView.getY();
        if (yPositionOnY <= 0) {
            panelView.setY(0);
        } else if (yPositionOnY >= parentView.getHeight() - 150) {
            panelView.setY(parentView.getHeight() - 150);
        }
        top = (int) panelView.getY();
    }

    public void cancelReset() {
        handler.removeCallbacks(resetClickCount);
    }

    /**
     * The first two taps count up and restart the 3-second reset timer; the third (clickCount
     * already 2) restarts the app and zeroes the count. The label then shows the taps still
     * needed: 2, then 1, then back to 3.
     */
    public void bindCloseButton() {
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCount >= 2) {
                    AppRestarter.restart((Activity) v.getContext());
                    clickCount = 0;
                } else {
                    clickCount++;
                    handler.removeCallbacks(resetClickCount);
                    handler.postDelayed(resetClickCount, DELAY_RESET_CLICK);
                }
                closeView.setText("连续点击" + (CLICK_COUNT_LIMIT - clickCount) + "次关闭");
            }
        });
    }
}
