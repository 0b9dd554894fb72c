// Stand-in for the AMap input tips service (not served by any registry): searches the place list
// places.json beside this class for names or districts containing the keyword, and posts the
// matches with code 1000 on the main looper.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private static Tip[] places;
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        if (places == null) {
            places = new Gson().fromJson(new InputStreamReader(
                    Inputtips.class.getResourceAsStream("places.json"), StandardCharsets.UTF_8), Tip[].class);
        }
        List<Tip> tips = new ArrayList<>();
        for (Tip tip : places) {
            // The search runs at once on the calling thread and only the callback is deferred,
            // while the SDK asks its server in the background.
            if (tip.getName().contains(query.keyword) || tip.getDistrict().contains(query.keyword)) {
                tips.add(tip);
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetInputtips(tips, 1000));
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }
}
