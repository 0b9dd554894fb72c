/*
 * Process-wide, bounded store of captured HTTP records, kept both in arrival order and by request
 * id. Each add or clear notifies Observable observers such as RefreshScheduler, and getRecords
 * hands out copies so readers never share the live list. Every public method synchronizes on the
 * one instance.
 */
package com.dalnotra.easyuse.http.displayer.core;

import android.text.TextUtils;

import com.dalnotra.easyuse.debug.record.HttpRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * 网络请求数据管理类
 *
 */
public class RecordStore extends Observable {

    private final List<HttpRecord> records = new ArrayList<>();
    private final Map<String, HttpRecord> recordsById = new HashMap<>();

    public static RecordStore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Holder class, so the instance is created on the first getInstance call.
     */
    private static class InstanceHolder {

        private static RecordStore INSTANCE = new RecordStore();
    }

    public synchronized void addRecord(HttpRecord record) {
        // Checked before adding, so the list never exceeds 10001: at 10001 the oldest is dropped
        // and the new one appended.
        if (records.size() > 10000) {
            HttpRecord deleted = records.remove(0);
            recordsById.remove(deleted.getRequest().getId());
        }
        records.add(record);
        recordsById.put(record.getRequest().getId(), record);
        notifyRecordsChanged();
    }

    public synchronized void notifyRecordsChanged() {
        setChanged();
        notifyObservers();
    }

    public synchronized void clearRecords() {
        records.clear();
        recordsById.clear();
        setChanged();
        notifyObservers();
    }

    /**
     * Returns a copy taken under this lock, so callers can read it while records are added.
     */
    public synchronized List<HttpRecord> getRecords() {
        return new ArrayList<>(records);
    }

    public synchronized HttpRecord findRecord(String id) {
        // A null or empty id finds nothing.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        return recordsById.get(id);
    }

    private RecordStore() {

    }
}
