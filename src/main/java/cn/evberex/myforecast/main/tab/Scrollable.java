/*
 * Lets a host ask a scrollable page to jump to its bottom or top.
 */
package cn.evberex.myforecast.main.tab;

public interface Scrollable {
    void scroll2Bottom();
    void scroll2Top();
}
