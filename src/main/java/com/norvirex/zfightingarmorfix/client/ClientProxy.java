/*
 * Client proxy that hooks the armor repair handler into Forge's event bus during mod
 * initialization.
 */
package com.norvirex.zfightingarmorfix.client;

import com.norvirex.zfightingarmorfix.CommonProxy;

import net.minecraftforge.common.MinecraftForge;

public final class ClientProxy extends CommonProxy {
    @Override
    public void initialize() {
        MinecraftForge.EVENT_BUS.register(new ArmorModelRepairHandler());
    }
}
