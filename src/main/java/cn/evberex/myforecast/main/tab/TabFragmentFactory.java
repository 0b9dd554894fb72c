/*
 * Turns a tab name into a new fragment for that tab. create switches on the TabName constants; the
 * home and mine tabs receive the network tag, while the video and tools tabs get fresh fragments
 * with no arguments. Each call returns a new instance, so callers keep their own references if
 * they need to reuse one.
 */
package cn.evberex.myforecast.main.tab;

import android.content.Context;

import androidx.fragment.app.Fragment;

import cn.evberex.myforecast.main.sub.index.MainFragment;
import cn.evberex.myforecast.main.sub.mine.MineFragment;
import cn.evberex.myforecast.main.sub.video.VideoFragment;
import cn.evberex.myforecast.tool.ToolFragment;

public class TabFragmentFactory {

    /**
     * 主要用来创建Tab对应的Fragment
     *
     * @param name    Tab名称，见 {@link TabName}
     * @param netTag  网络请求标签
     * @param context 上下文
     * @return Tab对应的Fragment，未知名称时返回首页
     */
    public static Fragment create(@TabName String name,String netTag,Context context) {
        switch (name) {
            case TabName.TAB_MAIN:
                return createMainFragment(netTag);
            case TabName.TAB_TOOLS:
                return createToolsFragment(context,netTag);
            case TabName.TAB_VIDEO:
                return createVideoFragment(netTag);
            case TabName.TAB_MINE:
                return createMineFragment(netTag);
            default:
                return createMainFragment(netTag);
        }
    }

    private static Fragment createMineFragment(String netTag){
        MineFragment fragment=new MineFragment();
        fragment.setNetTag(netTag);
        return  fragment;
    }

    /**
     * netTag is not passed to VideoFragment.
     */
    private static Fragment createVideoFragment(String netTag) {

        return new VideoFragment();
    }

    private static Fragment createMainFragment(String netTag) {
        MainFragment fragment=new MainFragment();
        fragment.setNetTag(netTag);
        return fragment;
    }

    /**
     * The tools tab shows the ToolFragment grid; context and netTag are not used.
     */
    private static Fragment createToolsFragment(Context context,String netTag) {
        return new ToolFragment();

    }

}
