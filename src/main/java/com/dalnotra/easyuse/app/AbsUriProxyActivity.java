/*
 * Base for activities that only hand themselves to the router. Both methods of the callback call
 * finish, so the screen closes whichever one fires, and onViewReady does nothing.
 */
package com.dalnotra.easyuse.app;

import androidx.annotation.NonNull;

public abstract class AbsUriProxyActivity extends BuiActivity {

    @Override
    protected void registerRouter() {
        com.sankuai.waimai.router.common.b.a(this,
                new com.sankuai.waimai.router.core.d_2() {
            @Override
            public void a(@NonNull com.sankuai.waimai.router.core.h_2 request, int resultCode) {
                finish();
            }

            @Override
            public void a(@NonNull com.sankuai.waimai.router.core.h_2 request) {
                finish();
            }
        });
    }

    @Override
    protected void onViewReady() {

    }
}
