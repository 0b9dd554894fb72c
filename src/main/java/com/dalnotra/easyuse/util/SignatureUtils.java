/*
 * Returns an app's first signing certificate as a string of hex characters, either for an
 * installed package by name or for an APK file on disk. The installed case scans the list of all
 * installed packages. The file case drives the platform's hidden PackageParser by reflection and
 * returns null on any failure.
 */
package com.dalnotra.easyuse.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.DisplayMetrics;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 签名信息获取
 */
public final class SignatureUtils {
    private SignatureUtils() {
    }

    public static String getSignatureByPackage(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packages =
                packageManager.getInstalledPackages(PackageManager.GET_SIGNATURES);
        for (PackageInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(packageName)) {
                // Only the first signature is returned; null means that no installed package
                // matched the name.
                return packageInfo.signatures[0].toCharsString();
            }
        }
        return null;
    }

    public static String getApkSignature(String apkPath) {
        try {
            // If the hidden class, or any method or field looked up below, is missing, the lookup
            // lands in the catch and the method returns null.
            Class pkgParserCls = Class.forName("android.content.pm.PackageParser");
            Object pkgParser = pkgParserCls.getConstructor(String.class).newInstance(apkPath);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            displayMetrics.setToDefaults();
            Method pkgParser_parsePackageMtd = pkgParserCls.getDeclaredMethod("parsePackage", File.class, String.class,
                    DisplayMetrics.class, int.class);
            Object pkgParserPkg = pkgParser_parsePackageMtd.invoke(pkgParser, new File(apkPath), apkPath,
                    displayMetrics, PackageManager.GET_SIGNATURES);
            // Certificates are collected in a second step after parsing; only then does the
            // package's mSignatures field hold them.
            Method pkgParser_collectCertificatesMtd = pkgParserCls.getDeclaredMethod("collectCertificates",
                    pkgParserPkg.getClass(), int.class);
            pkgParser_collectCertificatesMtd.invoke(pkgParser, pkgParserPkg, PackageManager.GET_SIGNATURES);
            Field packageInfoFld = pkgParserPkg.getClass().getDeclaredField("mSignatures");
            Signature[] info = (Signature[]) packageInfoFld.get(pkgParserPkg);
            return info[0].toCharsString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
