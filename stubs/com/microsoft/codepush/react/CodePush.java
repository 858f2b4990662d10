// Stand-in for react-native-code-push (no Android artifact is served): no update was ever downloaded, so the
// bundle is the one shipped in the app's assets.
package com.microsoft.codepush.react;

public final class CodePush {
    private CodePush() {
    }

    public static String getJSBundleFile() {
        return "assets://index.android.bundle";
    }
}
