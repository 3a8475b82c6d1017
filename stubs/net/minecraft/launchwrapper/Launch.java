package net.minecraft.launchwrapper;

import java.io.File;
import java.net.URL;
import java.util.jar.JarFile;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

/** Stand-in for LaunchWrapper with FML: registers the jar's coremod transformers and starts the game through them. */
public class Launch {
    /** Arguments: the mod jar, then the side ({@code server}, else the client). */
    public static void main(String[] args) throws Exception {
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        File jar = new File(args[0]);
        LaunchClassLoader loader = new LaunchClassLoader(new URL[] {jar.toURI().toURL()});
        String plugin;
        try (JarFile file = new JarFile(jar)) {
            plugin = file.getManifest().getMainAttributes().getValue("FMLCorePlugin");
        }
        for (String transformer : ((IFMLLoadingPlugin) loader.loadClass(plugin).newInstance()).getASMTransformerClass()) {
            loader.registerTransformer(transformer);
        }
        // Calls Main directly; LaunchWrapper starts the game through tweak classes.
        loader.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
    }
}
