// Stand-in for the AMap search SDK (not served by any registry): an input tips query.
package com.amap.api.services.help;

public class InputtipsQuery {
    final String keyword;

    /**
     * The city is dropped, while the SDK uses it to narrow the tips.
     */
    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
    }
}
