/*
 * Returns the given context's PackageManager, asked for afresh on each call.
 */
package packages;

import android.content.Context;
import android.content.pm.PackageManager;

public abstract class PackageManagers {

    public static PackageManager of(Context context) {
        return context.getPackageManager();
    }
}
