/*
 * Produces one of three results for a ConfigLoader and package name, chosen by taskType. Type 0
 * returns a k4 around a new type-1 callable. Type 1 builds a parameter map describing the
 * platform, the package and the installed app version. Any other type returns a t5_2 named
 * internal.remoteConfig whose D map holds a getValue entry bound to this loader and package.
 */
package app.measurement;

import app.util3.ArgumentBinding;

import com.google.android.gms.internal.measurement.k4;
import com.google.android.gms.internal.measurement.t5_2;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class ConfigLoadCallable implements Callable {
    public final int taskType;
    public final ConfigLoader owner;
    public final String packageName;

    public ConfigLoadCallable(ConfigLoader configLoader, String packageName, int taskType) {
        this.taskType = taskType;
        this.owner = configLoader;
        this.packageName = packageName;
    }

    @Override
    public final Object call() {
        switch (this.taskType) {
            case 0: {
                // wraps a task of type 1 that builds the parameter map
                ConfigLoadCallable loadTask = new ConfigLoadCallable(this.owner, this.packageName, 1);
                return new k4(loadTask);
            }
            case 1: {
                ConfigLoader configLoader = this.owner;
                MeasurementStore store = configLoader.parent.host;
                CardClickListener.checkHost(store);
                // findStaff may return null, and then the map holds only platform, package_name
                // and gmp_version.
                StaffFragment staff = store.findStaff(this.packageName);
                HashMap hashMap = new HashMap();
                hashMap.put("platform", "android");
                hashMap.put("package_name", this.packageName);
                ((MeasurementContext) configLoader.owner).config.refresh();
                // This is a fixed Long, autoboxed, and it does not depend on the found entry.
                hashMap.put("gmp_version", 133005L);
                if (staff != null) {
                    String version = staff.getVersion();
                    // app_version is skipped when null but the two int values are always added, so
                    // a found entry with no version string gives five keys.
                    if (version != null) {
                        hashMap.put("app_version", version);
                    }
                    hashMap.put("app_version_int", staff.getVersionInt());
                    hashMap.put("dynamite_version", staff.getDynamiteVersion());
                }
                return hashMap;
            }
            default: {
                ArgumentBinding binding = new ArgumentBinding(7, this.owner, this.packageName, false);
                t5_2 remoteConfig = new t5_2("internal.remoteConfig", 0);
                k4 getValue = new k4(remoteConfig, binding);
                remoteConfig.D.put("getValue", getValue);
                return remoteConfig;
            }
        }
    }
}
