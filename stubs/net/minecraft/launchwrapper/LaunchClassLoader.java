package net.minecraft.launchwrapper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

import org.objectweb.asm.ClassReader;

/** Stand-in for LaunchWrapper's class loader: defines each class after every registered transformer. */
public class LaunchClassLoader extends URLClassLoader {
    private static final String[] PARENT_PACKAGES = {"java.", "jdk.", "sun.", "org.",
            "net.minecraft.launchwrapper.", "net.minecraftforge.fml.relauncher."};
    private final List<IClassTransformer> transformers = new ArrayList<IClassTransformer>();

    public LaunchClassLoader(URL[] sources) {
        super(sources, LaunchClassLoader.class.getClassLoader());
    }

    public void registerTransformer(String transformerClassName) throws ReflectiveOperationException {
        transformers.add((IClassTransformer) loadClass(transformerClassName).newInstance());
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        for (String prefix : PARENT_PACKAGES) {
            if (name.startsWith(prefix)) {
                return super.loadClass(name, resolve);
            }
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            return loaded != null ? loaded : findClass(name);
        }
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        String path = name.replace('.', '/') + ".class";
        URL source = findResource(path);
        if (source == null) {
            source = getParent().getResource(path);
        }
        if (source == null) {
            throw new ClassNotFoundException(name);
        }
        try (InputStream in = source.openStream()) {
            byte[] bytes = new ClassReader(in).b;
            for (IClassTransformer transformer : transformers) {
                // Both name arguments get the same name. LaunchWrapper passes the untransformed
                // and the transformed name, which differ when a rename transformer is registered.
                bytes = transformer.transform(name, name, bytes);
            }
            return defineClass(name, bytes, 0, bytes.length);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }
}
