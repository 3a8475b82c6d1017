/*
 * Checks that after client initialization, a Pre render event on the Forge bus swaps both models
 * of a renderer's biped armor layer for FixedArmorModel, and swaps them again when one is later
 * replaced. No class transformer runs in this test, so the layer starts with plain ModelBiped
 * models and only the event handling can change them.
 */
package com.norvirex.zfightingarmorfix.client;

import static org.junit.Assert.assertTrue;

import com.norvirex.zfightingarmorfix.ZFightingArmorFix;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

import org.junit.Test;

public class ArmorModelRepairHandlerTest {
    @Test
    public void clientInitRepairsArmorLayersBeforeRender() {
        // Set by hand because nothing in this test fills @SidedProxy fields before init runs.
        ZFightingArmorFix.proxy = new ClientProxy();
        new ZFightingArmorFix().init(new FMLInitializationEvent());
        RendererLivingEntity renderer = new RendererLivingEntity();
        LayerBipedArmor layer = new LayerBipedArmor();
        renderer.layerRenderers.add(layer);

        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<Object>(renderer));
        assertTrue(layer.modelLeggings instanceof FixedArmorModel && layer.modelArmor instanceof FixedArmorModel);

        // Putting back a plain leggings model shows that the repair runs on each Pre event, not
        // just on the first one.
        layer.modelLeggings = new ModelBiped(0.5F);
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<Object>(renderer));
        assertTrue(layer.modelLeggings instanceof FixedArmorModel && layer.modelArmor instanceof FixedArmorModel);
    }
}
