/*
 * Minecraft's client main parses launch options and starts the game; this one instead starts the
 * jar's @Mod classes and posts one Pre render event.
 */
package net.minecraft.client.main;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

/** Stand-in for the game: loads the jar's mods as FML does, then on the client renders one frame of a biped in armour. */
public class Main {
    public static void main(String[] args) throws Exception {
        boolean client = args.length < 2 || !"server".equals(args[1]);
        ClassLoader loader = Main.class.getClassLoader();
        try (JarFile jar = new JarFile(args[0])) {
            for (JarEntry entry : Collections.list(jar.entries())) {
                String name = entry.getName();
                if (name.endsWith(".class")) {
                    Class<?> type = loader.loadClass(name.substring(0, name.length() - 6).replace('/', '.'));
                    if (type.isAnnotationPresent(Mod.class)) {
                        startMod(type, client);
                    }
                }
            }
        }
        if (client) {
            RendererLivingEntity renderer = new RendererLivingEntity();
            LayerBipedArmor layer = new LayerBipedArmor();
            renderer.layerRenderers.add(layer);
            MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<Object>(renderer));
            for (ModelBiped model : new ModelBiped[] {layer.modelLeggings, layer.modelArmor}) {
                model.setRotationAngles(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null);
                System.out.println(model.getClass().getSimpleName() + ": legs " + model.bipedRightLeg.width
                        + " wide, yaw " + model.bipedRightLeg.rotateAngleY + " / " + model.bipedLeftLeg.rotateAngleY);
            }
        }
    }

    private static void startMod(Class<?> mod, boolean client) throws Exception {
        for (Field field : mod.getFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                String side = client ? proxy.clientSide() : proxy.serverSide();
                field.set(null, mod.getClassLoader().loadClass(side).newInstance());
            }
        }
        Object instance = mod.newInstance();
        for (Method method : mod.getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class)) {
                // FML calls each @EventHandler with the event its parameter declares; here every
                // such method gets an FMLInitializationEvent.
                method.invoke(instance, new FMLInitializationEvent());
            }
        }
    }
}
