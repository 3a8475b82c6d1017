package net.minecraft.client.model;

import net.minecraft.entity.Entity;

/** Stand-in for Minecraft's biped model: one cube a part, the legs last, neutral leg yaw. */
public class ModelBiped extends ModelBase {
    public ModelRenderer bipedHead = new ModelRenderer();
    public ModelRenderer bipedHeadwear = new ModelRenderer();
    public ModelRenderer bipedBody = new ModelRenderer();
    public ModelRenderer bipedRightArm = new ModelRenderer();
    public ModelRenderer bipedLeftArm = new ModelRenderer();
    public ModelRenderer bipedRightLeg = new ModelRenderer();
    public ModelRenderer bipedLeftLeg = new ModelRenderer();

    public ModelBiped(float expansion) {
        this(expansion, 0.0F, 64, 32);
    }

    public ModelBiped(float expansion, float yOffset, int textureWidth, int textureHeight) {
        bipedHead.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, expansion);
        bipedHeadwear.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, expansion + 0.5F);
        bipedBody.addBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, expansion);
        bipedRightArm.addBox(-3.0F, -2.0F, -2.0F, 4, 12, 4, expansion);
        bipedLeftArm.addBox(-1.0F, -2.0F, -2.0F, 4, 12, 4, expansion);
        bipedRightLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, expansion);
        bipedLeftLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, expansion);
    }

    /**
     * Ignores every argument and only sets leg yaw to zero; Minecraft's version also swings the
     * limbs and turns the head from these arguments.
     */
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float headYaw,
            float headPitch, float scale, Entity entity) {
        bipedRightLeg.rotateAngleY = 0.0F;
        bipedLeftLeg.rotateAngleY = 0.0F;
    }
}
