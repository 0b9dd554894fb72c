/*
 * Stores one Record per log id in a static LinkedHashMap. recordRequest creates the record with
 * the method, path, query, body and headers, and recordResponse later fills in the code, body and
 * headers of the same record. Both methods lock on the class, and the map keeps ids in the order
 * they were first recorded.
 */
package com.dalnotra.easyuse.network.monitor;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the requests and responses LoggingInterceptor records in memory, by log id.
 */
public class AppRestarter {

    public static class Record {
        public String method, path, query, requestBody, responseBody;
        public Map<String, List<String>> requestHeaders, responseHeaders;
        public int code;
    }

    public static final Map<String, Record> RECORDS = new LinkedHashMap<>();

    public static synchronized void recordRequest(String id, String method, String path, String query, String body,
                                                  Map<String, List<String>> headers) {
        Record record = new Record();
        record.method = method;
        record.path = path;
        record.query = query;
        record.requestBody = body;
        record.requestHeaders = headers;
        // put replaces any existing record under the same id, dropping a response already stored
        // on it.
        RECORDS.put(id, record);
    }

    public static synchronized void recordResponse(String id, int code, String body, Map<String, List<String>> headers) {
        // LoggingInterceptor records the request under the same id first.
        Record record = RECORDS.get(id);
        record.code = code;
        record.responseBody = body;
        record.responseHeaders = headers;
    }
}
