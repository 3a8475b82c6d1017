/*
 * Tests ArmorLayerTransformer by loading game classes through a LaunchClassLoader that runs the
 * plugin's transformers. It then compares them by reflection with the same classes loaded
 * normally, which stay unpatched. It covers the biped constructor's leg widths, the leg yaw left
 * by setRotationAngles, the armor layer's model type, and the transformer's refusal of bytes it
 * cannot patch or has already patched.
 */
package com.norvirex.zfightingarmorfix.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.net.URL;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraft.launchwrapper.LaunchClassLoader;

import org.junit.Test;
import org.objectweb.asm.ClassReader;

public class ArmorLayerTransformerTest {
    @Test
    public void bipedModelGetsNarrowerLegsWithTurnedYaw() throws Exception {
        LaunchClassLoader loader = launchLoader();
        Class<?> biped = loader.loadClass("net.minecraft.client.model.ModelBiped");
        // expansion, patched leg width
        for (float[] expected : new float[][] {{0.5F, 4.8F}, {1.0F, 5.8F}, {0.25F, 4.5F}}) {
            // Built by the test's own class loader, so it is the unpatched class and gives the
            // baseline widths for the other parts.
            ModelBiped vanilla = new ModelBiped(expected[0]);
            Object patched = biped.getConstructor(float.class).newInstance(expected[0]);
            assertEquals(expected[1], part(patched, "bipedRightLeg", "width"), 1.0E-5F);
            assertEquals(expected[1], part(patched, "bipedLeftLeg", "width"), 1.0E-5F);
            for (String other : new String[] {"bipedHead", "bipedHeadwear", "bipedBody", "bipedRightArm", "bipedLeftArm"}) {
                // Exact match with zero tolerance: only the legs may change.
                assertEquals(part(vanilla, other, "width"), part(patched, other, "width"), 0.0F);
            }
        }

        Object patched = biped.getConstructor(float.class).newInstance(1.0F);
        Class<?> f = float.class;
        // The Entity parameter type must come from the launch loader, because the patched class
        // links to that loader's Entity and not to the test's.
        biped.getMethod("setRotationAngles", f, f, f, f, f, f, loader.loadClass("net.minecraft.entity.Entity"))
                .invoke(patched, 0F, 0F, 0F, 0F, 0F, 0F, null);
        // The vanilla method sets both leg yaws to zero, so these opposite ±0.005 turns can only
        // come from the patch.
        assertEquals(0.005F, part(patched, "bipedRightLeg", "rotateAngleY"), 0.0F);
        assertEquals(-0.005F, part(patched, "bipedLeftLeg", "rotateAngleY"), 0.0F);
    }

    @Test
    public void armorLayerBuildsFixedModels() throws Exception {
        LaunchClassLoader loader = launchLoader();
        Object layer = loader.loadClass("net.minecraft.client.renderer.entity.layers.LayerBipedArmor").newInstance();
        for (String model : new String[] {"modelLeggings", "modelArmor"}) {
            // Compared by name, because the model class loaded through the launch loader is a
            // different class from the test's FixedArmorModel.
            assertEquals("com.norvirex.zfightingarmorfix.client.FixedArmorModel",
                    layer.getClass().getField(model).get(layer).getClass().getName());
        }
    }

    @Test
    public void refusesClassesOfAnotherShape() throws Exception {
        IClassTransformer transformer = new ArmorLayerTransformer();
        byte[] biped = transformer.transform("bbj", "", new ClassReader("net.minecraft.client.model.ModelBiped").b);
        byte[] layer = transformer.transform("bkx", "",
                new ClassReader("net.minecraft.client.renderer.entity.layers.LayerBipedArmor").b);
        byte[] part = new ClassReader("net.minecraft.client.model.ModelRenderer").b;

        assertThrows(IllegalStateException.class, () -> transformer.transform("bbj", "", part));
        // Feeding the already transformed output back in must also fail, so patching the same
        // class a second time is refused.
        assertThrows(IllegalStateException.class, () -> transformer.transform("bbj", "", biped));
        assertThrows(IllegalStateException.class, () -> transformer.transform("bkx", "", layer));
    }

    private static LaunchClassLoader launchLoader() throws ReflectiveOperationException {
        // Has no URLs of its own, so each class outside the parent-delegated packages is read from
        // the parent's resources and then run through the registered transformers. A fresh loader
        // per test gives each test its own patched copies.
        LaunchClassLoader loader = new LaunchClassLoader(new URL[0]);
        for (String transformer : new ArmorFixLoadingPlugin().getASMTransformerClass()) {
            loader.registerTransformer(transformer);
        }
        return loader;
    }

    private static float part(Object model, String part, String value) throws ReflectiveOperationException {
        // Fields are read reflectively because the model may belong to either loader, and the two
        // copies of a class cannot be cast to each other.
        Object renderer = model.getClass().getField(part).get(model);
        return renderer.getClass().getField(value).getFloat(renderer);
    }
}
