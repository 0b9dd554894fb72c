/*
 * Holds a custom permission string named under the app's own package.
 */
package cn.evberex.myforecast;

public final class AdPermissions {

    public static final class PangolinPermission {
        public static final String permission = "cn.evberex.myforecast.openadsdk.permission.TT_PANGOLIN";
    }
}
