/*
 * Data access helpers for the network and local caches. The blocking request/get/fetch methods run
 * on a worker thread, turn any network exception into an empty string and parse the body with
 * JsonUtils. The requestObject/requestList variants go through RequestClient asynchronously under
 * a net tag and report to a ResultCallback. saveCache/readCache keep one JSON or raw string per
 * key in CacheStore under the entry "data", and saveFile/readFile serialize objects to a named
 * file in a given directory.
 */
package com.dalnotra.easyuse.base;

import androidx.annotation.WorkerThread;

import com.dalnotra.easyuse.base.mark.RequestCallback;
import com.dalnotra.easyuse.base.mark.ResultCallback;
import com.dalnotra.easyuse.base.mark.WrapEntity;
import com.dalnotra.easyuse.json.JsonUtils;
import com.dalnotra.easyuse.net.ActivityTracker;
import com.dalnotra.easyuse.net.RequestClient;
import com.dalnotra.easyuse.prefs.CacheStore;
import com.dalnotra.easyuse.util.FileUtil;
import com.dalnotra.easyuse.util.LogUtils;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 只处理数据去存取
 */
public class BaseModel extends AppExecutor {

  @WorkerThread
  public String request(String url, Map<String, String> param) {
    // Failures are logged and returned as "", so an error and an empty body come back the same
    // way.
    try {
      return ActivityTracker.getInstance().request(url, param);
    } catch (Exception e) {
      LogUtils.error(e);
      return "";
    }
  }

  @WorkerThread
  public String get(String url) {
    try {
      return ActivityTracker.getInstance().get(url);
    } catch (Exception e) {
      LogUtils.error(e);
      return "";
    }
  }

  public <T> T readCache(String key, Class<T> clazz) {
    CacheStore store = CacheStore.of(key);
    // A key never saved yields "". The raw string is returned untouched when clazz is null or
    // String; otherwise it goes to the JSON parser.
    String data = store.getString("data", "");
    if (clazz == null || clazz == String.class) {
      return (T) data;
    }
    return JsonUtils.parseObject(data, clazz);
  }

  public <T> List<T> readCacheList(String key, Class<T> clazz) {
    CacheStore store = CacheStore.of(key);
    String data = store.getString("data", "");
    return JsonUtils.parseArray(data, clazz);
  }

  @WorkerThread
  public void saveFile(File parent, Object data, String name) {
    File cacheFile = new File(parent, name);
    // The old file is deleted first so the new object fully replaces it.
    if (cacheFile.exists()) {
      FileUtil.delete(cacheFile);
    }
    FileUtil.writeObject(data, cacheFile);
  }

  @WorkerThread
  public <T> T fetch(String url, Class<T> clazz) throws Exception {
    // A failed request yields "" here, and that is what the parser receives.
    String response = get(url);
    return JsonUtils.parseObject(response, clazz);
  }

  @WorkerThread
  public <T> T fetch(String url, Class<T> clazz, Map<String, String> param) throws Exception {
    String response = request(url, param);
    return JsonUtils.parseObject(response, clazz);
  }

  public void saveCache(String key, Object data) {
    CacheStore store = CacheStore.of(key);
    String saveData;
    // Strings are stored as-is, so readCache with String.class returns them unchanged; anything
    // else is stored as JSON.
    if (data instanceof String) {
      saveData = (String) data;
    } else {
      saveData = JsonUtils.toJson(data);
    }
    store.putString("data", saveData);
  }

  public <T> void requestObject(String url, String netTag, Class<T> clazz, final ResultCallback<T> callback) {
    RequestClient.getInstance().request(url, netTag, new RequestCallback() {
      @Override
      public void onSuccess(int code, Object ext) {
        if (ext != null) {
          // The payload is turned into text by string concatenation. Success is reported with code
          // 0, and a body that parses to null fails with code 1.
          String response = "" + ext;
          LogUtils.debug("BaseModel", response);
          T obj = JsonUtils.parseObject(response, clazz);
          if (callback != null) {
            if (obj != null) {
              callback.onSuccess(0, obj);
            } else {
              callback.onFail(1, null);
            }
          }
        } else {
          if (callback != null) {
            // ext is null here, so this is onFail(1, null); the overload with params passes the
            // client's code instead.
            callback.onFail(1, ext);
          }
        }
      }
      
      @Override
      public void onFail(int code, Object ext) {
        if (callback != null) {
          callback.onFail(code, ext);
        }
      }
    });
  }

  public <T> void requestObject(String url, String netTag, Class<T> clazz, Map<String, String> param, final ResultCallback<T> callback) {
    RequestClient.getInstance().request(url, netTag, param, new RequestCallback() {
      @Override
      public void onSuccess(int code, Object ext) {
        if (ext != null) {
          // Same flow as the overload above without its debug log, except that a null payload
          // fails with the code the client reported.
          String response = "" + ext;
          T obj = JsonUtils.parseObject(response, clazz);
          if (callback != null) {
            if (obj != null) {
              callback.onSuccess(0, obj);
            } else {
              callback.onFail(1, null);
            }
          }
        } else {
          if (callback != null) {
            callback.onFail(code, ext);
          }
        }
      }
      
      @Override
      public void onFail(int code, Object ext) {
        if (callback != null) {
          callback.onFail(code, ext);
        }
      }
    });
  }

  @WorkerThread
  public Serializable readFile(File parent, String name) {
    File cacheFile = new File(parent, name);
    // A missing file gives null, not an exception.
    if (!cacheFile.exists()) {
      return null;
    }
    return FileUtil.readObject(cacheFile);
  }

  @WorkerThread
  public <T> List<T> fetchList(String url, Class<T> clazz) throws Exception {
    String response = get(url);
    return JsonUtils.parseArray(response, clazz);
  }

  @WorkerThread
  public <T> List<T> fetchList(String url, Class<T> clazz, Map<String, String> param) throws Exception {
    String response = request(url, param);
    return JsonUtils.parseArray(response, clazz);
  }

  public <T> void requestList(String url, String netTag, final Class clazz, final ResultCallback<WrapEntity> callback) {
    RequestClient.getInstance().request(url, netTag, new RequestCallback() {
      @Override
      public void onSuccess(int code, Object ext) {
        if (ext != null) {
          String response = "" + ext;
          LogUtils.info("BaseModel", response);
          // clazz is a raw Class, so the element type is up to the caller. A parsed list is
          // wrapped in WrapEntity with code 0, while a null parse fails with the client's code
          // rather than requestObject's 1.
          List result = JsonUtils.parseArray(response, clazz);
          if (callback != null) {
            if (result != null) {
              callback.onSuccess(0, new WrapEntity(result));
            } else {
              callback.onFail(code, null);
            }
          }
        } else {
          if (callback != null) {
            callback.onFail(code, ext);
          }
        }
      }
      
      @Override
      public void onFail(int code, Object ext) {
        if (callback != null) {
          callback.onFail(code, ext);
        }
      }
    });
  }

  public <T> void requestList(String url, String netTag, final Class clazz,
      Map<String, String> param, final ResultCallback<WrapEntity> callback) {
    RequestClient.getInstance().request(url, netTag, param, new RequestCallback() {
      @Override
      public void onSuccess(int code, Object ext) {
        if (ext != null) {
          // Same as the overload above without the info log.
          String response = "" + ext;
          List result = JsonUtils.parseArray(response, clazz);
          if (callback != null) {
            if (result != null) {
              callback.onSuccess(0, new WrapEntity(result));
            } else {
              callback.onFail(code, null);
            }
          }
        } else {
          if (callback != null) {
            callback.onFail(code, ext);
          }
        }
      }
      
      @Override
      public void onFail(int code, Object ext) {
        if (callback != null) {
          callback.onFail(code, ext);
        }
      }
    });
  }
}
