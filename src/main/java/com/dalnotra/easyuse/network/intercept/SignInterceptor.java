/*
 * Interceptor that signs each request from its query and body parameters and adds app and device
 * headers. parseParams turns a form or JSON body into a key-value map. intercept merges those keys
 * with the query names, builds the sign text in sorted key order and hashes it. addCommonParams
 * copies the request with the common headers, the sign header is added to that copy, and the copy
 * is sent on.
 */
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

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

import org.jetbrains.annotations.NotNull;

/**
 * Builds one sign per request: keys from url.queryParameterNames() and the parsed body are sorted and joined as
 * key=value with '&', SECRET_KEY is appended, and the MD5 of that text is set as "sign".
 */
public class SignInterceptor implements Interceptor {

    private final String TAG = "SignIntercept";

    /**
     * Appended straight after the last pair, with no separator before it, and then hashed.
     */
    private final String SECRET_KEY = "YOUR_SIGN_SECRET";

    @NotNull
    @Override
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        // 通过原始request获取url
        HttpUrl url = request.url();

        // A name found in both query and body appears twice after sorting and is signed twice,
        // both times with the query value when that is not empty.
        List<String> paramsKey = new ArrayList<>();
        paramsKey.addAll(url.queryParameterNames());

        Map<String, String> params = parseParams(request);
        paramsKey.addAll(params.keySet());

        // 签名加密
        Collections.sort(paramsKey);
        Iterator<String> iterator = paramsKey.iterator();
        StringBuilder signBuilder = new StringBuilder();
        while (iterator.hasNext()) {
            String key = iterator.next();

            // For a repeated query name only the first value is used; an empty or missing query
            // value falls back to the body value.
            String value = url.queryParameter(key);
            if (TextUtils.isEmpty(value)) {
                value = params.get(key);
            }

            if (TextUtils.isEmpty(value)) {
                continue;
            }

            signBuilder.append(key)
                    .append("=")
                    .append(value);
            // The separator depends on whether any key follows, not on whether that key is
            // skipped: with a=1 and an empty b the text is a=1& followed by the secret.
            if (iterator.hasNext()) {
                signBuilder.append("&");
            }
        }

        signBuilder.append(SECRET_KEY);
        String sign = Md5Utils.md5(signBuilder.toString());

        // 对原始request修改后生成新的request
        Request newRequest = addCommonParams(request)
                .addHeader("sign", sign)
                .build();
        // Only headers change; the original URL and body are sent as they were.
        return chain.proceed(newRequest);
    }

    /**
     * Returns an empty map for a missing or multipart body, so those fields are never signed. A
     * body with no content type has a null mime type and is parsed as a form.
     */
    @SuppressWarnings("unchecked")
    private Map<String, String> parseParams(Request request) {
        Map<String, String> params = new HashMap<>();

        RequestBody body = request.body();
        if (body == null) {
            return params;
        }

        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = body.contentType();
        String mimeType = contentType != null ? contentType.type() + "/" + contentType.subtype() : null;
        if (contentType != null) {
            charset = contentType.charset(Charset.forName("UTF-8"));
        }

        if (charset != null && !"multipart/form-data".equalsIgnoreCase(mimeType)) {
            Buffer buffer = new Buffer();
            try {
                // If writing fails, the error is only logged and whatever reached the buffer,
                // possibly nothing, is parsed.
                body.writeTo(buffer);
            } catch (Exception e) {
                LogUtils.log(TAG, "intercept: " + e.getMessage());
            }
            String key_values = buffer.readString(charset);

            if ("application/json".equalsIgnoreCase(mimeType)) {
                // Numbers, booleans and nested values are signed as their JSON text.
                Map<String, Object> jsonParams = JsonUtils.parseObject(key_values, HashMap.class);
                if (jsonParams != null) {
                    for (Map.Entry<String, Object> entry : jsonParams.entrySet()) {
                        params.put(entry.getKey(), entry.getValue() != null ? String.valueOf(entry.getValue()) : null);
                    }
                }

            } else {
                // Pairs are taken as raw text without URL decoding. A pair without '=' or with an
                // empty value is dropped, text after a second '=' is ignored (a=b=c gives a to b),
                // and a repeated key keeps its last value.
                String[] each_params = key_values.split("&");
                if (each_params != null && each_params.length > 0) {
                    for (String each_param : each_params) {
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

    /**
     * addHeader appends, so a header the caller already set is sent with both values rather than
     * replaced.
     */
    private Request.Builder addCommonParams(Request request) {
        Request.Builder builder = request.newBuilder();

        builder.addHeader("appVersion", AppInfo.getVersionName(ActivityUtils.getContext()));
        builder.addHeader("appCode", String.valueOf(AppInfo.getVersionCode(ActivityUtils.getContext())));
        builder.addHeader("packageName", AppInfo.getPackageName(ActivityUtils.getContext()));
        builder.addHeader("userAgent", UserAgentUtils.getUserAgent(ActivityUtils.getContext()));
        builder.addHeader("channel", MarketUtils.getChannel());
        builder.addHeader("uniqueKey", DeviceUtils.getUniqueKey(ActivityUtils.getContext()));
        builder.addHeader("pageName", ActivityUtils.getCurrentPageName());

        return builder;
    }
}
