/*
 * Declares a binder interface whose descriptor is built by replacing each '$' with '.'.
 */
package zallevio;

import android.os.IInterface;

public interface IZalleVioRestrictions extends IInterface {
    public static final String DESCRIPTOR =
            "androidx$core$app$unusedapprestrictions$IZalleVioRestrictionsBackportService".replace(
                    '$', '.');
}
