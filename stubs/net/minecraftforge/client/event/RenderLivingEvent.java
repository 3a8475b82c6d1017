package net.minecraftforge.client.event;

import unnamed.bjl;

/** Stand-in for Forge's living render events: carries the renderer that draws the entity. */
public class RenderLivingEvent<T> {
    public final bjl renderer;

    public RenderLivingEvent(bjl renderer) {
        this.renderer = renderer;
    }

    /** Posted before the entity is drawn. */
    public static class Pre<T> extends RenderLivingEvent<T> {
        public Pre(bjl renderer) {
            super(renderer);
        }
    }
}
