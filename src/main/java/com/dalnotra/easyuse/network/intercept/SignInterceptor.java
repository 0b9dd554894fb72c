package com.dalnotra.easyuse.network.intercept;

import android.text.TextUtils;

import com.dalnotra.easyuse.json.JsonUtils;
import com.dalnotra.easyuse.util.ActivityUtils;
import com.dalnotra.easyuse.util.AppInfo;
import com.dalnotra.easyuse.util.DeviceUtils;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.MarketUtils;
import com.dalnotra.easyuse.util.Md5Utils;
import com.dalnotra.easyuse.util.UserAgentUtils;

import h.a0;
import h.f0;
import h.g0;
import h.h0;
import h.y;
import h.z;

import i.b.a.d_2;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okio.Buffer;

/**
 * Builds one sign per request: keys from url.H() and the parsed body are sorted and joined as
 * key=value with '&', SECRET_KEY is appended, and the MD5 of that text is set as "sign".
 */
public class SignInterceptor implements z {

    private final String TAG = "SignIntercept";

    private final String SECRET_KEY = "YOUR_SIGN_SECRET";

    @d_2
    @Override
    public h0 a(@d_2 z.a chain) throws IOException {
        f0 request = chain.request();

        // 通过原始request获取url
        y url = request.n();

        List<String> paramsKey = new ArrayList<>();
        // Keys are kept in a list, not a set, so a key in both the URL and the body appears twice
        // and adds two "key=value" pairs, each taking the URL value.
        paramsKey.addAll(url.H());

        Map<String, String> params = parseParams(request);
        paramsKey.addAll(params.keySet());

        // 签名加密
        Collections.sort(paramsKey);
        Iterator<String> iterator = paramsKey.iterator();
        StringBuilder signBuilder = new StringBuilder();
        while (iterator.hasNext()) {
            String key = iterator.next();

            // The URL value wins; the body value is used only when the URL value is empty.
            String value = url.b(key);
            if (TextUtils.isEmpty(value)) {
                value = params.get(key);
            }

            // Skipping an empty value still leaves the '&' decided by remaining keys: keys a=1 and
            // b with an empty value give "a=1&" + SECRET_KEY.
            if (TextUtils.isEmpty(value)) {
                continue;
            }

            signBuilder.append(key)
                    .append("=")
                    .append(value);
            if (iterator.hasNext()) {
                signBuilder.append("&");
            }
        }

        signBuilder.append(SECRET_KEY);
        String sign = Md5Utils.md5(signBuilder.toString());

        // 对原始request修改后生成新的request
        f0 newRequest = addCommonParams(request)
                .a("sign", sign)
                .a();
        return chain.a(newRequest);
    }

    @SuppressWarnings("unchecked")
    private Map<String, String> parseParams(f0 request) {
        Map<String, String> params = new HashMap<>();

        g0 body = request.f();
        if (body == null) {
            return params;
        }

        Charset charset = Charset.forName("UTF-8");
        a0 contentType = body.b();
        // boundary holds contentType.e() and is compared below with whole type strings.
        String boundary = contentType != null ? contentType.e() : null;
        if (contentType != null) {
            charset = contentType.a(Charset.forName("UTF-8"));
        }

        // Multipart bodies are never read, so their fields add nothing to the sign.
        if (charset != null && !"multipart/form-data".equalsIgnoreCase(boundary)) {
            Buffer buffer = new Buffer();
            try {
                // A write failure is only logged; whatever reached the buffer is still parsed.
                body.a(buffer);
            } catch (Exception e) {
                LogUtils.log(TAG, "intercept: " + e.getMessage());
            }
            String key_values = buffer.readString(charset);

            if ("application/json".equalsIgnoreCase(boundary)) {
                String json = key_values;
                params.putAll(JsonUtils.fromJson(json, HashMap.class));

            } else {
                String[] each_params = key_values.split("&");
                if (each_params != null && each_params.length > 0) {
                    for (String each_param : each_params) {
                        // Splits on every '=', so "k=a=b" keeps only "a", and "k=" gives one part
                        // and is skipped. Values are not URL-decoded.
                        String[] key_value = each_param.split("=");
                        if (key_value == null || key_value.length < 2) {
                            continue;
                        }

                        params.put(key_value[0], key_value[1]);
                    }
                }
            }

        }

        return params;
    }

    private f0.a addCommonParams(f0 request) {
        f0.a builder = request.l();

        builder.a("appVersion", AppInfo.getVersionName(ActivityUtils.getContext()));
        builder.a("appCode", String.valueOf(AppInfo.getVersionCode(ActivityUtils.getContext())));
        builder.a("packageName", AppInfo.getPackageName(ActivityUtils.getContext()));
        builder.a("userAgent", UserAgentUtils.getUserAgent(ActivityUtils.getContext()));
        builder.a("channel", MarketUtils.getChannel());
        builder.a("uniqueKey", DeviceUtils.getUniqueKey(ActivityUtils.getContext()));
        builder.a("pageName", ActivityUtils.getCurrentPageName());

        return builder;
    }
}
