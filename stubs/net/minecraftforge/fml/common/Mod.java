package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for Forge's mod annotation. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String modid();

    /**
     * Required here; Forge gives these members defaults.
     */
    String name();

    String version();

    String acceptedMinecraftVersions();

    String acceptableRemoteVersions();

    /** Marks a method that FML calls with a lifecycle event. */
    @Retention(RetentionPolicy.RUNTIME)
    @interface EventHandler {}
}
