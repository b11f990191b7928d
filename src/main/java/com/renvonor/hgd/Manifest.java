/*
 * Holds the app's custom permission name as a compile-time string constant.
 */
package com.renvonor.hgd;

/**
 * 自动生成的帮助类，用于在Java代码中访问应用程序清单。
 */
public final class Manifest {
    public static final class permission {
        public static final String TT_PANGOLIN="com.renvonor.hgd.openadsdk.permission.TT_PANGOLIN";
    }
}
