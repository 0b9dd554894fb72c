/*
 * String keys for the four tabs, matched by TabFragmentFactory.create.
 */
package cn.evberex.myforecast.main.tab;

public @interface TabName {
	String TAB_MAIN = "main";
	String TAB_TOOLS = "tools";
	String TAB_VIDEO = "video";
	String TAB_MINE = "mine";
}
