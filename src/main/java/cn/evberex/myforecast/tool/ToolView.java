/*
 * Contract for the tools screen. It adds nothing beyond RetryCapable, whose setData the presenter
 * calls.
 */
package cn.evberex.myforecast.tool;

import com.dalnotra.easyuse.base.RetryCapable;

interface ToolView extends RetryCapable {
}
