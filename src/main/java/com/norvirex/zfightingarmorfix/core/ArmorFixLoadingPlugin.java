/*
 * Registers ArmorLayerTransformer as the single class transformer for FML's launch loader. The
 * other hooks return null or do nothing, so the plugin adds no mod container, setup class or
 * access transformer.
 */
package com.norvirex.zfightingarmorfix.core;

import java.util.Map;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

/** Coremod entry point, named by the jar manifest's FMLCorePlugin entry. */
public final class ArmorFixLoadingPlugin implements IFMLLoadingPlugin {
    @Override
    public String[] getASMTransformerClass() {
        return new String[] {ArmorLayerTransformer.class.getName()};
    }

    @Override
    public String getModContainerClass() {
        return null;
    }

    @Override
    public String getSetupClass() {
        return null;
    }

    @Override
    public void injectData(Map<String, Object> data) {}

    @Override
    public String getAccessTransformerClass() {
        return null;
    }
}
