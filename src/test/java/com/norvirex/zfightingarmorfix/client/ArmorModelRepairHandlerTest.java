package com.norvirex.zfightingarmorfix.client;

import static org.junit.Assert.assertTrue;

import com.norvirex.zfightingarmorfix.ZFightingArmorFix;

import net.minecraft.client.model.ModelBiped;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

import org.junit.Test;

import unnamed.bjl;
import unnamed.bkx;

public class ArmorModelRepairHandlerTest {
    @Test
    public void clientInitRepairsArmorLayersBeforeRender() {
        ZFightingArmorFix.proxy = new ClientProxy();
        new ZFightingArmorFix().init(new FMLInitializationEvent());
        bjl renderer = new bjl();
        bkx layer = new bkx(renderer);
        renderer.h.add(layer);

        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<Object>(renderer));
        assertTrue(layer.c instanceof FixedArmorModel && layer.d instanceof FixedArmorModel);

        layer.c = new ModelBiped(0.5F);
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<Object>(renderer));
        assertTrue(layer.c instanceof FixedArmorModel && layer.d instanceof FixedArmorModel);
    }
}
