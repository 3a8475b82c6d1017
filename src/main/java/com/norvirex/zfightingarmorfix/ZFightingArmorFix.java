/*
 * Forge mod entry point. Forge fills the proxy field with the client or the common proxy depending
 * on the running side, and the init event hands off to it, so client-only setup never runs on a
 * dedicated server.
 */
package com.norvirex.zfightingarmorfix;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * An acceptableRemoteVersions of "*" lets the mod connect whatever the other side runs.
 */
@Mod(
        modid = "zfightingarmorfix",
        name = "Z-Fighting Armor Fix",
        version = "1.0.0",
        acceptedMinecraftVersions = "[1.8.9]",
        acceptableRemoteVersions = "*")
public final class ZFightingArmorFix {
    public static final Logger LOGGER = LogManager.getLogger("Z-Fighting Armor Fix");

    @SidedProxy(
            clientSide = "com.norvirex.zfightingarmorfix.client.ClientProxy",
            serverSide = "com.norvirex.zfightingarmorfix.CommonProxy")
    public static CommonProxy proxy;

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // On the client this registers the armor repair handler; on a server it does nothing.
        proxy.initialize();
        LOGGER.info("Z-Fighting Armor Fix 1.0.0 active; late armor repair enabled");
    }
}
