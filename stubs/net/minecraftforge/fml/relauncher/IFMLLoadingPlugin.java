package net.minecraftforge.fml.relauncher;

import java.util.Map;

/** Stand-in for FML's coremod entry point, named by a jar manifest's FMLCorePlugin. */
public interface IFMLLoadingPlugin {
    String[] getASMTransformerClass();

    String getModContainerClass();

    String getSetupClass();

    void injectData(Map<String, Object> data);

    String getAccessTransformerClass();
}
