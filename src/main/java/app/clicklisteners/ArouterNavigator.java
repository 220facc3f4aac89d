package app.clicklisteners;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elronor.wego_core.moshi.manager.MoshiKit;

/**
 * Static helpers the screens share: ARouter navigation by path, JSON parsing through MoshiKit and
 * string building.
 */
public final class ArouterNavigator {

    private ArouterNavigator() {
    }

    public static Object navigate(String path) {
        return ARouter.getInstance().build(path).navigation();
    }

    public static Object navigateTo(String path) {
        return navigate(path);
    }

    /** Opens the country list; the chosen country comes back in onActivityResult under requestCode. */
    public static void toSelectCountry(Activity activity, int requestCode) {
        ARouter.getInstance().build("/login/activity/country/list").navigation(activity, requestCode);
    }

    /** Null for null or empty input and for input that does not parse. */
    public static <T> T fromJson(Class<T> clazz, String json) {
        return MoshiKit.fromJson(clazz, json);
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String concatInt(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    public static String formatSpec(String prefix, String value) {
        return prefix + value;
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
