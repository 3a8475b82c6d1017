package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.RendererLivingEntity;

/** Stand-in for Forge's living render events: carries the renderer that draws the entity. */
public class RenderLivingEvent<T> {
    public RendererLivingEntity renderer;

    /** Posted before the entity is drawn. */
    public static class Pre<T> extends RenderLivingEvent<T> {
        /**
         * Takes only the renderer; Forge's event also carries the entity and position.
         */
        public Pre(RendererLivingEntity renderer) {
            this.renderer = renderer;
        }
    }
}
