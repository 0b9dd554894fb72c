/*
 * Holds mutable default image resources that LoadStatusView applies when its content is inflated.
 */
package com.dalnotra.easyuse.widget.status;

import com.dalnotra.easyuse.R;

public class StatusImages {
    public static int errorImageRes = R.mipmap.empty_none;
    public static int emptyImageRes = R.mipmap.ic_easy_no_data;
    public static int loadingImageRes = R.drawable.progress_loading;
}
