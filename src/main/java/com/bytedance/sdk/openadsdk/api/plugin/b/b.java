/*
 * Encrypts a message with fresh random key material and wraps a JSON object's text in a result
 * that records whether this worked. a(String) draws a 32-character string from a() and swaps its
 * halves to make the key, then draws a 16-character iv from b(). It returns "3" followed by both
 * generated strings and the output of a.a. The JSON wrapper sets "cypher" to 3 on success and
 * falls back to the plain text with "cypher" 0.
 */
package com.bytedance.sdk.openadsdk.api.plugin.b;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.bytedance.JProtect;

import java.security.SecureRandom;

import org.json.JSONObject;

public class b {

	/**
	 * The generated string is accepted only if it has exactly 32 characters; otherwise null is
	 * returned.
	 */
	public static String a() {
		String keyAndIv = a(16);
		final boolean valid = keyAndIv != null && keyAndIv.length() == 32;
		return valid ? keyAndIv : null;
	}

	public static String b() {
		String iv = a(8);
		final int len = iv != null ? iv.length() : -1;
		return len == 16 ? iv : null;
	}

	/**
	 * A new SecureRandom fills byteCount bytes, and any exception while c_2.a converts them yields
	 * null.
	 */
	public static String a(int byteCount) {
		SecureRandom secureRandom = new SecureRandom();
		try {
			byte[] bytes = new byte[byteCount];
			secureRandom.nextBytes(bytes);
			return c_2.a(bytes);
		} catch (Exception ignore) {
		}
		return null;
	}

	/**
	 * 加密算法
	 */
	@JProtect
	@Keep
	public static String a(String message) {
		// An empty or null message is returned unchanged, with no prefix.
		if (!TextUtils.isEmpty(message)) {
			final String keyAndIv = a();
			final String key = a(keyAndIv, 32);
			final String iv = b();
			// The output carries keyAndIv in its unswapped form; only the key passed to a.a has
			// its halves swapped.
			return "3" + keyAndIv + iv + (key != null && iv != null ? a.a(message, iv, key) : null);
		}
		return message;
	}

	/**
	 * 加密KEY：交换前后两半
	 */
	public static String a(String keyAndIv, int len) {
		// A string is swapped only when it is exactly len characters long. For example, "abcdef"
		// with len 6 gives k = 3 and "defabc"; any other input gives null.
		if (keyAndIv != null && keyAndIv.length() == len) {
			final int k = len / 2;
			return keyAndIv.substring(k, len) + keyAndIv.substring(0, k);
		}
		return null;
	}

	/**
	 * 加密JSON
	 */
	@JProtect
	@Keep
	public static JSONObject a(JSONObject object) {
		JSONObject res = new JSONObject();
		// A null input yields an empty object with neither "message" nor "cypher" set.
		if (object == null) {
			return res;
		}
		try {
			String msg = a(object.toString());
			if (!TextUtils.isEmpty(msg)) {
				// 加密成功
				res.put("message", msg);
				res.put("cypher", 3);
			} else {
				// 加密失败
				res.put("message", object.toString());
				res.put("cypher", 0);
			}
		} catch (Throwable ignore) {
			try {
				// 加密失败
				res.put("message", object.toString());
				res.put("cypher", 0);
			} catch (Throwable ignore2) {
			}
		}
		return res;
	}

}
