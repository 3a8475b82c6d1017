/*
 * Before each living entity renders, this walks the renderer's layer list and checks every biped
 * armor layer. If the layer does not already hold replacement leggings and armor models, it
 * installs new ones. The check runs on every render event, so a layer whose models are swapped out
 * later is repaired on its next frame. A per-layer identity set only decides which of two log
 * messages is written.
 */
package com.norvirex.zfightingarmorfix.client;

import com.norvirex.zfightingarmorfix.ZFightingArmorFix;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.client.renderer.entity.layers.LayerArmorBase;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

public final class ArmorModelRepairHandler {
    /**
     * Identity-based, so layers are told apart by object rather than by equals; entries are never
     * removed, which keeps each seen layer reachable.
     */
    private final Set<Object> repairedLayers = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());

    @SubscribeEvent
    public void beforeLivingRender(RenderLivingEvent.Pre<?> event) {
        // The names are alternatives for one private field; the first that resolves is read.
        List<?> layers = ReflectionHelper.getPrivateValue(RendererLivingEntity.class, event.renderer,
                "layerRenderers", "field_177097_h", "h");
        if (layers == null) {
            return;
        }

        for (Object layer : layers) {
            if (!(layer instanceof LayerBipedArmor)) {
                continue;
            }
            LayerArmorBase<?> armorLayer = (LayerArmorBase<?>) layer;
            Object leggings = ReflectionHelper.getPrivateValue(LayerArmorBase.class, armorLayer,
                    "modelLeggings", "field_177189_c", "c");
            Object armor = ReflectionHelper.getPrivateValue(LayerArmorBase.class, armorLayer,
                    "modelArmor", "field_177186_d", "d");
            // The layer is skipped only if both fields are already replaced; if only one is, both
            // are rebuilt.
            if (leggings instanceof FixedArmorModel && armor instanceof FixedArmorModel) {
                continue;
            }
            installFixedModels(armorLayer);
            // add returns false for a layer seen before, meaning its models were replaced again
            // after an earlier repair.
            if (repairedLayers.add(layer)) {
                ZFightingArmorFix.LOGGER.info("Applied MC-12729 geometry to armor layer {}",
                        layer.getClass().getName());
            } else {
                ZFightingArmorFix.LOGGER.info("Restored MC-12729 geometry after renderer replacement in {}",
                        layer.getClass().getName());
            }
        }
    }

    /**
     * Leggings get expansion 0.5 and outer armor 1.0, the two values ArmorGeometryHooks
     * recognises.
     */
    static void installFixedModels(LayerArmorBase<?> layer) {
        ReflectionHelper.setPrivateValue(LayerArmorBase.class, layer, new FixedArmorModel(0.5F),
                "modelLeggings", "field_177189_c", "c");
        ReflectionHelper.setPrivateValue(LayerArmorBase.class, layer, new FixedArmorModel(1.0F),
                "modelArmor", "field_177186_d", "d");
    }
}
